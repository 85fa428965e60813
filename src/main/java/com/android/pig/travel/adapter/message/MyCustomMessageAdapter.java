/*
 * Variant of the custom-message row that inflates the layout for your own messages and uses a
 * fixed view type instead of the class-name hash, so these rows are recycled among themselves.
 */
package com.android.pig.travel.adapter.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.pig.travel.R;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;

public final class MyCustomMessageAdapter extends CustomMessageAdapter {
    public MyCustomMessageAdapter(TIMMessage message, TIMCustomElem custom) {
        super(message, custom);
    }

    @Override
    public final View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.view_my_custom_msg, parent, false);
    }

    @Override
    public final int getViewType() {
        return 6;
    }
}
