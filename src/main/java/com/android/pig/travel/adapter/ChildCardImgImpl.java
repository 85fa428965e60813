/*
 * Builds a full-width image card that shows a city name, with an optional subtitle, and routes to
 * an action URL when tapped. createView fixes the row's size and bindView loads the image at a
 * size computed the same way. The row is screen-width wide. Its height keeps a 640 by 480 aspect
 * on the width left after the view's horizontal padding.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.ScreenUtils;
import com.android.pig.travel.view.TXImageView;

public final class ChildCardImgImpl extends ItemViewCreator {
    private String actionUrl;

    private String imageUrl;

    private int imageWidth;

    private int imageHeight;

    private String cityName;

    private String subtitle;

    @Override
    public final View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.home_common_view, parent, false);
        // AbsListView params suit a row placed directly in a list. The zero sizes are replaced
        // just below.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(0, 0);
        imageWidth = ScreenUtils.getScreenWidth();
        // Example: on a 1080px screen with 16px padding on each side, the height is 480/640 of
        // 1048, which truncates to 786. The row's width stays at the full 1080.
        imageHeight = (int)(480 * 1.0f / 640 * (ScreenUtils.getScreenWidth() - view.getPaddingLeft() - view
                .getPaddingRight()));
        params.width = imageWidth;
        params.height = imageHeight;
        view.setLayoutParams(params);
        return view;
    }

    @Override
    public final SparseArray<View> collectViews(View view) {
        SparseArray<View> views = new SparseArray<>();
        views.put(R.id.tx_img_view, view.findViewById(R.id.tx_img_view));
        views.put(R.id.city, view.findViewById(R.id.city));
        return views;
    }

    @Override
    public final void bindView(final Context context, View view, SparseArray<View> views) {
        TXImageView imageView = (TXImageView) views.get(R.id.tx_img_view);
        // Recomputed here so the image loader gets the size createView gave the row, even when the
        // row was created by another instance.
        imageWidth = ScreenUtils.getScreenWidth();
        imageHeight = (int)(480 * 1.0f / 640 * (ScreenUtils.getScreenWidth() - view.getPaddingLeft() - view
                .getPaddingRight()));
        imageView.loadImage(imageUrl,R.drawable.default_loading_bg,imageWidth,imageHeight);

        TextView city = (TextView) views.get(R.id.city);
        // With an empty city name the text view is left unchanged and the subtitle is not shown.
        // The subtitle goes on a second line only alongside a city.
        if (!TextUtils.isEmpty(cityName)) {
            if (!TextUtils.isEmpty(subtitle)) {
                city.setText(cityName + "\n" + subtitle);
            } else {
                city.setText(cityName);
            }
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.openUrl(context, actionUrl, false, 0);
            }
        });
    }
}
