/*
 * Checks that a nickname returned by the nickname editor is saved on the server, not only shown.
 * The editor is not run: its reply is injected with receiveResult, using code 158 and the new
 * name. The test then waits for both the session and the view to change, and logs in again to read
 * the stored user.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.pig.travel.R;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.util.RouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @Test
    public void aNewNicknameFromItsEditorIsSavedOnTheServer() {
        ScreenTests.login("13900000002");
        UserInfoActivity activity = ScreenTests.open(UserInfoActivity.class, RouterUtils.buildUrl("edit_user_info"));
        assertTrue(ScreenTests.shows(activity.findViewById(R.id.nick_name_view), "曼谷小美"));

        BecomeGuideScreensTest.tap(activity.findViewById(android.R.id.content), "昵称");
        Intent editor = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The 昵称 row must start EditNickNameActivity for a result, so the injected reply below
        // answers a request the screen really made.
        assertEquals("com.android.pig.travel.activity.EditNickNameActivity", editor.getComponent().getClassName());
        shadowOf(activity).receiveResult(editor, 158, new Intent().putExtra("key_user_nick_name", "曼谷小美美"));

        ScreenTests.await(() -> "曼谷小美美".equals(UserSession.getInstance().getUser().nickname));
        ScreenTests.await(() -> ScreenTests.shows(activity.findViewById(R.id.nick_name_view), "曼谷小美美"));
        // Read back from the server, not only from the session.
        ScreenTests.login("13900000002");
        assertEquals("曼谷小美美", UserSession.getInstance().getUser().nickname);
    }
}
