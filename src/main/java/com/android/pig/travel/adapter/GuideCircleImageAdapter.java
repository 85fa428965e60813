/*
 * Shows a list of image URL strings as small thumbnails, with a placeholder while each loads. Each
 * cell keeps the size from its inflated layout. The requested thumbnail size is a fixed 48dp, not
 * a share of the screen width. No tap handling is attached.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.ScreenUtils;

import java.util.List;

public final class GuideCircleImageAdapter extends BaseAdapter {

    private Context context;
    private List<String> urls;

    public GuideCircleImageAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        // A null URL list yields zero rows, so getView is only called when the list exists.
        if (urls != null) {
            return urls.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (urls != null) {
            return urls.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GuideCircleImageAdapter.ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new GuideCircleImageAdapter.ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.guide_detail_circle_item_view, parent, false);
            viewHolder.imageView = convertView.findViewById(R.id.image_view);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GuideCircleImageAdapter.ViewHolder) convertView.getTag();
        }
        // Recomputed on every bind, and the same value is used for width and height, so every
        // request asks for a square 48dp thumbnail.
        int itemSize = ScreenUtils.dp2px(context, 48.0F);
        String imageUrl = ImageUtils.buildThumbnailUrl(urls.get(position),  itemSize,  itemSize);
        // Uses the loader variant that takes the context and shows a placeholder, unlike the plain
        // displayImage call used elsewhere.
        ImageUtils.displayImageWithPlaceholder(context, viewHolder.imageView, imageUrl);
        return convertView;
    }

    private final class ViewHolder {
        ImageView imageView;
    }
}
