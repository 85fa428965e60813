/*
 * Builds the row for a message carrying a TIMCustomElem, inflating view_other_custom_msg and
 * reporting view type 7, a value no other adapter here returns. The message and element go
 * unchanged to CustomMessageAdapter.
 */
package com.android.pig.travel.adapter.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.pig.travel.R;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;

public final class OtherCustomMessageAdapter extends CustomMessageAdapter {

    public OtherCustomMessageAdapter(TIMMessage message, TIMCustomElem customElem) {
        super(message, customElem);
    }

    @Override
    public final View createView(Context cxt, LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.view_other_custom_msg, parent, false);
    }

    @Override
    public final int getViewType() {
        return 7;
    }
}
