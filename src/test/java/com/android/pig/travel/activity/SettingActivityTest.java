package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.android.pig.travel.R;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.util.RouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Built once with no parameters and shared by both tests, so each opens the screen from the
     * same route string.
     */
    private static final String ROUTE = RouterUtils.buildUrl("inner://", "setting_activity", null);

    @Test
    public void opensTheAccountSafetyPageAndLogsOut() {
        ScreenTests.login("13800000001");
        SettingActivity activity = ScreenTests.open(SettingActivity.class, ROUTE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_logout).getVisibility());
        assertEquals(5, ((ListView) activity.findViewById(R.id.list_view)).getAdapter().getCount());

        // Row 4 of this package (no update row) is 账户安全: it opens its page.
        ListView list = activity.findViewById(R.id.list_view);
        assertTrue(Screens.texts(list).endsWith(activity.getString(R.string.account_safe) + "\n"));
        // Position 4 is the last of the five rows, the same row that the text check above found at
        // the end of the list.
        shadowOf(list).performItemClick(4);
        // The account page is a web page: the started intent carries its address in the http_url
        // extra.
        assertEquals("https://h5.app.example/unbind", shadowOf(activity).getNextStartedActivity().getStringExtra("http_url"));

        // Logout is checked for three effects in turn: the session ends, this screen finishes and
        // a next activity is started.
        Screens.click(activity.findViewById(R.id.btn_logout));
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertTrue(activity.isFinishing());
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aGuestHasNoLogoutAndNoAccountRow() {
        // Logs out first, so a session left by an earlier login does not carry into the guest
        // case.
        UserSession.getInstance().logout();
        SettingActivity activity = ScreenTests.open(SettingActivity.class, ROUTE);
        assertEquals(View.GONE, activity.findViewById(R.id.btn_logout).getVisibility());
        // This package (com.alvotro.travel) has no update row, and a guest no account row.
        assertEquals(4, ((ListView) activity.findViewById(R.id.list_view)).getAdapter().getCount());
    }
}
