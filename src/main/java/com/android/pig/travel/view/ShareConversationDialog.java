/*
 * Share sheet with a single conversation target, so any selection reaches ItemSelectListener as
 * position 0, the same slot that item holds in the other share dialogs.
 */
package com.android.pig.travel.view;

import android.content.Context;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.ImageAndTextView;
import com.android.pig.travel.adapter.ItemViewCreator;

import java.util.ArrayList;
import java.util.List;

public final class ShareConversationDialog extends ShareDialog {

    public ShareConversationDialog(Context context){
        super(context);
    }

    @Override
    protected final List<ItemViewCreator> getShareItems() {
        List<ItemViewCreator> items = new ArrayList<ItemViewCreator>();
        items.add(new ImageAndTextView(getContext().getString(R.string.share_to_conversation), R.drawable.icon_share_wx));
        return items;
    }
}
