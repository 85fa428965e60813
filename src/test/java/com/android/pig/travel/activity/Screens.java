package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.android.pig.travel.util.RouterUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens a screen the way the app does: its route's URL turned into the intent by the router. */
final class Screens {
    private Screens() {
    }

    static <T extends Activity> T open(Class<T> screen, String url) {
        Intent intent = RouterUtils.buildIntent(RuntimeEnvironment.getApplication(), url);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
