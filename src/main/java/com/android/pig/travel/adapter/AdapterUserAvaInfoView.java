/*
 * Shows a list row with a title and an avatar image, built from the adapter_use_ava_info layout.
 * findViews stores the title and avatar views under their ids, and bindViews reads them back from
 * that array. bindViews then fills in the text and calls loadImage with default_user_bg and the
 * ava_width and ava_height dimensions.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.pig.travel.util.SystemUtils;
import com.android.pig.travel.R;
import com.android.pig.travel.view.TXImageView;

public final class AdapterUserAvaInfoView extends BaseListItem {
    private String title;
    private String avatarUrl;
    private View.OnClickListener clickListener;

    @Override
    public final View createView(Context context, LayoutInflater inflater) {
        return inflater.inflate(R.layout.adapter_use_ava_info, null);
    }

    @Override
    public final SparseArray<View> findViews(View root) {
        SparseArray<View> views = new SparseArray<View>();
        views.put(R.id.title, root.findViewById(R.id.title));
        views.put(R.id.user_ava, root.findViewById(R.id.user_ava));
        return views;
    }

    @Override
    public final void bindViews(Context context, View root, SparseArray<View> views) {
        TextView title = (TextView) views.get(R.id.title);
        title.setText(this.title);
        TXImageView avaView = (TXImageView) views.get(R.id.user_ava);
        avaView.loadImage(avatarUrl, R.drawable.default_user_bg,
                SystemUtils.getDimensionPixelSize(R.dimen.ava_width),
                SystemUtils.getDimensionPixelSize(R.dimen.ava_height));
        // Without a listener the root's click handler is left as it was rather than cleared.
        if (clickListener != null) {
            root.setOnClickListener(clickListener);
        }
    }

}
