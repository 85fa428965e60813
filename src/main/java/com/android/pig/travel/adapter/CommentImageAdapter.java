/*
 * Builds square grid cells for comment photos. One constructor makes a cell that loads a thumbnail
 * URL; the other makes a cell that shows a fixed add-image drawable. The mode chosen at
 * construction is also returned as the view type, so the two kinds of cell get separate view
 * types.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.ImageUtils;

public final class CommentImageAdapter extends ItemViewCreator {

    /**
     * 1 means a cell showing imageUrl and 2 means the add-image placeholder; only the constructors
     * set it.
     */
    private int mode;

    private String imageUrl;

    private int itemSize;

    public CommentImageAdapter(int itemSize) {
        this.itemSize = itemSize;
        mode = 2;
    }

    public CommentImageAdapter(int itemSize, String imageUrl) {
        this.itemSize = itemSize;
        mode = 1;
        // The thumbnail is requested at itemSize by itemSize pixels, matching the square layout
        // params set in createView.
        this.imageUrl = ImageUtils.buildThumbnailUrl(imageUrl, itemSize, itemSize);
    }

    @Override
    public int getViewType() {
        return mode;
    }

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.layout_comment_image, parent, false);
        view.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
        return view;
    }

    @Override
    public SparseArray<View> collectViews(View view) {
        SparseArray<View> ret = new SparseArray<>();
        ret.put(R.id.comment_item_image_view, view.findViewById(R.id.comment_item_image_view));
        return ret;
    }

    @Override
    public void bindView(Context context, View view, SparseArray<View> viewSparseArray) {
        ImageView imageView = (ImageView) viewSparseArray.get(R.id.comment_item_image_view);
        // Placeholder cells never read imageUrl, which stays null for them.
        if (mode == 2) {
            imageView.setImageResource(R.drawable.comment_add_image_default);
        } else if (mode == 1) {
            ImageUtils.displayImage(imageView, imageUrl);
        }
    }
}
