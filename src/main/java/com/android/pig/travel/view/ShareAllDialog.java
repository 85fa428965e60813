/*
 * Share sheet with four targets in this order: conversation, friend, message friend and copy. The
 * list order fixes the position, 0 to 3, that ShareDialog passes to ItemSelectListener, and the
 * first two positions match ShareFriendDialog's items.
 */
package com.android.pig.travel.view;

import android.content.Context;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.ImageAndTextView;
import com.android.pig.travel.adapter.ItemViewCreator;

import java.util.ArrayList;
import java.util.List;

public final class ShareAllDialog extends ShareDialog {
    public ShareAllDialog(Context context) {
        super(context);
    }

    @Override
    public final List<ItemViewCreator> getShareItems() {
        // A new list is built on each call, and the ShareDialog constructor feeds it to the
        // adapter once.
        List<ItemViewCreator> items = new ArrayList<ItemViewCreator>();
        items.add(new ImageAndTextView(getContext().getString(R.string.share_to_conversation), R.drawable.icon_share_wx));
        items.add(new ImageAndTextView(getContext().getString(R.string.share_to_friend), R.drawable.icon_share_wx_friend));
        items.add(new ImageAndTextView(getContext().getString(R.string.share_to_message_friend), R.drawable.ic_share_to_friend));
        items.add(new ImageAndTextView(getContext().getString(R.string.share_copy), R.drawable.ic_share_copy));
        return items;
    }
}
