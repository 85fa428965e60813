package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.android.pig.travel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The home tab's scan button opens the scanner; a scanned app link opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityAnyOrientationTest {

    @Test
    public void aScannedJourneyLinkOpensTheJourney() {
        Application app = RuntimeEnvironment.getApplication();
        // MainActivity is started with the same launch intent the package manager hands the
        // launcher.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        Screens.click(main.findViewById(R.id.home_scan_btn));
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivityAnyOrientation.class.getName(), scan.intent.getComponent().getClassName());

        // The scanner never runs; its result is delivered straight to the request MainActivity
        // made, matched by that request's intent.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "inner://journey?journey_no=3001"));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(JourneyDetailActivityNew.class.getName(), opened.getComponent().getClassName());
        // The link's journey_no query parameter arrives at the journey screen as a string extra.
        assertEquals("3001", opened.getStringExtra("journey_no"));
    }
}
