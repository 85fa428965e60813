/*
 * Follows one favourite text through its whole life. It is added with FavoriteApi, found and
 * tapped in the favourites list, shown on the detail screen, edited on EditFavoriteActivity, and
 * finally deleted. The edit screen is built from the intent the detail screen started for a
 * result, and its result is passed back with receiveResult so the detail text updates. The list
 * screen opened early is kept and rechecked after the edit and after the delete, while a newly
 * opened list confirms the server holds the new text. The choose helper drives the toolbar's
 * action sheet for both the edit and the delete.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.request.FavoriteApi;
import com.android.pig.travel.util.RouterUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.FavoriteType;
import com.squareup.wire.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A text kept from a chat: its detail from the favourites list, edited, then deleted. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteDetailActivityTest {

    @Test
    public void aKeptTextIsShownEditedAndDeleted() {
        ScreenTests.login("13800000001");
        // a chat text's long press keeps it with its sender
        boolean[] kept = new boolean[1];
        RequestCallback listener = new RequestCallback() {
            @Override
            public void onSuccess() {
                kept[0] = true;
            }

            @Override
            public void onRequestStart(Cmd cmd, Message body) {
            }

            @Override
            public void onError(int code, String msg) {
                // An error is turned into an AssertionError that carries the server's message.
                throw new AssertionError(msg);
            }
        };
        FavoriteApi.getInstance().addListener(listener);
        // A text favourite has item id 0 and carries the text and the sender's number as a string.
        // The detail screen later shows that sender's name.
        FavoriteApi.getInstance().addFavorite(FavoriteType.FAVORITE_TYPE_TEXT, 0L, "明早八点酒店大堂集合", "2001");
        Await.until("the kept text", () -> kept[0]);
        FavoriteApi.getInstance().removeListener(listener);

        FavListActivity favourites = Screens.open(FavListActivity.class, RouterUtils.buildUrl("fav_list"));
        Await.until("the favourites", () -> Screens.texts(favourites.getRecyclerView()).contains("明早八点酒店大堂集合"));
        BecomeGuideScreensTest.tap(favourites.getRecyclerView(), "明早八点酒店大堂集合");
        FavoriteDetailActivity detail = Screens.started(favourites, FavoriteDetailActivity.class);
        assertTrue(ScreenTests.shows(detail.findViewById(R.id.tool_bar), "收藏详情"));
        assertEquals("东京阿健", ((TextView) detail.findViewById(R.id.favorite_name)).getText().toString());
        assertEquals("明早八点酒店大堂集合", ((TextView) detail.findViewById(R.id.favorite_message_text)).getText().toString());

        choose(detail, "编辑");
        Intent toEdit = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(EditFavoriteActivity.class.getName(), toEdit.getComponent().getClassName());
        // The edit screen is built from the exact intent the detail screen started, so it receives
        // the kept text to edit.
        EditFavoriteActivity edit = Robolectric.buildActivity(EditFavoriteActivity.class, toEdit).setup().get();
        assertTrue(ScreenTests.shows(edit.findViewById(R.id.tool_bar), "编辑收藏"));
        EditText content = edit.findViewById(R.id.content);
        assertEquals("明早八点酒店大堂集合", content.getText().toString());
        // an emptied text isn't sent
        content.setText("");
        BecomeGuideScreensTest.tap(edit.findViewById(R.id.tool_bar), "保存");
        // Saving an emptied text must leave the edit screen open. Only the second save, with real
        // text, finishes it.
        assertTrue(!edit.isFinishing());
        content.setText("明早九点酒店大堂集合");
        BecomeGuideScreensTest.tap(edit.findViewById(R.id.tool_bar), "保存");
        Await.until("the update", edit::isFinishing);
        // The edit screen's own result code and intent are forwarded, so the detail text checked
        // next is whatever the edit returned.
        shadowOf(detail).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("明早九点酒店大堂集合", ((TextView) detail.findViewById(R.id.favorite_message_text)).getText().toString());
        Await.until("the list's row", () -> Screens.texts(favourites.getRecyclerView()).contains("明早九点酒店大堂集合"));
        // The list opened before the edit can only show local changes, so a second list is opened
        // to read the text back from the server.
        FavListActivity reread = Screens.open(FavListActivity.class, RouterUtils.buildUrl("fav_list"));
        Await.until("the server's text", () -> Screens.texts(reread.getRecyclerView()).contains("明早九点酒店大堂集合"));

        choose(detail, "删除");
        Await.until("the deletion", detail::isFinishing);
        // Only a prefix of the edited text is looked for, so any row still holding that text keeps
        // the wait going.
        Await.until("the row gone from the list", () -> !Screens.texts(favourites.getRecyclerView()).contains("明早九点"));
    }

    /** Opens the toolbar's action sheet and taps one of its choices. */
    private static void choose(FavoriteDetailActivity detail, String choice) {
        BecomeGuideScreensTest.tap(detail.findViewById(R.id.tool_bar), "更多");
        // The sheet is taken as the latest dialog, so it must be the last one shown after the
        // toolbar tap.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The choice is searched for inside the dialog's decor view, because the sheet's rows are
        // not among the activity's own views.
        BecomeGuideScreensTest.tap(sheet.getWindow().getDecorView(), choice);
    }
}
