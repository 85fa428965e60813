/*
 * Inflates a layout and reads a string under a plain Application, checking that ids from the app's
 * R resolve to the expected view types and text in the packaged resources.
 */
package com.android.pig.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The resource package that aapt writes loads under Robolectric, with the ids of the app's R. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcePackageTest {
    @Test
    public void layoutInflatesWithTheIdsOfR() {
        // The class config puts the framework Application in place, so none of the app's own
        // startup runs before these lookups.
        Application app = RuntimeEnvironment.getApplication();
        View card = LayoutInflater.from(app).inflate(R.layout.notification_card, null);
        assertTrue(card.findViewById(R.id.title) instanceof TextView);
        assertTrue(card.findViewById(R.id.content) instanceof TextView);
        assertEquals("Travel", app.getString(R.string.app_name));
    }
}
