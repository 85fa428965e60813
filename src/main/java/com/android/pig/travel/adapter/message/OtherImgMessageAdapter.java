/*
 * Builds the row for a message carrying a TIMImageElem from view_other_img, with view type 3; the
 * rest of its behaviour comes from ImgMessageAdapter.
 */
package com.android.pig.travel.adapter.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.pig.travel.R;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;

public final class OtherImgMessageAdapter extends ImgMessageAdapter {

    public OtherImgMessageAdapter(TIMMessage message, TIMImageElem timImageElem) {
        super(message, timImageElem);
    }

    @Override
    public final View createView(Context cxt, LayoutInflater inflater, ViewGroup parent) {
        // Passing parent with false gives the layout its LayoutParams from parent without
        // attaching it; attaching is left to the caller.
        return inflater.inflate(R.layout.view_other_img, parent, false);
    }

    @Override
    public final int getViewType() {
        return 3;
    }
}
