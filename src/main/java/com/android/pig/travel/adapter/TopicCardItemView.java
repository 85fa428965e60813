/*
 * One grid cell of a topic card, holding an image URL and a title. createView inflates the cell,
 * findViews caches its image and title views, and bindView loads the image by URL and sets the
 * title text.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.view.TXImageView;

public final class TopicCardItemView extends BaseListItem {
    private String imgUrl;
    private String title;

    public TopicCardItemView(String imgUrl, String title) {
        this.imgUrl = imgUrl;
        this.title = title;
    }

    /**
     * Flags this item as a grid cell. None of the other items here override isGridItem.
     */
    @Override
    public final boolean isGridItem() {
        return true;
    }

    @Override
    public final View createView(Context context, LayoutInflater layoutInflater) {
        return layoutInflater.inflate(R.layout.adapter_topic_card, null);
    }

    @Override
    public final SparseArray<View> findViews(View view) {
        SparseArray<View> sparseArray = new SparseArray();
        sparseArray.put(R.id.img_view, view.findViewById(R.id.img_view));
        sparseArray.put(R.id.title_view, view.findViewById(R.id.title_view));
        return sparseArray;
    }

    @Override
    public final void bindView(Context context, View view, SparseArray<View> sparseArray) {
        TXImageView tXImageView = (TXImageView) sparseArray.get(R.id.img_view);
        TextView textView = (TextView) sparseArray.get(R.id.title_view);
        // Unlike the full-width cards, the image is requested without a target width and height,
        // because this item records no size.
        tXImageView.setImageUrl(this.imgUrl);
        textView.setText(this.title);
    }
}
