/*
 * Sets up a conversation in which 7311 has written to 7312, then makes 7312 a guide by saving a
 * guide User into UserSession and logging the chat client in again, waiting until the IM SDK
 * reports 7312 as the logged-in user. With the fragment hosted in ConversationFragmentTest.Host
 * and its adapter loaded, a first click on the row must start ReceiveOrderRuleActivity. Confirming
 * there finishes that screen, starts ChatActivity for 7311 and stores receive_order_rule as false.
 * A second click on the same row must start ChatActivity directly.
 */
package com.android.pig.travel.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.android.pig.travel.R;
import com.android.pig.travel.activity.ChatActivity;
import com.android.pig.travel.activity.ChatActivityTest;
import com.android.pig.travel.activity.ReceiveOrderRuleActivity;
import com.android.pig.travel.adapter.recyclerview.ConversationAdapter;
import com.android.pig.travel.manager.ChatManager;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.util.AppSettingStore;
import com.obririx.api.business.protobuf.LoginType;
import com.obririx.api.business.protobuf.Role;
import com.obririx.api.business.protobuf.User;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** A guide's first tap on a conversation shows the order-taking rule; its confirm opens the chat. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveOrderRuleFlowTest {

    @After
    public void logout() {
        ChatActivityTest.logoutAll();
    }

    @Test
    public void theGuideConfirmsTheRuleOnceThenChatsStraightAway() throws Exception {
        ChatActivityTest.login(7311);
        ChatManager.getInstance().sendText("7312", TIMConversationType.C2C, "想约下周");
        shadowOf(Looper.getMainLooper()).idle();
        // Role.ROLE_GUIDE is what puts the rule screen in front of the chat; ChatManager.login
        // then logs the chat client in for this new session.
        UserSession.getInstance().saveLogin(new User.Builder().id(7312L).nickname("guide").sex(1)
                .role(Role.ROLE_GUIDE).build(), LoginType.SYSTEM);
        ChatManager.getInstance().login(com.android.pig.travel.manager.im.BaseImCallback.defaultCallback);
        // Polls every 5 ms for up to 5 s; if the login never arrives the test goes on and fails at
        // later steps.
        long end = System.currentTimeMillis() + 5000;
        while (!"7312".equals(TIMManager.getInstance().getLoginUser()) && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }

        ConversationFragmentTest.Host host = Robolectric.buildActivity(ConversationFragmentTest.Host.class).setup().get();
        ConversationFragment fragment = new ConversationFragment();
        host.getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commitNow();
        ConversationAdapter adapter = ReflectionHelpers.getField(fragment, "adapter");
        end = System.currentTimeMillis() + 10000;
        while (adapter.getItems().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        RecyclerView list = fragment.getView().findViewById(R.id.conversation_list);
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(row, 0);

        // performClick on the bound holder's itemView runs the row's click handling without any
        // layout pass.
        row.itemView.performClick();
        Intent toRule = shadowOf(host).getNextStartedActivity();
        assertEquals(ReceiveOrderRuleActivity.class.getName(), toRule.getComponent().getClassName());
        // The rule screen is built from the Intent the host started, so whatever extras the row
        // put in it reach that screen.
        ReceiveOrderRuleActivity rule = Robolectric.buildActivity(ReceiveOrderRuleActivity.class, toRule).setup().get();
        rule.findViewById(R.id.btn_confirm).performClick();
        assertTrue(rule.isFinishing());
        Intent toChat = shadowOf(rule).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), toChat.getComponent().getClassName());
        // uin carries the peer's id, 7311, as a string.
        assertEquals("7311", toChat.getStringExtra("uin"));
        // The default true makes a missing key fail this check; only a stored false passes.
        assertFalse(AppSettingStore.getBoolean("receive_order_rule", true));

        // getNextStartedActivity hands out started intents one at a time, so the intent read here
        // is the one from this second click, and it must be the chat.
        row.itemView.performClick();
        assertEquals(ChatActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
