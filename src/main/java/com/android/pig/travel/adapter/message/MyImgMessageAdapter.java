/*
 * Variant of the image row that inflates the layout for your own images and reports a fixed view
 * type, keeping all parsing, binding, click and forward behaviour from ImgMessageAdapter.
 */
package com.android.pig.travel.adapter.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.pig.travel.R;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;

public final class MyImgMessageAdapter extends ImgMessageAdapter {
    public MyImgMessageAdapter(TIMMessage message, TIMImageElem custom) {
        super(message, custom);
    }

    @Override
    public final View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.view_my_img, parent, false);
    }

    @Override
    public final int getViewType() {
        return 2;
    }
}
