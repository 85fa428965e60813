/*
 * Logs in guide 13900000001, opens the user info screen and taps its introduction row, which
 * starts the editor for a result. The editor, built from that intent, shows the current text. An
 * empty text disables the done button, and the counter shows what is left of 500 characters. The
 * result code and intent are passed back to the info screen, which saves the text. A second login
 * then reads the saved value back.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.util.RouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The user info screen's introduction row: its editor's text is saved on the server. */
@RunWith(RobolectricTestRunner.class)
public class EditGuideIntroActivityTest {

    @Test
    public void aNewIntroductionIsSavedOnTheServer() {
        ScreenTests.login("13900000001");
        UserInfoActivity info = Screens.open(UserInfoActivity.class, RouterUtils.buildUrl("edit_user_info"));
        Screens.click(info.findViewById(R.id.personal_introduce));
        Intent toEditor = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(EditGuideIntroActivity.class.getName(), toEditor.getComponent().getClassName());
        EditGuideIntroActivity editor = Robolectric.buildActivity(EditGuideIntroActivity.class, toEditor).setup().get();
        EditText input = editor.findViewById(R.id.activity_edit_input_view);
        TextView left = editor.findViewById(R.id.activity_edit_input_text_number_limit);
        // The editor opens with the current introduction already filled in.
        assertEquals("在东京生活十年的向导", input.getText().toString());

        // an empty text can't be saved; the counter shows what is left of the 500 characters
        input.setText("");
        assertFalse(editor.findViewById(R.id.activity_edit_done_btn).isEnabled());
        input.setText("东京和横滨的向导");
        // The new text has 8 characters, and 500 minus 8 gives 492.
        assertEquals("492", left.getText().toString());
        Screens.click(editor.findViewById(R.id.activity_edit_done_btn));
        assertTrue(editor.isFinishing());
        assertEquals(191, shadowOf(editor).getResultCode());

        // Hands the editor's result to the info screen, which is what triggers the save.
        shadowOf(info).receiveResult(toEditor, 191, shadowOf(editor).getResultIntent());
        Await.until("the saved introduction", () -> "东京和横滨的向导".equals(UserSession.getInstance().getIntroduction()));
        // read back from the server
        ScreenTests.login("13900000001");
        assertEquals("东京和横滨的向导", UserSession.getInstance().getIntroduction());
    }
}
