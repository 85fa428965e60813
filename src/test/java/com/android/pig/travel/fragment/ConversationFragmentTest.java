/*
 * Runs a chat scenario on Robolectric: account 7102 sends two texts to 7101, then 7101 logs in,
 * which must raise a notification with the last text. A minimal Host activity holds
 * ConversationFragment in R.id.container, and the test idles the main looper until the fragment's
 * adapter, read by reflection from its private field, has loaded the conversation. It then binds
 * one row by hand to check the last message and the unread badge, clicks the search entry, and
 * marks the conversation read to see the badge hidden. logoutAll runs after every test, whether it
 * passed or failed.
 */
package com.android.pig.travel.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.activity.BaseActivity;
import com.android.pig.travel.activity.ChatActivityTest;
import com.android.pig.travel.activity.SearchConversationActivity;
import com.android.pig.travel.adapter.recyclerview.ConversationAdapter;
import com.android.pig.travel.manager.ChatManager;
import com.tencent.imsdk.TIMConversationType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The conversation list: a conversation with messages from the peer shows them as unread, and the
 * new-message notification gives the sender and the text.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationFragmentTest {

    /** A screen that holds the fragment, as MainActivity does. */
    public static class Host extends BaseActivity {
        /**
         * The content is only a FrameLayout with id R.id.container, which gives fragment
         * transactions a place to attach.
         */
        @Override
        protected void initViews(Bundle savedInstanceState) {
            FrameLayout container = new FrameLayout(this);
            container.setId(R.id.container);
            setContentView(container);
        }
    }

    @After
    public void logout() {
        ChatActivityTest.logoutAll();
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string exactly; it
     * returns null when nothing matches, so callers that chain getVisibility or performClick fail
     * with a NullPointerException if the text is absent.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void listShowsUnreadCountAndLastMessage() throws Exception {
        ChatActivityTest.login(7102);
        ChatManager.getInstance().sendText("7101", TIMConversationType.C2C, "first");
        ChatManager.getInstance().sendText("7101", TIMConversationType.C2C, "see you at 9");
        // Runs whatever the two sends posted to the main looper before the account switch.
        shadowOf(Looper.getMainLooper()).idle();
        ChatActivityTest.login(7101);
        NotificationManager notes = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification text is 新消息： followed by the newest message, here the second send.
        assertEquals("新消息：see you at 9", shadowOf(shadowOf(notes).getNotification(0)).getContentText());

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ConversationFragment fragment = new ConversationFragment();
        // commitNow attaches the fragment synchronously, so its view and its adapter field exist
        // before the reflection read.
        host.getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commitNow();
        ConversationAdapter adapter = ReflectionHelpers.getField(fragment, "adapter");
        // Conversations load asynchronously; the loop idles the main looper every 20 ms and stops
        // after 10 s, after which the size check fails instead of the test hanging.
        long end = System.currentTimeMillis() + 10000;
        while (adapter.getItems().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, adapter.getItems().size());

        RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.conversation_list);
        // Creating and binding the holder directly yields row 0 whether or not the list has laid
        // it out.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, 0);
        assertNotNull(findText(holder.itemView, "see you at 9"));
        // The badge reads 2 because both messages from 7102 are still unread.
        assertEquals(View.VISIBLE, findText(holder.itemView, "2").getVisibility());
        // the search entry above the list opens the conversation search
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // The 1080 by 4000 measure and layout above create the list's rows, including the search
        // entry, so its 搜索 text can be found and clicked.
        findText(list, "搜索").performClick();
        assertEquals(SearchConversationActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // After marking the conversation with 7102 read and idling the looper, rebinding the same
        // holder must show the badge hidden.
        ChatManager.getInstance().markRead("7102", TIMConversationType.C2C);
        shadowOf(Looper.getMainLooper()).idle();
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.GONE, findText(holder.itemView, "2").getVisibility());
    }
}
