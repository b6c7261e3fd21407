/*
 * Portrait-named CaptureActivity subclass that the scan screens launch.
 */
package com.valtatro.dsbarcode.ui.func;

import com.journeyapps.barcodescanner.CaptureActivity;

public class CaptureActivityPortrait extends CaptureActivity {
}
