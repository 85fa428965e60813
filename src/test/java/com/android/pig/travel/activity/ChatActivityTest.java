/*
 * Tests the chat screen against the IM SDK's TIMManager and the app's ChatManager, with the app
 * session and the chat login as shared singletons. login and logoutAll set and clear both, and
 * idle drains the main looper so queued callbacks have run before anything is read. Helpers open
 * ChatActivity for a C2C peer, send typed text through its send button, and read rows through the
 * CachedItemAdapter behind the list's header wrapper. Tests cover message order and resending,
 * history after reopening, voice and card messages seen from both sides, and chats opened from an
 * order and from the me tab.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.CachedItemAdapter;
import com.android.pig.travel.adapter.message.MyImgMessageAdapter;
import com.android.pig.travel.adapter.message.MyTextMessageAdapter;
import com.android.pig.travel.manager.ChatManager;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.manager.im.BaseImCallback;
import com.android.pig.travel.util.RouterUtils;
import com.obririx.api.business.protobuf.LoginType;
import com.obririx.api.business.protobuf.Order;
import com.obririx.api.business.protobuf.User;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/** The chat screen: messages sent in a conversation, in order, and their sending state; an order's chat reaches its guide. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /** Logs the app in as this user and the chat service in through ChatManager. */
    public static void login(long userId) throws Exception {
        // The session gets a minimal user built on the spot; ChatManager then logs the chat
        // service in as that user.
        UserSession.getInstance().saveLogin(new User.Builder().id(userId).nickname("user" + userId).sex(1).build(), LoginType.SYSTEM);
        ChatManager.getInstance().login(BaseImCallback.defaultCallback);
        // Polls TIMManager every 5 ms, for up to 5000 ms, until its login user is this id as a
        // string. On timeout it simply carries on, so a later assertion is what fails.
        long end = System.currentTimeMillis() + 5000;
        while (!String.valueOf(userId).equals(TIMManager.getInstance().getLoginUser()) && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
        // Then the main looper is drained so callbacks posted by the login have run.
        idle();
    }

    /** The session and the chat login are the app's singletons: later tests start logged out. */
    @After
    public void logout() {
        logoutAll();
    }

    public static void logoutAll() {
        // Null user and null login type clear the app session.
        UserSession.getInstance().saveLogin(null, null);
        ChatManager.logout();
        idle();
    }

    public static void idle() {
        // Runs the tasks queued on the main looper, which is how asynchronous UI updates become
        // visible to the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ActivityController<ChatActivity> openChat(String peer) {
        // The extras the chat screen reads: the peer id, a title, and the conversation type as the
        // string form of the TIMConversationType ordinal.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("uin", peer)
                .putExtra("topic_name", "peer " + peer)
                .putExtra("conversation_type", String.valueOf(TIMConversationType.C2C.ordinal()));
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        idle();
        return controller;
    }

    private static CachedItemAdapter rows(ChatActivity activity) {
        ListView list = activity.findViewById(R.id.list_view);
        // The list has header views, so ListView wraps the adapter, and the item adapter is taken
        // out of that wrapper.
        return (CachedItemAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    private static View row(ChatActivity activity, int i) {
        ListView list = activity.findViewById(R.id.list_view);
        // Each row is built fresh through getView with no recycled view, so it reflects the
        // adapter's current item.
        return rows(activity).getView(i, null, list);
    }

    private static void sendTyped(ChatActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.edit_msg)).setText(text);
        // The send button is clicked directly; idle then lets the send's callbacks update the
        // rows.
        activity.findViewById(R.id.send_btn).performClick();
        idle();
    }

    private static String picture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        FileOutputStream out = new FileOutputStream(file);
        // Writes a real 40x30 PNG to the cache directory, so the path handed to the chat points at
        // a decodable image.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file.getPath();
    }

    @Test
    public void textAndImageSentShowOnceInOrderAndComeBackWhenReopened() throws Exception {
        login(7001);
        ActivityController<ChatActivity> controller = openChat("7002");
        ChatActivity activity = controller.get();

        sendTyped(activity, "hello");
        // the photo picker over the chat, then back in it: what was sent shows once
        controller.pause().stop();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture());
        // onActivityResult is called through reflection with the picked path list; -1 is
        // Activity.RESULT_OK.
        ReflectionHelpers.callInstanceMethod(activity, "onActivityResult",
                ClassParameter.from(int.class, 181), ClassParameter.from(int.class, -1),
                ClassParameter.from(Intent.class, new Intent().putStringArrayListExtra("image_pick_url_array", picked)));
        controller.restart().resume();
        idle();
        sendTyped(activity, "bye");

        CachedItemAdapter rows = rows(activity);
        // Three rows in sending order: hello, the image, bye. A duplicate left by the restart
        // would make four.
        assertEquals(3, rows.getCount());
        assertTrue(rows.getItemAt(0) instanceof MyTextMessageAdapter);
        assertTrue(rows.getItemAt(1) instanceof MyImgMessageAdapter);
        assertEquals("hello", ((TextView) row(activity, 0).findViewById(R.id.msg_content)).getText().toString());
        assertEquals("bye", ((TextView) row(activity, 2).findViewById(R.id.msg_content)).getText().toString());
        // After idle, no row may still show progress or a resend button: all three sends have
        // completed.
        for (int i = 0; i < 3; i++) {
            assertEquals(View.GONE, row(activity, i).findViewById(R.id.my_progress).getVisibility());
            assertEquals(View.GONE, row(activity, i).findViewById(R.id.resend_msg).getVisibility());
        }
        controller.pause().stop().destroy();

        // The first screen is destroyed, so the three messages the new one shows must come back
        // from the chat service.
        ChatActivity reopened = openChat("7002").get();
        rows = rows(reopened);
        assertEquals(3, rows.getCount());
        assertEquals("hello", ((TextView) row(reopened, 0).findViewById(R.id.msg_content)).getText().toString());
        assertTrue(rows.getItemAt(1) instanceof MyImgMessageAdapter);
        assertEquals("bye", ((TextView) row(reopened, 2).findViewById(R.id.msg_content)).getText().toString());
    }

    @Test
    public void anOrdersChatReachesItsGuideWithItsUnreadCount() throws Exception {
        // The booking leaves the traveller logged in, and the test waits for the chat login as
        // 1001 before using the order screen.
        Order order = ScreenTests.bookTokyoDayTrip();
        Await.until("the traveller's chat login", () -> "1001".equals(TIMManager.getInstance().getLoginUser()));
        OrderDetailActivity detail = ScreenTests.open(OrderDetailActivity.class,
                RouterUtils.buildUrl("order", Pair.create("order_no", order.orderNo)));
        String send = detail.getString(R.string.send_message);
        // The send button is found by its text, once the order detail has loaded the guide's
        // contact.
        Await.until("the guide's contact", () -> Screens.find(detail.getWindow().getDecorView(), Button.class, send) != null);
        Screens.click(Screens.find(detail.getWindow().getDecorView(), Button.class, send));
        // The chat is built from the intent the order screen started, so it talks to whatever peer
        // the order supplies.
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup();
        sendTyped(chat.get(), "请问几点集合？");
        chat.pause().stop().destroy();

        // Switching to the guide's account moves the chat login to 2001, which is awaited before
        // the message tab is read.
        ScreenTests.login("13900000001");
        Await.until("the guide's chat login", () -> "2001".equals(TIMManager.getInstance().getLoginUser()));
        String shown = conversations(Screens.launch(), "请问几点集合？");
        // Screens.texts gives one text per line; one line must be exactly 1, the unread count for
        // the single message. The full text serves as the failure message.
        assertTrue(shown, Arrays.asList(shown.split("\n")).contains("1"));
    }

    @Test
    public void theCustomerServiceChatOpensFromTheMeTab() throws Exception {
        ScreenTests.login("13800000001");
        Await.until("the chat login", () -> "1001".equals(TIMManager.getInstance().getLoginUser()));
        MainActivity main = Screens.launch();
        Screens.select(main, R.id.tab_me);
        Await.until("the me tab", () -> main.findViewById(R.id.user_fragment_contact_service) != null);
        assertTrue(Screens.texts(main.findViewById(R.id.user_fragment_contact_service)).contains("联系客服"));
        Screens.click(main.findViewById(R.id.user_fragment_contact_service));
        // The contact dialog's 在线咨询 button opens the customer service chat.
        Screens.click(Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class, "在线咨询"));
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        // The customer service chat's peer is the user with id 2.
        assertEquals("2", chat.get().getIntent().getStringExtra("uin"));
        sendTyped(chat.get(), "你好");
        chat.pause().stop().destroy();
        // The conversation carrying the sent text is listed under the service's display name.
        assertTrue(conversations(main, "你好").contains("小猪客服"));
    }

    /** The message tab's conversations, once one shows the text. */
    private static String conversations(MainActivity main, String text) {
        // The message tab's list may appear after the switch, so the wait covers both the list
        // existing and it holding the text.
        Screens.select(main, R.id.tab_message);
        Await.until("the conversations", () -> main.findViewById(R.id.conversation_list) != null
                && Screens.texts(main.findViewById(R.id.conversation_list)).contains(text));
        return Screens.texts(main.findViewById(R.id.conversation_list));
    }

    @Test
    public void messageWhoseSendingFailsShowsFailedStateUntilResent() throws Exception {
        login(7011);
        ChatActivity activity = openChat("7012").get();
        // Logging only the chat service out after the screen opened makes the next send fail.
        ChatManager.logout();
        idle();

        sendTyped(activity, "not delivered");
        View failed = row(activity, 0);
        // A failed message shows the resend button and no progress.
        assertEquals(View.VISIBLE, failed.findViewById(R.id.resend_msg).getVisibility());
        assertEquals(View.GONE, failed.findViewById(R.id.my_progress).getVisibility());

        // Logging back in lets the resend succeed; the click goes to the row view built while the
        // message was failed.
        login(7011);
        failed.findViewById(R.id.resend_msg).performClick();
        idle();
        // A freshly built row must no longer offer resend.
        assertEquals(View.GONE, row(activity, 0).findViewById(R.id.resend_msg).getVisibility());
    }

    @Test
    public void aSentVoiceMessageShowsInBothSidesHistories() throws Exception {
        login(7021);
        File voice = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voice.amr");
        // The voice file holds 64 zero bytes; the row shows the duration passed with it, 2500 ms
        // shown as 2''.
        java.nio.file.Files.write(voice.toPath(), new byte[64]);
        // what the chat's press-and-hold sends once the recording stops
        ChatManager.getInstance().sendVoice("7022", TIMConversationType.C2C, voice, 2500);
        idle();
        ChatActivity mine = openChat("7022").get();
        assertTrue(rows(mine).getItemAt(0) instanceof com.android.pig.travel.adapter.message.MyVoiceMessageAdapter);
        assertTrue(Screens.texts(row(mine, 0)).contains("2''"));

        // Logging in as the peer and opening the reverse conversation checks the receiving side's
        // adapter and text.
        login(7022);
        ChatActivity theirs = openChat("7021").get();
        assertTrue(rows(theirs).getItemAt(0) instanceof com.android.pig.travel.adapter.message.OtherVoiceMessageAdapter);
        assertTrue(Screens.texts(row(theirs, 0)).contains("2''"));
    }

    @Test
    public void aCardWhoseItemHasNoLayoutShowsItsText() throws Exception {
        login(7031);
        // a card as the other side sends it: an item with neither a layout nor a height
        ChatManager.getInstance().sendElement("7032", TIMConversationType.C2C, "集合", com.tencent.imsdk.TIMElemType.Custom.ordinal(),
                "<msg><text>行程提醒</text><item><text>明早八点酒店大堂集合</text></item></msg>");
        idle();
        // The card is read from the receiving account, so it goes through the adapter for other
        // people's messages.
        login(7032);
        ChatActivity theirs = openChat("7031").get();
        assertTrue(Screens.texts(row(theirs, 0)).contains("明早八点酒店大堂集合"));
    }
}
