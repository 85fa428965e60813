/*
 * Custom-message row that reuses CustomMessageAdapter's XML parsing and binding but inflates the
 * consultation layout, and keeps the base class-name view type.
 */
package com.android.pig.travel.adapter.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.pig.travel.R;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;

public final class ConsultationMessageAdapter extends CustomMessageAdapter {
    @Override
    public final View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.view_cousult_custom_msg, null);
    }

    public ConsultationMessageAdapter(TIMMessage message, TIMCustomElem custom) {
        super(message, custom);
    }
}
