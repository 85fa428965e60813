/*
 * Opens the nickname and sex editors from their routes as the seeded user and checks what each one
 * returns as its activity result. Each test logs in afresh in the @Before method, against the
 * started API server. The editors return their data only as a result code and extras, the form
 * that UserInfoActivityTest feeds back to the user info screen.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.RouterUtils;

import apiserver.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The editors that the user info screen opens for the logged-in user's nickname and sex. */
@RunWith(RobolectricTestRunner.class)
public class UserEditScreensTest {
    @Before
    public void loggedIn() {
        ApiServer.ensureStarted();
        Screens.login("86-13800000001", "123456");
    }

    @Test
    public void nicknameEditorReturnsTheNewNameAndRefusesAnEmptyOne() {
        EditNickNameActivity editor = Screens.open(EditNickNameActivity.class, RouterUtils.buildUrl("edit_user_nick_name"));
        EditText name = editor.findViewById(R.id.edit_area);
        // The editor starts filled with the session's current nickname.
        assertEquals("小游", name.getText().toString());
        name.setText("");
        // An empty name both disables saving and puts an error on the field, checked one after the
        // other.
        assertFalse(editor.findViewById(R.id.save_btn).isEnabled());
        assertEquals("请输入昵称", name.getError().toString());
        name.setText("老游");
        Screens.click(editor.findViewById(R.id.save_btn));
        // 158 is the code that UserInfoActivityTest passes to the user info screen, together with
        // key_user_nick_name, for a nickname reply.
        assertEquals(158, shadowOf(editor).getResultCode());
        assertEquals("老游", shadowOf(editor).getResultIntent().getStringExtra("key_user_nick_name"));
    }

    @Test
    public void sexEditorReturnsTheChosenSex() {
        EditSexActivity editor = Screens.open(EditSexActivity.class, RouterUtils.buildUrl("edit_user_sex"));
        ListView list = editor.findViewById(R.id.list_view);
        assertEquals(3, list.getAdapter().getCount());
        // Clicking row 1 of the three finishes the editor with no save step, and 1 comes back
        // under key_user_sex with result code 159.
        list.performItemClick(null, 1, 1);
        assertTrue(editor.isFinishing());
        assertEquals(159, shadowOf(editor).getResultCode());
        assertEquals(1, shadowOf(editor).getResultIntent().getIntExtra("key_user_sex", -1));
    }
}
