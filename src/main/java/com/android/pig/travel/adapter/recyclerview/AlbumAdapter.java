/*
 * Shows a grid of album images, one per Category, with a select icon on each category that reports
 * itself selected. Each bind requests a square thumbnail sized to a quarter of the screen width,
 * using the category's name as the image source passed to ImageUtils.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.pig.travel.R;
import com.android.pig.travel.module.Category;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.ScreenUtils;
import com.android.pig.travel.view.RoundImageView;

public final class AlbumAdapter extends BaseListAdapter<Category> {

    public AlbumAdapter(Context context) {
        super(context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlbumViewHolder(
                LayoutInflater.from(context).inflate(R.layout.album_recycler_view_item_layout, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder == null) {
            return;
        }

        // Only holders of this adapter's own type are filled; any other holder is left untouched.
        if (holder instanceof AlbumViewHolder) {
            Category category = getItem(position);
            AlbumViewHolder itemHolder = (AlbumViewHolder) holder;
            // Set on every bind so a recycled cell does not keep the select icon of an item it
            // showed before.
            itemHolder.selectIcon.setVisibility(category.isSelected() ? View.VISIBLE : View.GONE);
            // The square side is a quarter of the screen width, so a 1080-pixel-wide screen
            // requests a 270×270 thumbnail; integer division drops any remainder.
            int size = ScreenUtils.getScreenWidth() / 4;
            String imgUrl = ImageUtils.buildThumbnailUrl(category.getName(), size, size);
            ImageUtils.displayImage(itemHolder.image, imgUrl);
        }
    }

    public static final class AlbumViewHolder extends RecyclerView.ViewHolder {

        ImageView selectIcon;
        RoundImageView image;

        public AlbumViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.album_item_image_view);
            selectIcon = itemView.findViewById(R.id.album_item_image_select);
        }
    }
}
