/*
 * Shows journey images as equal square tiles, three across, and handles taps on them. Each holder
 * owns one CustomClickListener created with it. Bind loads the thumbnail and writes the current
 * item and position into that listener, so the listener attached in the constructor acts on
 * whatever the tile now shows. A tap opens the item's action URL if it has one; otherwise it opens
 * an image viewer over every image URL in the adapter, starting at the tapped position.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.ScreenUtils;
import com.obririx.api.business.protobuf.JourneyImageItem;

import java.util.ArrayList;
import java.util.List;

public final class MultiImageAdapter extends BaseListAdapter<JourneyImageItem> {

    public MultiImageAdapter(Context context) {
        super(context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.item_multi_image, parent, false);
        // Every holder gets its own listener because the listener stores per-row state that a
        // shared instance would overwrite.
        return new MultiImageViewHolder(view, new CustomClickListener());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            return;
        }

        MultiImageViewHolder multiImageViewHolder = (MultiImageViewHolder) holder;
        JourneyImageItem image = getItem(position);
        // A null item is skipped, so the tile keeps the image and listener state from its last
        // bind.
        if (image != null) {
            multiImageViewHolder.bind(image, position);
        }
    }

    private final class MultiImageViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        CustomClickListener clickListener;
        int width;
        int height;

        public MultiImageViewHolder(View itemView, CustomClickListener clickListener) {
            super(itemView);

            image = itemView.findViewById(R.id.iv_image);

            // The tile side is the screen width minus four 16 dp gaps, split three ways; for
            // example, 1080 px at density 3 gives (1080 - 192) / 3 = 296 px.
            width = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(16.0F) * 4) / 3;
            height = width;

            image.getLayoutParams().height = height;
            image.getLayoutParams().width = width;
            // The item view's width is set as well, so the row container matches the square image
            // tile.
            itemView.getLayoutParams().width = width;

            this.clickListener = clickListener;
            itemView.setOnClickListener(this.clickListener);
        }

        public final void bind(JourneyImageItem image, int position) {
            String url = ImageUtils.buildThumbnailUrl(image.url, width, height);
            ImageUtils.displayImageWithPlaceholder(getContext(), this.image, url);

            // Written on every bind because the holder, and so this listener, is reused for other
            // positions.
            this.clickListener.item = image;
            this.clickListener.position = position;
        }
    }

    /**
     * A non-static inner class, so onClick can reach the adapter's context and its full item list.
     */
    private class CustomClickListener implements View.OnClickListener {

        int position;
        JourneyImageItem item;

        @Override
        public void onClick(View v) {
            if (item != null) {
                if (!TextUtils.isEmpty(item.actionUrl)) {
                    RouterUtils.openUrl(getContext(), item.actionUrl, false, 0);
                } else {
                    // The URL list is built from the same list and in the same order, so the
                    // stored position points at the tapped image; tapping the third tile opens the
                    // viewer at index 2.
                    List<JourneyImageItem> imageItemList = getItems();
                    if (imageItemList != null) {
                        List<String> images = new ArrayList<>();
                        for (JourneyImageItem imageItem : imageItemList) {
                            images.add(imageItem.url);
                        }
                        Navigator.openImageViewer(getContext(), images, position);
                    }
                }
            }
        }
    }
}
