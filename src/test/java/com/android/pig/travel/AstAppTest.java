package com.android.pig.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.pig.travel.db.DbHelper;
import com.android.pig.travel.db.SettingTable;
import com.android.pig.travel.manager.SettingsStore;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.util.SystemUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/** The Application from the manifest starts and leaves configuration, settings, session and database ready. */
@RunWith(RobolectricTestRunner.class)
public class AstAppTest {

    @Test
    public void onCreateLeavesTheAppReady() {
        AstApp app = (AstApp) RuntimeEnvironment.getApplication();
        assertSame(app, AstApp.getInstance());

        // configuration from the assets: the API stand-in on this machine
        assertEquals("http://localhost:18080", app.getConfig().getApiUrl());
        assertEquals("YOUR_WECHAT_APP_ID", app.getConfig().getWechatAppId());

        // a setting is kept in the settings table, where the next start reads it from
        SettingsStore.getInstance().put("key_is_debug_environment", true);
        ConcurrentHashMap<String, String> settings = new ConcurrentHashMap<>();
        SettingTable.loadAll(settings);
        assertEquals("true", settings.get("_key_is_debug_environment"));

        // the session reflects the login kept in the preferences (none on a fresh install)
        boolean stored = !SystemUtils.getAppPreferences().getString("login_info", "").isEmpty();
        assertEquals(stored, UserSession.getInstance().isLoggedIn());

        // the database holds every table of the helper
        SQLiteDatabase db = DbHelper.getInstance().getReadableDatabase();
        List<String> tables = new ArrayList<>();
        Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'", null);
        while (c.moveToNext()) {
            tables.add(c.getString(0));
        }
        c.close();
        for (String name : new String[]{"usr_info", "setting_table", "auto_reply_table"}) {
            assertTrue(name + " in " + tables, tables.contains(name));
        }
    }
}
