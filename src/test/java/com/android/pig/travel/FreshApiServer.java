package com.android.pig.travel;

import com.android.pig.travel.activity.BaseActivity;
import com.android.pig.travel.manager.UserSession;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

import apiserver.ApiServer;

/**
 * Test host only (META-INF/services): each test starts as a first start of the app does when it
 * runs alone, on the API stand-in's seeded state, with no session left by an earlier test (a new
 * process would read it afresh from the preferences, which Robolectric clears) and no current
 * screen (the router would start screens from an earlier test's activity), so that no test
 * depends on what an earlier one created, changed, logged in or opened.
 */
public class FreshApiServer implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        ApiServer.reset();
        ReflectionHelpers.setStaticField(UserSession.class, "instance", null);
        if (AstApp.getInstance() != null) {
            // an earlier test ran the app (BaseActivity's statics need it)
            ReflectionHelpers.setStaticField(BaseActivity.class, "instance", null);
        }
    }
}
