/*
 * Builds the row for a text message from the view_my_text layout and reports view type 0, a value
 * no other adapter here returns. Binding the text, the long-press actions and the link handling
 * all come from TextMsgAdapter.
 */
package com.android.pig.travel.adapter.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.pig.travel.R;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

public final class MyTextMessageAdapter extends TextMsgAdapter {

    public MyTextMessageAdapter(TIMMessage message, TIMTextElem textElem) {
        super(message, textElem);
    }

    @Override
    public final View createView(Context cxt, LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.view_my_text, parent, false);
    }

    @Override
    public final int getViewType() {
        return 0;
    }
}
