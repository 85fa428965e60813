/*
 * Supplies square image thumbnails for a grid and opens a full image viewer when one is tapped.
 * The constructor works out the cell size once from the screen width. getView uses that size
 * twice: for the layout size of each new cell, and for the thumbnail URL it requests. A tap on any
 * cell passes every image URL to RouterUtils, along with the tapped position, so the viewer starts
 * on that image.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.ScreenUtils;
import com.obririx.api.business.protobuf.Image;

import java.util.ArrayList;
import java.util.List;

public final class CircleItemImageAdapter extends BaseAdapter {

    private Context context;
    private List<Image> images;
    /**
     * Side length in pixels of each square cell: a third of the screen width after removing 48dp
     * of spacing. For example, with a 1080px screen and dp2px returning 144, it is (1080 - 144) /
     * 3 = 312. Integer division drops any remainder.
     */
    private int itemSize;

    public CircleItemImageAdapter(Context context, List<Image> images) {
        this.context = context;
        this.images = images;
        int screenWidth = ScreenUtils.getScreenWidth();
        int itemSpacePx = ScreenUtils.dp2px(context, 48.0F);
        itemSize = (screenWidth - itemSpacePx) / 3;
    }

    @Override
    public int getCount() {
        // A null image list gives zero rows, so getView is never asked for a position in it.
        if (images != null) {
            return images.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (images != null) {
            return images.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_comment_image, parent, false);
            // The size is set only when a view is first inflated; a reused convertView keeps the
            // size it already has. AbsListView.LayoutParams suits a parent such as a GridView.
            convertView.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
            viewHolder.imageView = convertView.findViewById(R.id.comment_item_image_view);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String imageUrl = ImageUtils.buildThumbnailUrl(images.get(position).url,  itemSize,  itemSize);
        ImageUtils.displayImage(viewHolder.imageView, imageUrl);
        // The listener is set again on every bind so the captured position matches the row now
        // shown. The URL list is built at tap time from the current images.
        convertView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> imgUrls = new ArrayList<>();
                for (Image img : images) {
                    imgUrls.add(img.url);
                }
                RouterUtils.openImages(imgUrls, position);
            }
        });
        return convertView;
    }

    private final class ViewHolder {
        ImageView imageView;
    }
}
