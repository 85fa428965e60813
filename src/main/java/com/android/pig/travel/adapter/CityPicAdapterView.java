/*
 * Shows a destination picture with its name. The image URL is built once in the constructor for a
 * caller-given width and a height from the img_height dimension. bindView sizes the image view to
 * exactly those two values so that the loaded image matches the view. isEnabled reports the row as
 * enabled.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.SystemUtils;
import com.android.pig.travel.view.RoundImageView;

public final class CityPicAdapterView extends ItemViewCreator {
    private String imageUrl;
    private String title;
    private int imageHeight;
    private int imageWidth;

    public CityPicAdapterView(String imgUrl, String name, int width) {
        title = name;
        imageWidth = width;
        // The height comes from resources and not from the width, so the image's aspect depends on
        // what the caller passes. Example: width 300 with a 200px dimension requests a 300 by 200
        // image.
        imageHeight = SystemUtils.getDimensionPixelSize(R.dimen.img_height);
        imageUrl = ImageUtils.buildImageUrl(imgUrl, imageWidth, imageHeight, false);
    }

    @Override
    public final View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.adapter_city_pic, parent, false);
    }

    @Override
    public final SparseArray<View> collectViews(View view) {
        SparseArray<View> views = new SparseArray();
        views.put(R.id.img_view, view.findViewById(R.id.img_view));
        views.put(R.id.destnation_name, view.findViewById(R.id.destnation_name));
        return views;
    }

    @Override
    public final void bindView(final Context context, View view, SparseArray<View> views) {
        RoundImageView imageView = (RoundImageView) views.get(R.id.img_view);
        TextView nameTextView = (TextView) views.get(R.id.destnation_name);
        nameTextView.setText(title);

        // The params are edited and set back because a recycled view may still carry the size of
        // another item.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = imageWidth;
        params.height = imageHeight;
        imageView.setLayoutParams(params);

        ImageUtils.displayImageDefault(imageView, imageUrl);
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
