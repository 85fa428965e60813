/*
 * Deletes a conversation when an item is clicked. The adapter position is fixed when the listener
 * is constructed, and the position passed to the callback is ignored. The item is removed from the
 * adapter first. A returned item with type 1 is deleted through ChatManager as a one-to-one
 * conversation, and any other type as a group conversation. If removeAt returns null, nothing is
 * deleted.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.view.View;
import android.widget.AdapterView;

import com.android.pig.travel.manager.ChatManager;
import com.android.pig.travel.module.conversation.ConversationListItem;
import com.tencent.imsdk.TIMConversationType;

class ConversationItemClickListener implements AdapterView.OnItemClickListener {
    final ConversationAdapter adapter;
    final int position;

    ConversationItemClickListener(ConversationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        ConversationListItem item = adapter.removeAt(position);
        if (item != null) {
            TIMConversationType type;
            if (item.getType() == 1) {
                type = TIMConversationType.C2C;
            } else {
                type = TIMConversationType.Group;
            }
            ChatManager.getInstance().deleteConversation(type, item.getPeerId());
        }
    }
}
