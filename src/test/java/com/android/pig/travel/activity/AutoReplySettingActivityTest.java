/*
 * Tests the guide's auto-reply settings against the server: a reply added through the editor,
 * switched on by ticking its row and off by the master switch. It also checks that a long press
 * only offers a delete, and that a change the server refuses is rolled back with a toast. open,
 * saved and refused each add a temporary listener to a shared presenter or setter, run or wait for
 * one request, then remove the listener. Registering before the action means an early answer is
 * not missed, and removing afterwards keeps later tests from reporting to a finished test. rowOf
 * finds where a reply landed in the list.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;

import com.android.pig.travel.R;
import com.android.pig.travel.auth.callback.AutoReplyView;
import com.android.pig.travel.auth.callback.FinishCallback;
import com.android.pig.travel.request.AutoReplyPresenter;
import com.android.pig.travel.request.AutoReplySetter;
import com.obririx.api.business.protobuf.AutoReplySetting;
import com.obririx.api.business.protobuf.Cmd;
import com.squareup.wire.Message;
import com.android.pig.travel.util.RouterUtils;

import apiserver.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/** The guide's auto replies, as the chat tab opens them through the auto_reply_setting route. */
@RunWith(RobolectricTestRunner.class)
public class AutoReplySettingActivityTest {
    @Before
    public void guideLoggedIn() {
        ApiServer.ensureStarted();
        Screens.login("86-13900000002", "123456");
    }

    @Test
    public void anAddedReplyIsSwitchedOnAndOffOnTheServer() {
        AutoReplySettingActivity settings = open();
        // A guide without a chosen reply starts with the switch off.
        assertFalse(settings.mSwitchCompat.isChecked());

        // a reply of one's own, added through the editor
        Screens.click(settings.mAddBtn);
        EditAutoReplyActivity editor = Screens.started(settings, EditAutoReplyActivity.class);
        editor.mContentView.setText("稍后回复您");
        Screens.click(editor.mSaveBtn);
        // Hands the editor's result back to the settings screen the way the system would, by
        // pairing the intent started for a result with the editor's result code and intent.
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivityForResult().intent,
                shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // The row is looked up by its text instead of assuming where the new reply lands.
        int row = rowOf(settings, "稍后回复您");

        // turned on: the server keeps it as the reply
        settings.mSwitchCompat.setChecked(true);
        // getView with a null convertView builds a fresh row bound to that position, and clicking
        // its checkbox goes through the adapter's own listener.
        saved(() -> Screens.click(settings.mAutoReplyList.getAdapter()
                .getView(row, null, settings.mAutoReplyList).findViewById(R.id.auto_reply_checkbox)));
        // A reopened screen loads its state from the server, which proves both the switch and the
        // reply were kept.
        AutoReplySettingActivity again = open();
        assertTrue(again.mSwitchCompat.isChecked());
        assertTrue(Screens.texts(again.mAutoReplyList).contains("稍后回复您"));

        // turned off by the switch
        saved(() -> again.mSwitchCompat.setChecked(false));
        assertFalse(open().mSwitchCompat.isChecked());
    }

    @Test
    public void aLongPressOnAReplyOnlyAsksToDeleteIt() {
        AutoReplySettingActivity settings = open();
        // a finger held on a switched-off reply, then lifted
        int i = 0;
        while (((CheckBox) settings.mAutoReplyList.getChildAt(i).findViewById(R.id.auto_reply_checkbox)).isChecked()) {
            i++;
        }
        View row = settings.mAutoReplyList.getChildAt(i);
        // The row's centre, in the list's own coordinates, is where the touch lands.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        settings.mAutoReplyList.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advancing the clock by a second while the finger is down lets the long-press timeout
        // fire before the up event, which is stamped t + 1000.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        settings.mAutoReplyList.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();

        // The press leaves a dialog showing and starts no screen, so the editor is not opened.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void aRefusedChangeIsUndoneAndShown() {
        // Puts the first reply on, with the switch on, so there is a saved state to roll back to.
        AutoReplySettingActivity settings = open();
        settings.mSwitchCompat.setChecked(true);
        saved(() -> Screens.click(settings.mAutoReplyList.getAdapter()
                .getView(0, null, settings.mAutoReplyList).findViewById(R.id.auto_reply_checkbox)));

        // the server has lost the session, so it refuses the switch turned off
        ApiServer.reset();
        // refused waits for the error, not for success; with the session lost, the server refuses
        // the change.
        refused(() -> settings.mSwitchCompat.setChecked(false));

        // After the refusal both the switch and the row's checkbox are back on, and the toast
        // carries the session message.
        assertTrue(settings.mSwitchCompat.isChecked());
        assertTrue(((CheckBox) settings.mAutoReplyList.getAdapter().getView(0, null, settings.mAutoReplyList)
                .findViewById(R.id.auto_reply_checkbox)).isChecked());
        assertEquals("身份已失效，请重新登录", ShadowToast.getTextOfLatestToast());

        // and another reply ticked
        refused(() -> Screens.click(settings.mAutoReplyList.getChildAt(1).findViewById(R.id.auto_reply_checkbox)));
        // The refused tick on the second row is undone as well.
        assertFalse(((CheckBox) settings.mAutoReplyList.getChildAt(1).findViewById(R.id.auto_reply_checkbox)).isChecked());
    }

    /** The screen as the route opens it, once the server's setting has reached it. */
    private static AutoReplySettingActivity open() {
        // Holds the first setting the presenter reports, which tells the caller that the screen
        // has loaded. onError throws, so a failed load fails the test.
        AtomicReference<AutoReplySetting> answer = new AtomicReference<>();
        AutoReplyView view = new AutoReplyView() {
            @Override
            public void showAutoReply(AutoReplySetting setting) {
                answer.set(setting);
            }

            @Override
            public void onRequestStart(Cmd cmd, Message message) {
            }

            @Override
            public void onError(int code, String message) {
                throw new AssertionError(message);
            }
        };
        AutoReplyPresenter.getInstance().addListener(view);
        AutoReplySettingActivity settings = Screens.open(AutoReplySettingActivity.class,
                RouterUtils.buildUri("inner://", "auto_reply_setting", null));
        Await.until("the server's setting", () -> answer.get() != null);
        AutoReplyPresenter.getInstance().removeListener(view);
        return settings;
    }

    /** Runs the action and waits until the server has taken the setting it sends. */
    private static void saved(Runnable action) {
        // Set only by onFinish, while onError fails the test with the server's message.
        AtomicBoolean done = new AtomicBoolean();
        FinishCallback callback = new FinishCallback() {
            @Override
            public void onFinish() {
                done.set(true);
            }

            @Override
            public void onRequestStart(Cmd cmd, Message message) {
            }

            @Override
            public void onError(int code, String message) {
                throw new AssertionError(message);
            }
        };
        AutoReplySetter.getInstance().addListener(callback);
        action.run();
        Await.until("the saved setting", done::get);
        AutoReplySetter.getInstance().removeListener(callback);
    }

    /** Runs the action and waits until the server has refused the setting it sends. */
    private static void refused(Runnable action) {
        // Here onFinish throws "saved", so an accepted change fails the test, and done is set only
        // by onError.
        AtomicBoolean done = new AtomicBoolean();
        FinishCallback callback = new FinishCallback() {
            @Override
            public void onFinish() {
                throw new AssertionError("saved");
            }

            @Override
            public void onRequestStart(Cmd cmd, Message message) {
            }

            @Override
            public void onError(int code, String message) {
                done.set(true);
            }
        };
        AutoReplySetter.getInstance().addListener(callback);
        action.run();
        Await.until("the refused setting", done::get);
        // Idling after the error lets the work that the error posted on the main thread, such as
        // the rollback and the toast, run before the caller asserts.
        ShadowLooper.idleMainLooper();
        AutoReplySetter.getInstance().removeListener(callback);
    }

    /**
     * Builds each row through getView with a null convertView, so rows that are not laid out are
     * searched too. The index returned is the first row whose texts contain the text, and if none
     * matches it throws.
     */
    private static int rowOf(AutoReplySettingActivity settings, String text) {
        ListAdapter rows = settings.mAutoReplyList.getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            if (Screens.texts(rows.getView(i, null, settings.mAutoReplyList)).contains(text)) {
                return i;
            }
        }
        throw new AssertionError(text + " is not listed");
    }
}
