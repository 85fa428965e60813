/*
 * Lets the user pick files from device storage and send them into a chat conversation. After a 100
 * ms delay, and only if storage write permission is held, ScanFilesTask scans for files in the
 * background and fills an expandable list. ToggleFileClickListener toggles each tapped child and
 * refreshes the size tip and the send button. On send, every selected file is uploaded and copied
 * into the chat file directory. SendWhenAllUploadedListener collects the finished tasks in a list
 * it shares with sendFiles; once the count equals the number of selected files, sendFiles sends
 * one custom message per file and closes the screen.
 */
package com.android.pig.travel.activity;

import android.Manifest;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.SelectFileAdapter;
import com.android.pig.travel.manager.ChatManager;
import com.android.pig.travel.manager.ConversationTypeUtil;
import com.android.pig.travel.module.EmptyState;
import com.android.pig.travel.module.FileItem;
import com.android.pig.travel.upload.UploadDispatcher;
import com.android.pig.travel.upload.UploadTask;
import com.android.pig.travel.upload.UploadTaskFactory;
import com.android.pig.travel.upload.UploaderFactory;
import com.android.pig.travel.upload.listener.UploadListener;
import com.android.pig.travel.util.CommonUtils;
import com.android.pig.travel.util.FileUtils;
import com.android.pig.travel.util.LogUtil;
import com.android.pig.travel.util.PermissionHelper;
import com.android.pig.travel.util.StringUtils;
import com.android.pig.travel.util.SystemUtils;
import com.android.pig.travel.util.ToastUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElemType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectFileActivity extends ToolbarActivity implements View.OnClickListener {
    /**
     * Stays null until the scan returns a non-empty map, which is why the child click listener
     * checks it before each use.
     */
    SelectFileAdapter fileAdapter;

    ExpandableListView fileListView;

    TextView chooseTipsView;

    TextView sendButton;

    /**
     * The receiver passed to every send in sendFiles.
     */
    private String userUin;

    /**
     * Built from the int extra "conversation_type", with -1 passed when the extra is absent.
     */
    private TIMConversationType conversationType;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_select_file;
    }


    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        userUin = getIntentString("uin");//对方uin

        ChatManager.getInstance();
        conversationType = ConversationTypeUtil.conversationTypeOf(getIntentIntOr("conversation_type", -1));

        chooseTipsView = findViewById(R.id.activity_select_file_choose_tips);

        sendButton = findViewById(R.id.activity_select_file_send_btn);
        sendButton.setOnClickListener(this);

        fileListView = findViewById(R.id.activity_select_file_list);

        // Selection changes are handled by ToggleFileClickListener, which refreshes the size tip
        // and the send button.
        fileListView.setOnChildClickListener(new ToggleFileClickListener(this));

        // The permission check and scan are posted 100 ms later, so initViews returns first;
        // without write storage permission the user gets a toast and no list is ever loaded.
        SystemUtils.postToMainThreadDelayed(new Runnable() {
            @Override
            public final void run() {
                if (!PermissionHelper.hasPermission(SelectFileActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ToastUtils.showAppToast("请在系统设置中打开储存权限");
                    return;
                }
                //扫描文件
                new ScanFilesTask(SelectFileActivity.this).execute(new Void[0]);
            }
        }, 100L);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        // In the shown code only the send button registers this activity as its click listener.
        if (v.getId() == R.id.activity_select_file_send_btn) {
            List<FileItem> selected = fileAdapter.getSelectedItems();
            // With nothing selected the click does nothing and no upload starts.
            if (selected == null || selected.size() == 0) {
                return;
            }

            // Shared with the listener: each successful upload is appended here, and the full list
            // is later handed to sendFiles for matching.
            final List<UploadTask> uploadedTasks = new ArrayList<>();

            UploadDispatcher uploader = UploaderFactory.create();
            // The listener is attached before any upload starts and keeps a reference to the same
            // selection list, which it uses as the target count.
            uploader.setListener(new SendWhenAllUploadedListener(this, uploadedTasks, selected));

            for (FileItem item : selected) {
                showLoadingDialogWithText("文件发送中...");
                // Each selected file gets its own upload task, built from its path.
                uploader.startUpload(UploadTaskFactory.create(item.getPath(), 4));

                // The copy runs alongside the upload and is named only by the file name, so two
                // selected files with the same name target the same destination.
                FileUtils.copyFileAsync(item.getPath(), FileUtils.getChatFileDir() + "/" + item.getName());
            }
        }
    }

    /**
     * Matches each file to its upload task by file name and sends a custom element carrying the
     * uploaded URL. If two selected files share a name, each matches a task not yet used. An empty
     * or null list returns without finishing the screen.
     */
    public final void sendFiles(List<FileItem> files, List<UploadTask> tasks) {
        if (files == null || files.size() <= 0) return;

        // Tasks already matched are kept here. Example: two files named "a.pdf" with tasks T1 and
        // T2; the first file takes T1, and the second skips T1 and takes T2.
        List<UploadTask> usedTasks = new ArrayList<>();
        for (FileItem item : files) {
            for (UploadTask task : tasks) {
                if (item.getName().equals(task.getFileName()) && !usedTasks.contains(task)) {
                    usedTasks.add(task);
                    String fileUrl = task.getUrl();
                    String fileName = StringUtils.escapeXml(item.getName());
                    // The size is formatted for display and becomes the second line of the message
                    // text.
                    String sizeText = FileUtils.formatFileSize(this, item.getSize());
                    String iconUrl = CommonUtils.getFileIconUrl(fileUrl);
                    // The URL, icon URL and file name go through StringUtils.escapeXml before being
                    // placed in the markup. The text node holds the name and the formatted size on two
                    // lines.
                    String message = new StringBuffer().append("<msg scheme=\"").append(StringUtils.escapeXml(fileUrl))
                            .append("\" typeName=\"").append(fileName)
                            .append("\" showAvatar=\"1\" forward=\"1\" type=\"file\">")
                            .append("<item layout=\"1\">").append("<image url=\"").append(StringUtils.escapeXml(iconUrl)).append("\"/>")
                            .append("<text fontSize=\"28\">").append(fileName + "\n" + sizeText).append("</text>")
                            .append("</item>").append("</msg>").toString();
                    LogUtil.logSendAction();
                    // One send per matched file; the raw, unescaped name is passed alongside the
                    // escaped markup.
                    ChatManager.getInstance().sendElement(userUin, conversationType, item.getName(),
                            TIMElemType.Custom.ordinal(), message);
                    // Stops at the first match, so each file is sent at most once; a file with no
                    // matching task sends nothing.
                    break;
                }
            }
        }

        // Runs after the loop, even when some files matched no task.
        finish();
    }

    /**
     * Static nested class holding an explicit activity reference instead of capturing the outer
     * instance.
     */
    static class ToggleFileClickListener
        implements android.widget.ExpandableListView.OnChildClickListener
    {
        final SelectFileActivity activity;

        ToggleFileClickListener(SelectFileActivity selectfileactivity)
        {
            super();
            activity = selectfileactivity;
        }

        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id)
        {
            // The toggle happens first, so the size and count read below already include this
            // click.
            if(activity.fileAdapter != null)
                activity.fileAdapter.toggleChild(groupPosition, childPosition);

            if(activity.fileAdapter != null)
            {
                // The adapter's selected size is formatted into a readable string and inserted
                // into the tip text.
                long selectedFileSize = activity.fileAdapter.getSelectedSize();
                String readableSize = FileUtils.formatFileSize(activity, selectedFileSize);
                activity.chooseTipsView.setText(activity.getString(R.string.choose_file_tip_text_enable, new Object[] {
                    readableSize
                }));
            }
            if(activity.fileAdapter != null)
            {
                int selectedCount = activity.fileAdapter.getSelectedCount();
                String txtSend;
                // A count of zero disables the button and shows the plain label. Example: with 3
                // files selected the button is enabled and its label is formatted with 3.
                if(selectedCount <= 0)
                {
                    activity.sendButton.setEnabled(false);
                    txtSend = activity.getString(R.string.choose_file_send_btn_text_normal);
                } else
                {
                    activity.sendButton.setEnabled(true);
                    txtSend = activity.getString(R.string.choose_file_send_btn_text_enable, new Object[] {
                        Integer.valueOf(selectedCount)
                    });
                }
                activity.sendButton.setText(txtSend);
            }
            // Returning true marks the child click as handled.
            return true;
        }
    }

    /**
     * Raw AsyncTask: doInBackground's result arrives as an Object in onPostExecute, which runs on
     * the main thread and casts it to a Map.
     */
    static final class ScanFilesTask extends AsyncTask
    {

        final SelectFileActivity activity;

        ScanFilesTask(SelectFileActivity selectfileactivity)
        {
            super();
            activity = selectfileactivity;
        }

        @Override
        protected final void onPostExecute(Object result)
        {
            Map map = (Map)result;
            activity.hideLoadingDialog();
            // A null or empty map shows the no-file empty state, and fileAdapter stays null.
            if(map != null && map.size() > 0)
            {
                activity.fileAdapter = new SelectFileAdapter(activity, map);
                activity.fileListView.setAdapter(activity.fileAdapter);
                return;
            } else
            {
                activity.showError(EmptyState.noFileFound);
                return;
            }
        }

        @Override
        protected final void onPreExecute()
        {
            // A loading dialog is shown on the main thread before the background scan begins.
            activity.showLoadingDialogWithText("\u626B\u63CF\u6587\u4EF6\u4E2D...");
        }

        @Override
        protected final Object doInBackground(Object params[])
        {
            // Runs off the main thread, so the file scan does not block the UI.
            return FileUtils.getFilesByType();
        }
    }

    /**
     * Counts upload successes against the number of selected files and triggers sendFiles when
     * they are equal.
     */
    static final class SendWhenAllUploadedListener implements UploadListener {

        final SelectFileActivity activity;

        final List uploadedTasks;

        final List fileItems;

        SendWhenAllUploadedListener(SelectFileActivity selectfileactivity, List tasks, List items) {
            super();
            activity = selectfileactivity;
            uploadedTasks = tasks;
            fileItems = items;
        }

        @Override
        public final void onFailure(String s) {
            activity.hideLoadingDialog();
            ToastUtils.showToast(activity, "\u6587\u4EF6\u53D1\u9001\u5931\u8D25");
            // Clearing resets the success count, so later successes count from zero again.
            uploadedTasks.clear();
        }

        @Override
        public final void onUploadStart() {
        }

        @Override
        public final void onSuccess(UploadTask uploadtask) {
            uploadedTasks.add(uploadtask);
            // Example: with 3 selected files, the third success makes the size 3, equal to 3, so
            // the dialog is hidden and the files are sent.
            if (uploadedTasks.size() == fileItems.size()) {
                activity.hideLoadingDialog();
                activity.sendFiles(fileItems, uploadedTasks);
            }
        }
    }
}
