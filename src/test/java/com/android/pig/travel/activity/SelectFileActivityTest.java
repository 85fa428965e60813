/*
 * Tests the chat's file picker against the test API server and the chat SDK. openFromChat logs the
 * traveller into the app and the chat and sets the storage permission. It then opens the chat with
 * guide 2001 and taps a cell of its more panel, keeping the chat in a static field so rows() can
 * read the chat's message list later. Files are written to external storage before the picker
 * opens, so its scan can find them. tapFile picks them, and the tests check what is sent, how the
 * conversation keeps it, and the cases of no pick, a refused upload, no files and no permission.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.util.Pair;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.CachedItemAdapter;
import com.android.pig.travel.adapter.message.MyCustomMessageAdapter;
import com.android.pig.travel.manager.ChatManager;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.manager.im.BaseImCallback;
import com.android.pig.travel.util.RouterUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import apiserver.ApiServer;

/** The file picker, as the chat's more panel opens it: a picked file is uploaded and sent as a file message. */
@RunWith(RobolectricTestRunner.class)
public class SelectFileActivityTest {

    /**
     * Each test logs in through openFromChat, and this teardown, shared with the chat tests, runs
     * after it.
     */
    @After
    public void logout() {
        ChatActivityTest.logoutAll();
    }

    /** The traveller's chat with guide 2001, its more panel's file cell tapped. */
    private static ChatActivity chat;

    private static SelectFileActivity openFromChat(boolean permitted) throws Exception {
        ApiServer.ensureStarted();
        Screens.login("86-13800000001", "123456");
        ChatManager.getInstance().login(BaseImCallback.defaultCallback);
        // The chat login answers apart from the app login, so the chat must report its user before
        // the chat screen opens.
        Await.until("the chat login", () -> "1001".equals(TIMManager.getInstance().getLoginUser()));
        if (permitted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // Cleared so that the wait below and the later toast checks see only toasts raised by this
        // opening.
        ShadowToast.reset();
        chat = Screens.open(ChatActivity.class, RouterUtils.buildUrl("chat_activity", Pair.create("uin", "2001"),
                Pair.create("topic_name", "guide"), Pair.create("conversation_type", TIMConversationType.C2C.ordinal())));
        Screens.click(chat.findViewById(R.id.show_more_btn));
        GridView cells = chat.findViewById(R.id.grid_view);
        // The cell's view is taken from the grid's adapter and passed in with position and id 2,
        // since the grid is not laid out here.
        cells.performItemClick(cells.getAdapter().getView(2, null, cells), 2, 2);
        SelectFileActivity screen = Screens.started(chat, SelectFileActivity.class);
        // The scan can end three ways: an adapter when files are found, the error view when none
        // are, or a toast when the permission is refused. The wait accepts any of them.
        Await.until("the file scan", () -> screen.fileAdapter != null || screen.findViewById(R.id.error_view).isShown()
                || ShadowToast.getLatestToast() != null);
        return screen;
    }

    private static File document(String name) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "docs/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // "a travel plan" is 13 bytes in UTF-8, which is the 13B the tests expect in the
            // picker's tip and in the sent message.
            out.write("a travel plan".getBytes("UTF-8"));
        }
        return file;
    }

    private static void tapFile(SelectFileActivity screen, int group, int child) {
        ExpandableListView list = screen.fileListView;
        // Expanding first gives the child a flat position. The row view is built from the adapter
        // and passed in, because the list's rows are not laid out here.
        list.expandGroup(group);
        View row = screen.fileAdapter.getChildView(group, child, false, null, list);
        list.performItemClick(row, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), child);
    }

    @Test
    public void aPickedFileIsUploadedAndSentToTheChat() throws Exception {
        document("plan.pdf");
        SelectFileActivity screen = openFromChat(true);
        assertTrue(Screens.texts(screen.fileListView).contains("PDF"));

        tapFile(screen, 0, 0);
        assertTrue(screen.sendButton.isEnabled());
        assertTrue(screen.chooseTipsView.getText().toString().contains("13B"));
        // With one file picked, the button shows the enabled text formatted with a count of 1.
        assertEquals(screen.getString(R.string.choose_file_send_btn_text_enable, 1), screen.sendButton.getText().toString());
        Screens.click(screen.sendButton);
        Await.until("the upload and the message", screen::isFinishing);

        // the chat shows it, and the chat service keeps it in the conversation with the guide
        assertEquals(1, rows().getCount());
        // rows() unwraps the list's header adapter. The single row must be the custom message row,
        // and it shows the file name.
        assertTrue(rows().getItemAt(0) instanceof MyCustomMessageAdapter);
        ListView list = chat.findViewById(R.id.list_view);
        assertTrue(Screens.texts(rows().getView(0, null, list)).contains("plan.pdf"));
        TIMMessage kept = TIMManager.getInstance().getConversation(TIMConversationType.C2C, "2001").getLastMsg();
        String sent = new String(((TIMCustomElem) kept.getElement(0)).getData(), "UTF-8");
        assertTrue(sent, sent.contains("typeName=\"plan.pdf\"") && sent.contains("type=\"file\"") && sent.contains("plan.pdf\n" + screen.getString(R.string.file_tip_text, "13B")));
        // The message's scheme must start with the test server's base address, so the link points
        // at that server.
        assertTrue(sent, sent.contains("scheme=\"" + ApiServer.BASE_URL));
    }

    @Test
    public void twoPickedFilesOfOneNameAreEachSentWithTheirOwnUpload() throws Exception {
        document("plan.pdf");
        // A second plan.pdf in another folder, 19 bytes long, so the two picks share a name but
        // differ in content.
        File other = new File(Environment.getExternalStorageDirectory(), "trips/plan.pdf");
        other.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(other)) {
            out.write("another travel plan".getBytes("UTF-8"));
        }
        SelectFileActivity screen = openFromChat(true);
        tapFile(screen, 0, 0);
        tapFile(screen, 0, 1);
        Screens.click(screen.sendButton);
        Await.until("the uploads and the messages", screen::isFinishing);

        AtomicReference<List<TIMMessage>> kept = new AtomicReference<>();
        // Reads the conversation's last 2 messages from the chat SDK. onError leaves kept null, so
        // a failure never satisfies the wait below.
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, "2001").getMessage(2, null,
                new TIMValueCallBack<List<TIMMessage>>() {
                    @Override
                    public void onError(int code, String desc) {
                    }

                    @Override
                    public void onSuccess(List<TIMMessage> messages) {
                        kept.set(messages);
                    }
                });
        Await.until("the kept messages", () -> kept.get() != null);
        assertEquals(2, kept.get().size());
        // Each payload is split on quote marks, and the comparison below checks the text inside
        // the first pair.
        String first = new String(((TIMCustomElem) kept.get().get(0).getElement(0)).getData(), "UTF-8");
        String second = new String(((TIMCustomElem) kept.get().get(1).getElement(0)).getData(), "UTF-8");
        // each message carries the address of its own upload
        assertNotEquals(first.split("\"")[1], second.split("\"")[1]);
    }

    @Test
    public void sendingNeedsAPickAStoredFileAndAPermissionAndALoggedInUpload() throws Exception {
        // nothing picked, or the pick taken back: the button stays off
        document("notes.txt");
        SelectFileActivity screen = openFromChat(true);
        assertFalse(screen.sendButton.isEnabled());
        tapFile(screen, 0, 0);
        // A second tap on the same file takes the pick back.
        tapFile(screen, 0, 0);
        assertFalse(screen.sendButton.isEnabled());
        assertEquals(screen.getString(R.string.choose_file_send_btn_text_normal), screen.sendButton.getText().toString());

        // an upload the server refuses (no session) sends nothing and keeps the screen
        tapFile(screen, 0, 0);
        // Logging out after the pick leaves the upload with no session, which the server refuses.
        UserSession.getInstance().logout();
        Screens.click(screen.sendButton);
        Await.until("the refused upload", () -> "文件发送失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        // The refused upload adds no message row to the chat.
        assertEquals(0, rows().getCount());
    }

    @Test
    public void noStoredDocumentShowsTheEmptyStateAndNoPermissionNoScan() throws Exception {
        SelectFileActivity screen = openFromChat(true);
        assertNull(screen.fileAdapter);
        assertTrue(Screens.texts(screen.findViewById(R.id.error_view)).contains("没有找到pdf、word、excel、ppt、txt格式的文件"));
        // The first opening logged in, so those logins end before openFromChat logs in again for
        // the denied case.
        ChatActivityTest.logoutAll();

        document("plan.pdf");
        SelectFileActivity denied = openFromChat(false);
        // With the permission denied, the picker shows this toast and builds no adapter, even
        // though plan.pdf exists.
        assertEquals("请在系统设置中打开储存权限", ShadowToast.getTextOfLatestToast());
        assertNull(denied.fileAdapter);
    }

    private static CachedItemAdapter rows() {
        ListView list = chat.findViewById(R.id.list_view);
        // The chat list's adapter is wrapped in a header adapter; the CachedItemAdapter inside it
        // holds the message rows.
        return (CachedItemAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }
}
