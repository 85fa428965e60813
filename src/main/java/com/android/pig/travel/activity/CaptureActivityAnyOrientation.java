package com.android.pig.travel.activity;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The QR scanner that the home screen's scan button starts; unlike the library's it follows the
 * device's orientation (declared in the manifest). The scan result goes to MainActivity.
 */
public class CaptureActivityAnyOrientation extends CaptureActivity {
}
