/*
 * Starts SqlServerStub on the port in the system property stub.port, defaulting to 1433, which the
 * port-less jTDS URL also uses. It then builds the activity from the package's launch intent and
 * keeps following redirects. At the end it prints the class and visible texts of the screen where
 * it stops, then stops the server.
 */
package com.valtatro.dsbarcode;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.mssql.SqlServerStub;

/**
 * The README's start command, not part of the test suite: starts the SQL Server stand-in, launches
 * the manifest's launcher activity under Robolectric, follows the screens it opens and prints the
 * one it reaches with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        SqlServerStub erp = SqlServerStub.start(Integer.getInteger("stub.port", 1433));
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = launch(intent);
        // A screen that finished itself after starting another counts as a redirect, as
        // LoginActivity does. The loop stops at the first screen that stays open or starts
        // nothing.
        while (screen.isFinishing() && (intent = shadowOf(screen).getNextStartedActivity()) != null) {
            screen = launch(intent);
        }
        System.out.println("Screen: " + screen.getClass().getName());
        print(screen.getWindow().getDecorView());
        erp.stop();
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The class name comes from the intent's component; asSubclass fails if that class is not
        // an Activity.
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /**
     * Invisible views are skipped together with all their children.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText is tested before TextView because it is itself a TextView. Its text is printed
        // in brackets, even when empty, while empty TextViews print nothing.
        if (view instanceof EditText) {
            System.out.println("  [" + ((EditText) view).getText() + "]");
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
