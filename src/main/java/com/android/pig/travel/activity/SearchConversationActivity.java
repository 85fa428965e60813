/*
 * Searches the user's IM conversations by display name and finishes when a result is clicked. When
 * the screen starts, each conversation from ConversationTypeUtil becomes an ItemInfo. Its label is
 * the peer user's nickname or the group name, and its avatar thumbnail URL is built from the same
 * user or group. Each text change scans those prepared items for labels that contain the query and
 * gives the matches to the adapter.
 */
package com.android.pig.travel.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.recyclerview.DividerItemDecoration;
import com.android.pig.travel.adapter.recyclerview.SearchConversationAdapter;
import com.android.pig.travel.manager.ConversationTypeUtil;
import com.android.pig.travel.module.ItemInfo;
import com.android.pig.travel.util.SystemUtils;
import com.android.pig.travel.util.ImageUtils;
import com.obririx.api.business.protobuf.GroupInfo;
import com.obririx.api.business.protobuf.User;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;

import java.util.ArrayList;
import java.util.List;

public class SearchConversationActivity extends BaseActivity {

    @BindView(R.id.search_input)
    EditText searchInput;
    @BindView(R.id.search_history_list)
    RecyclerView recyclerView;

    /**
     * Filled once in initViews and never refreshed while the screen is open; every search scans
     * this list.
     */
    List<ItemInfo> conversations = new ArrayList<>();
    /**
     * Reused for every keystroke: it is cleared first, then refilled with the matches.
     */
    List<ItemInfo> filteredConversations = new ArrayList<>();
    SearchConversationAdapter adapter;

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search_conversation);

        // Must follow setContentView, since ButterKnife looks up the bound views in the layout
        // that is already inflated.
        ButterKnife.bind(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchConversationAdapter(this);
        adapter.setClickListener(new SearchConversationAdapter.ConversationClickListener() {
            @Override
            public void onConversationClick() {
                finish();
            }
        });
        recyclerView.setAdapter(adapter);

        recyclerView.addItemDecoration(new DividerItemDecoration());

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filteredConversations.clear();
                // The adapter gets new results only for a non-empty query; with an empty query the
                // list is cleared but nothing is handed to the adapter.
                if (!TextUtils.isEmpty(s.toString())) {
                    String content = s.toString();
                    for (ItemInfo info : conversations) {
                        // An item with an empty label, such as a conversation whose user or group
                        // is not known, can never match.
                        if (!TextUtils.isEmpty(info.getLabel())) {
                            // The match is a case-sensitive substring test; for example, the query
                            // "Group" matches the label "Travel Group", but "group" does not.
                            if (info.getLabel().contains(content)) {
                                filteredConversations.add(info);
                            }
                        }
                    }
                    adapter.replaceAll(filteredConversations);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        ConversationTypeUtil.getInstance();
        for (TIMConversation conversation : ConversationTypeUtil.getConversations()) {
            ItemInfo item = new ItemInfo();
            // The icon URL field holds the peer id, and the real avatar URL goes into the name
            // field at the end of the loop.
            item.setIconUrl(conversation.getPeer());
            // The conversation type is stored as its enum ordinal in the count field.
            item.setCount(conversation.getType().ordinal());

            // Conversations of any type other than C2C or Group keep an empty label and avatar
            // URL.
            String label = "";
            String peer = conversation.getPeer();
            if (conversation.getType() == TIMConversationType.C2C) {
                ConversationTypeUtil.getInstance();
                User user = ConversationTypeUtil.getUser(peer);
                label = user != null ? user.nickname : "";
            } else if (conversation.getType() == TIMConversationType.Group) {
                ConversationTypeUtil.getInstance();
                GroupInfo group = ConversationTypeUtil.getGroupInfo(peer);
                label = group != null ? group.name : "";
            }
            item.setLabel(label);

            String avatarUrl = "";
            String avatarPeer = conversation.getPeer();
            if (conversation.getType() == TIMConversationType.C2C) {
                ConversationTypeUtil.getInstance();
                User user = ConversationTypeUtil.getUser(avatarPeer);
                if (user != null) {
                    // The thumbnail is sized to the chat avatar width and height dimensions, so
                    // search rows use the same avatar size as chat.
                    avatarUrl = ImageUtils.buildThumbnailUrl(user.avatar, SystemUtils.getDimensionPixelSize(R.dimen.chat_ava_width),
                            SystemUtils.getDimensionPixelSize(R.dimen.chat_ava_height));
                }
            } else if (conversation.getType() == TIMConversationType.Group) {
                ConversationTypeUtil.getInstance();
                GroupInfo group = ConversationTypeUtil.getGroupInfo(avatarPeer);
                if (group != null) {
                    avatarUrl = ImageUtils.buildThumbnailUrl(group.avatar, SystemUtils.getDimensionPixelSize(R.dimen.chat_ava_width),
                            SystemUtils.getDimensionPixelSize(R.dimen.chat_ava_height));
                }
            }
            item.setName(avatarUrl);
            conversations.add(item);
        }
    }

    /**
     * Cancel only closes the screen; it has no result to return.
     */
    @OnClick(R.id.cancel_btn)
    void onCancleBtnClick() {
        finish();
    }
}
