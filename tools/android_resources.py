#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): unpacks the AndroidX, material and zxing AARs, links
the app's and their resources with Debian's aapt 1 and writes the R classes the libraries need.

Debian's aapt is aapt 1 for API 29; the library resources' aapt2-era syntax is edited in the
unpacked copies only. Robolectric finds the linked resources through test_config.properties."""
import glob
import os
import re
import shutil
import subprocess
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(BASE, "src", "main", "AndroidManifest.xml")
APP_RES = os.path.join(BASE, "src", "main", "res")
APK = os.path.join(TARGET, "dsbarcode.ap_")
GENERATED = os.path.join(TARGET, "generated-sources", "aapt")
LINKED_PACKAGE = "com.valtatro.dsbarcode.linked"


def extract_jars(aar, classes_dir):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                with z.open(name) as jar_file, zipfile.ZipFile(jar_file) as jar:
                    for entry in jar.namelist():
                        if not entry.startswith("META-INF/") and not entry.endswith("/"):
                            jar.extract(entry, classes_dir)


def fix_resources(res):
    """Edits aapt2-era syntax into forms aapt 1 accepts."""
    for folder in glob.glob(os.path.join(res, "*-v3[0-9]*")):
        shutil.rmtree(folder)
    macros = {}
    for path in glob.glob(os.path.join(res, "values*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[name] = value.strip()
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        original = text
        if os.path.basename(os.path.dirname(path)).startswith("values"):
            text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'(<attr[^>]*name="android:[^"]+"[^>]*?)\s+format="[^"]*"', r"\1", text)
            text = re.sub(r'(<attr)\s+format="[^"]*"([^>]*name="android:)', r"\1\2", text)
            text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
        else:
            text = text.replace('="@id/', '="@+id/')
        while "@macro/" in text:
            text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], text)
        if text != original:
            open(path, "w", encoding="utf-8").write(text)


def unpack(kind, classes_dir):
    """Unpacks each AAR of target/aar/<kind> once; returns (res folder, package) for each."""
    libraries = []
    os.makedirs(classes_dir, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(TARGET, "aar", kind, "*.aar"))):
        folder = aar[:-4]
        if not os.path.isdir(folder):
            with zipfile.ZipFile(aar) as z:
                z.extractall(folder + ".tmp")
            if os.path.isdir(os.path.join(folder + ".tmp", "res")):
                fix_resources(os.path.join(folder + ".tmp", "res"))
            os.rename(folder + ".tmp", folder)
        marker = os.path.join(classes_dir, ".unpacked-" + os.path.basename(folder))
        if not os.path.exists(marker):
            extract_jars(aar, classes_dir)
            open(marker, "w").close()
        manifest = open(os.path.join(folder, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = os.path.join(folder, "res")
        libraries.append((res if os.path.isdir(res) else None, package))
    return libraries


def lstar_package():
    """androidx.core reads android:attr/lStar (API 31), which framework-res.apk lacks."""
    folder = os.path.join(TARGET, "lstar")
    apk = folder + ".apk"
    if not os.path.exists(apk):
        os.makedirs(os.path.join(folder, "res", "values"), exist_ok=True)
        open(os.path.join(folder, "AndroidManifest.xml"), "w").write(
            '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
        open(os.path.join(folder, "res", "values", "attrs.xml"), "w").write(
            '<resources><attr name="lStar" format="float"/>'
            '<public type="attr" name="lStar" id="0x01010647"/></resources>\n')
        subprocess.run(["aapt", "package", "-f", "-x", "-M", os.path.join(folder, "AndroidManifest.xml"),
                        "-S", os.path.join(folder, "res"), "-F", apk], check=True)
    return apk


def newest(paths):
    return max(os.path.getmtime(p) for top in paths for p in [top] + glob.glob(top + "/**/*", recursive=True))


def link(libraries):
    if os.path.exists(APK) and os.path.getmtime(APK) > newest([MANIFEST, APP_RES, os.path.abspath(__file__)]):
        return
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST, "-S", APP_RES]
    for res, _ in libraries:
        if res:
            command += ["-S", res]
    command += ["-I", FRAMEWORK, "-I", lstar_package(), "-J", GENERATED, "--custom-package", LINKED_PACKAGE,
                "--output-text-symbols", TARGET, "-F", APK + ".tmp"]
    os.makedirs(GENERATED, exist_ok=True)
    subprocess.run(command, check=True)
    r_path = os.path.join(GENERATED, *LINKED_PACKAGE.split("."), "R.java")
    text = open(r_path, encoding="utf-8").read().replace("public static final class", "public static class")
    open(r_path, "w", encoding="utf-8").write(text)
    nested = re.findall(r"public static class (\w+) ", text)
    for package in sorted({package for _, package in libraries}):
        folder = os.path.join(GENERATED, *package.split("."))
        os.makedirs(folder, exist_ok=True)
        body = "".join(f"    public static final class {name} extends {LINKED_PACKAGE}.R.{name} {{}}\n"
                       for name in nested)
        open(os.path.join(folder, "R.java"), "w", encoding="utf-8").write(
            f"package {package};\n\npublic final class R {{\n{body}}}\n")
    os.replace(APK + ".tmp", APK)


def main():
    libraries = unpack("main", os.path.join(TARGET, "classes"))
    unpack("test", os.path.join(TARGET, "test-classes"))
    link(libraries)
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    open(os.path.join(config, "test_config.properties"), "w").write(
        f"android_merged_manifest={MANIFEST}\nandroid_resource_apk={APK}\n"
        "android_custom_package=com.valtatro.dsbarcode\n")


if __name__ == "__main__":
    main()
