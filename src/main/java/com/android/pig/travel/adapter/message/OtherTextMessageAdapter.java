/*
 * Builds the row for a text message from the view_other_text layout with view type 1.
 * TextMsgAdapter binds the text, routes http and https links to Navigator, and offers copy,
 * forward and favorite on long press.
 */
package com.android.pig.travel.adapter.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.pig.travel.R;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

/**
 * A subclass of the{@link BaseMessageAdapter} represents a regular text message.
 */
public final class OtherTextMessageAdapter extends TextMsgAdapter {

    public OtherTextMessageAdapter(TIMMessage message, TIMTextElem textElem) {
        super(message, textElem);
    }


    @Override
    public final View createView(Context cxt, LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.view_other_text, parent, false);
    }

    @Override
    public final int getViewType() {
        return 1;
    }
}
