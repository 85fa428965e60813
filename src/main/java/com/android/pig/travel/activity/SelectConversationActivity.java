/*
 * Lists the current IM conversations and lets the user choose one. A tap builds a preview of the
 * peer's avatar and name, which ConversationTypeUtil looks up by conversation type, and shows it
 * in a confirm dialog. Confirming returns result code 179 with the peer id. When the launching
 * intent carried a complete message, the result also holds that message and the conversation type
 * ordinal.
 */
package com.android.pig.travel.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.listview.ConversationListAdapter;
import com.android.pig.travel.manager.ChatManager;
import com.android.pig.travel.manager.ConversationTypeUtil;
import com.android.pig.travel.util.DialogUtils;
import com.android.pig.travel.util.ImageUtils;
import com.obririx.api.business.protobuf.GroupInfo;
import com.obririx.api.business.protobuf.User;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;

import java.util.List;

public class SelectConversationActivity extends BaseActivity {

    ConversationListAdapter conversationAdapter;
    @BindView(R.id.list_view)
    ListView mListView;

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_conversation);
        ButterKnife.bind(this);

        conversationAdapter = new ConversationListAdapter(context);
        mListView.setAdapter(conversationAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The preview reuses the list row layout, inflated fresh without a parent, so the
                // list's own rows are not touched.
                View viewGroup = LayoutInflater.from(SelectConversationActivity.this.context)
                        .inflate(R.layout.adapter_conversation_list, null);

                ImageView avatar = viewGroup.findViewById(R.id.ava_img);
                TextView title = viewGroup.findViewById(R.id.notice_title);
                // The click position indexes the adapter's item list directly.
                final TIMConversation conversation = conversationAdapter.getItems().get(position);

                User userInfo;
                // Empty defaults: if the type is neither C2C nor Group, or no user or group is
                // found, the title is blank and no image is loaded.
                String url = "";
                String titleStr = "";
                if (conversation.getType() == TIMConversationType.C2C) {
                    ChatManager.getInstance();
                    userInfo = ConversationTypeUtil.getUser(conversation.getPeer());
                    if (userInfo != null) {
                        // The thumbnail size comes from the avatar dimension resources, truncated
                        // to whole pixels.
                        int width = (int) getResources().getDimension(R.dimen.chat_ava_width);
                        int height = (int) getResources().getDimension(R.dimen.chat_ava_height);
                        url = ImageUtils.buildThumbnailUrl(userInfo.avatar, width, height);
                        titleStr = userInfo.nickname;
                    }

                } else if (conversation.getType() == TIMConversationType.Group) {
                    ChatManager.getInstance();
                    GroupInfo groupInfo = ConversationTypeUtil.getGroupInfo(conversation.getPeer());
                    if (groupInfo != null) {
                        int width = (int) getResources().getDimension(R.dimen.chat_ava_width);
                        int height = (int) getResources().getDimension(R.dimen.chat_ava_height);
                        url = ImageUtils.buildThumbnailUrl(groupInfo.avatar, width, height);
                        titleStr = groupInfo.name;
                    }
                }
                if (!TextUtils.isEmpty(url)) {
                    ImageUtils.displayImageWithTransform(SelectConversationActivity.this, avatar, url, R.drawable.default_user_bg);
                }
                title.setText(titleStr);
                DialogUtils.showViewDialog(getString(R.string.select_conversation_dialog_title), viewGroup, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = getIntent();
                        Intent result = new Intent();
                        if (null != intent) {
                            int msgType = intent.getIntExtra("key_msg_type", -1);
                            String msgDesc = intent.getStringExtra("key_msg_desc");
                            String msgContent = intent.getStringExtra("key_msg_content");

                            // Message extras are copied only when all three are present and the
                            // type is positive, since a missing type reads as -1; otherwise only
                            // the conversation id is returned.
                            if (msgType > 0 && !TextUtils.isEmpty(msgDesc) && !TextUtils.isEmpty(msgContent)) {
                                result.putExtra("key_msg_type", msgType);
                                result.putExtra("key_msg_desc", msgDesc);
                                result.putExtra("key_msg_content", msgContent);
                                // The type is sent as its enum ordinal, so the receiver must
                                // decode it against the same TIMConversationType order.
                                result.putExtra("key_conversation_type", conversation.getType().ordinal());
                            }
                        }

                        result.putExtra("key_select_conversation_id", conversation.getPeer());
                        // 179 is a custom result code, not RESULT_OK, so callers must check for
                        // this value.
                        setResult(179, result);
                        finish();
                    }
                }).show();
            }
        });

        ChatManager.getInstance();
        // The list is filled here at creation, and notifyDataSetChanged redraws it with the
        // replaced items.
        List<TIMConversation> items = ConversationTypeUtil.getConversations();
        conversationAdapter.replaceItems(items);
        conversationAdapter.notifyDataSetChanged();
    }
}
