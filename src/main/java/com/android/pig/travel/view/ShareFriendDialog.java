/*
 * Share sheet with two targets, conversation at position 0 and friend at position 1. These are the
 * same order and positions as the first two items of ShareAllDialog, so one position-based
 * ItemSelectListener can serve either dialog.
 */
package com.android.pig.travel.view;

import android.content.Context;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.ImageAndTextView;
import com.android.pig.travel.adapter.ItemViewCreator;

import java.util.ArrayList;
import java.util.List;

public final class ShareFriendDialog extends ShareDialog {

    public ShareFriendDialog(Context context) {
        super(context);
    }

    @Override
    protected final List<ItemViewCreator> getShareItems() {
        List<ItemViewCreator> items = new ArrayList<ItemViewCreator>();
        items.add(new ImageAndTextView(getContext().getString(R.string.share_to_conversation), R.drawable.icon_share_wx));
        items.add(new ImageAndTextView(getContext().getString(R.string.share_to_friend), R.drawable.icon_share_wx_friend));
        return items;
    }
}
