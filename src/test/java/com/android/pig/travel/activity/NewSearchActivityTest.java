/*
 * Types a keyword into the search box and fires the IME search action, as the keyboard's search
 * key would, then checks what the server's answer leads to. A known city finishes the search and
 * opens its destination, passed as the "value" extra. It also stores the keyword under
 * "recent_search" in AppSettingStore. A second search screen lists that keyword as history until
 * the delete dialog clears it. An unknown place only shows a toast, and the screen stays open.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.android.pig.travel.R;
import com.android.pig.travel.util.AppSettingStore;
import com.android.pig.travel.util.RouterUtils;
import com.obririx.api.business.protobuf.Destination;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class NewSearchActivityTest {

    private static NewSearchActivity search(String keyword) {
        // The server is started before the screen opens, so the search request has something to
        // reach.
        ApiServer.ensureStarted();
        NewSearchActivity activity = ScreenTests.open(NewSearchActivity.class, RouterUtils.buildUrl("search"));
        EditText box = activity.findViewById(R.id.search_area);
        box.setText(keyword);
        // Calling onEditorAction with IME_ACTION_SEARCH triggers the search without a real
        // keyboard.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return activity;
    }

    @Test
    public void aKnownCityOpensItsDestinationAndIsRemembered() {
        NewSearchActivity activity = search("东京");
        // The search's callback must outlive a collection while the request runs.
        System.gc();
        ScreenTests.await(activity::isFinishing);
        // The destination screen is read from the shadow's started-activity queue, not launched.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DestinationDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101L, ((Destination) next.getSerializableExtra("value")).id.longValue());
        assertTrue(AppSettingStore.getString("recent_search", "").contains("东京"));

        // Opened again, the search shows it as history; the history's delete clears it.
        NewSearchActivity again = ScreenTests.open(NewSearchActivity.class, RouterUtils.buildUrl("search"));
        ScreenTests.await(() -> Screens.texts(again.searchHistoryList).contains("历史记录"));
        // The delete asks first; only the dialog's positive button clears the history.
        Screens.tap(again.searchHistoryHeader.findViewById(R.id.btn_delete));
        Screens.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(Screens.texts(again.searchHistoryList).contains("历史记录"));
        // An empty string under "recent_search" is the cleared state, the same as the default
        // passed in.
        assertEquals("", AppSettingStore.getString("recent_search", ""));
    }

    @Test
    public void anUnknownPlaceIsToldAndTheSearchStaysOpen() {
        NewSearchActivity activity = search("火星");
        // Any toast ends the wait; its text is not checked.
        ScreenTests.await(() -> ShadowToast.getLatestToast() != null);
        assertFalse(activity.isFinishing());
        // the box's clear button empties it
        Screens.tap(activity.findViewById(R.id.delete_content_btn));
        assertEquals("", activity.searchArea.getText().toString());
    }
}
