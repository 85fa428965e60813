/*
 * Guide 13900000002 starts with an empty team and adds a member through the editor. Save is
 * refused with a toast for each missing item in turn: name, introduction, avatar, then ID photo.
 * Each photo is fed in through onActivityResult. Saving shows a dialog, and its positive button
 * returns the new Guide, which is passed back to the team screen. The member's row then opens an
 * editor whose introduction is changed and saved. A second editor from the same intent deletes the
 * member through the toolbar, and the team becomes empty again.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.android.pig.travel.R;
import com.obririx.api.business.protobuf.Guide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** A guide adds a team member from the team screen, then edits and deletes the member. */
@RunWith(RobolectricTestRunner.class)
public class EditMemberActivityTest {

    @Test
    public void aMemberIsAddedEditedAndDeleted() throws Exception {
        ScreenTests.login("13900000002");
        TeamMemberActivity team = Robolectric.buildActivity(TeamMemberActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeamMemberActivity.class)).setup().get();
        // A visible error view is how the team screen shows that it has no members.
        Await.until("the empty team", () -> team.findViewById(R.id.error_view).getVisibility() == View.VISIBLE);
        Screens.click(team.findViewById(R.id.btn_add_member));
        Intent toAdd = shadowOf(team).getNextStartedActivity();
        EditMemberActivity add = Robolectric.buildActivity(EditMemberActivity.class, toAdd).setup().get();

        // the rules that the save button checks, one by one
        saveRefused(add, "请填写成员姓名");
        add.nameView.setText("小美的司机");
        saveRefused(add, "请填写成员介绍");
        add.textArea.setText("开车十年，熟悉曼谷");
        saveRefused(add, "请选择成员头像");
        // The generated photo is passed straight to onActivityResult as the picker's answer.
        add.onActivityResult(100, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        ImageView avatar = add.avatarView.findViewById(R.id.iv_1);
        // Only a drawable taller than 100 pixels passes, and the test photo is 600 by 600.
        Await.until("the avatar, uploaded and shown", () -> avatar.getDrawable() != null && avatar.getDrawable().getIntrinsicHeight() > 100);
        saveRefused(add, "请上传成员的身份证照片");
        Screens.tap(add.findViewById(R.id.identity_view));
        // The avatar's image URL is reused as the ID photo result.
        add.onActivityResult(212, Activity.RESULT_OK, new Intent().putExtra("member_identity_photo", add.avatarView.getImageUrl()));

        Screens.tap(add.findViewById(R.id.btn_save));
        Await.until("the added member", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Screens.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(add.isFinishing());
        // The new member comes back as a serialized Guide under the "guide" extra.
        Guide added = (Guide) shadowOf(add).getResultIntent().getSerializableExtra("guide");
        assertEquals("小美的司机", added.name);
        // Passing the result to the team screen is what adds the member to its list.
        shadowOf(team).receiveResult(toAdd, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        Await.until("the member in the team", () -> Screens.texts(team.findViewById(R.id.member_list)).contains("小美的司机"));

        // the member's row opens the editor with the server's detail
        BecomeGuideScreensTest.tap(team.findViewById(R.id.member_list), "小美的司机");
        Intent toEdit = shadowOf(team).getNextStartedActivity();
        EditMemberActivity edit = Robolectric.buildActivity(EditMemberActivity.class, toEdit).setup().get();
        // the list's copy, from the extra, stands until the server's detail replaces it
        Await.until("the member's detail", () -> edit.guide != edit.getIntent().getSerializableExtra("guide")
                && edit.guide.memberIdImage != null);
        edit.textArea.setText("开车十五年");
        Screens.tap(edit.findViewById(R.id.btn_save));
        Await.until("the saved member", edit::isFinishing);
        // This toast is the sign of a successful save, and the result carries the new
        // introduction.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("开车十五年", ((Guide) shadowOf(edit).getResultIntent().getSerializableExtra("guide")).intro);

        // the toolbar's delete, confirmed
        EditMemberActivity delete = Robolectric.buildActivity(EditMemberActivity.class, toEdit).setup().get();
        Screens.click(delete.findViewById(R.id.tool_bar_right_container));
        Screens.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Await.until("the deletion", delete::isFinishing);
        // The result carries the delete_member flag, which the team screen handles by removing the
        // member.
        assertTrue(shadowOf(delete).getResultIntent().getBooleanExtra("delete_member", false));
        shadowOf(team).receiveResult(toEdit, Activity.RESULT_OK, shadowOf(delete).getResultIntent());
        Await.until("the team empty again", () -> team.findViewById(R.id.error_view).getVisibility() == View.VISIBLE);
    }

    /**
     * Taps save, expects the given toast, and checks that the editor stays open.
     */
    private static void saveRefused(EditMemberActivity editor, String toast) {
        Screens.click(editor.findViewById(R.id.btn_save));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertTrue(!editor.isFinishing());
    }

    /**
     * Writes a 600 by 600 PNG into the cache directory. PNG is lossless, so the quality argument
     * has no effect. The stream is closed before the file is returned.
     */
    private static File photo() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "member.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
