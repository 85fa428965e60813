/*
 * Builds one full-width home-list card for a guide. The constructor copies the guide's name,
 * intro, background image and action URL. createView inflates the card and sizes it, findViews
 * collects its four child views by id, and bindView fills them and makes the whole card open the
 * action URL. createView keeps the computed width and height in fields so that bindView can
 * request an image of exactly the card's size.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.ScreenUtils;
import com.android.pig.travel.view.TXImageView;
import com.obririx.api.business.protobuf.Guide;

public final class GuiderViewCreator extends BaseListItem {
String actionUrl;
/**
 * itemWidth and itemHeight are set only by createView. On an instance whose createView has not
 * run, they are still 0 when bindView passes them to loadImage.
 */
private int itemWidth;
private String name;
private String intro;
private String address;
private String bgImgUrl;
Guide guide;
private int itemHeight;

public GuiderViewCreator(Guide guide) {
    this.name = guide.name;
    this.intro = guide.intro;
    this.address = guide.address;
    this.bgImgUrl = guide.bgImg;
    this.actionUrl = guide.actionUrl;
    this.guide = guide;
}

@Override
public final View createView(Context context, LayoutInflater layoutInflater) {
    // Inflating with a null parent drops the layout root's own layout params, so explicit
    // AbsListView params are set below.
    View view = layoutInflater.inflate(R.layout.home_guide, null);
    AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(0, 0);
    layoutParams.width = ScreenUtils.getScreenWidth();
    this.itemWidth = layoutParams.width;
    // 4:3 aspect ratio based on the width inside the padding
    layoutParams.height = (int) ((((float) ((ScreenUtils.getScreenWidth() - view.getPaddingLeft()) - view.getPaddingRight())) * 480.0f) / 640.0f);
    // Example: a 1080 px screen with 16 px padding on each side gives a height of 1048 * 480 / 640
    // = 786, while the width stays the full 1080.
    this.itemHeight = layoutParams.height;
    view.setLayoutParams(layoutParams);
    return view;
}

@Override
public final SparseArray<View> findViews(View view) {
    SparseArray<View> sparseArray = new SparseArray();
    sparseArray.put(R.id.tx_img_view, view.findViewById(R.id.tx_img_view));
    sparseArray.put(R.id.guide_name, view.findViewById(R.id.guide_name));
    sparseArray.put(R.id.city, view.findViewById(R.id.city));
    sparseArray.put(R.id.desc, view.findViewById(R.id.desc));
    return sparseArray;
}

@Override
public final void bindView(final Context context, View view, SparseArray<View> sparseArray) {
    ((TXImageView) sparseArray.get(R.id.tx_img_view)).loadImage(this.bgImgUrl, R.drawable.default_loading_bg, this.itemWidth, this.itemHeight);
    ((TextView) sparseArray.get(R.id.guide_name)).setText(this.name);
    ((TextView) sparseArray.get(R.id.city)).setText(this.guide.address);
    ((TextView) sparseArray.get(R.id.desc)).setText(this.intro);
    // A tap anywhere on the card routes to actionUrl. The field is read at click time, so a later
    // change to actionUrl takes effect without a rebind.
    view.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View clickedView) {
            RouterUtils.openUrl(context, GuiderViewCreator.this.actionUrl, false, 0);
        }
    });
}
}
