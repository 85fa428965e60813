package com.android.pig.travel;

import com.android.pig.travel.manager.UserSession;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

import apiserver.ApiServer;

/**
 * Test host only (META-INF/services): each test starts as a first start of the app does when it
 * runs alone, on the API stand-in's seeded state and with no session left by an earlier test (a
 * new process would read it afresh from the preferences, which Robolectric clears), so that no
 * test depends on what an earlier one created, changed or logged in.
 */
public class FreshApiServer implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        ApiServer.reset();
        ReflectionHelpers.setStaticField(UserSession.class, "instance", null);
    }
}
