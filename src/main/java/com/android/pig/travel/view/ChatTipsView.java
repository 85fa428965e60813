/*
 * Item creator that shows one fixed tip string. createView inflates the tips layout, and
 * collectViews stores its text view in a SparseArray under that view's id. bindView looks the view
 * up there and sets the text given to the constructor.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.ItemViewCreator;

public final class ChatTipsView extends ItemViewCreator {

    private String tipsText;

    public ChatTipsView(String tips) {
        this.tipsText = tips;
    }

    @Override
    public final View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        // Inflated with no parent, so the root's XML layout params are not applied when the row is
        // created.
        return inflater.inflate(R.layout.view_chat_tips, null);
    }

    @Override
    public final SparseArray<View> collectViews(View convertView) {
        SparseArray<View> holder = new SparseArray<>();
        holder.put(R.id.tips_view, convertView.findViewById(R.id.tips_view));
        return holder;
    }

    @Override
    public final void bindView(Context context, View convertView, SparseArray<View> holder) {
        TextView tips = (TextView) holder.get(R.id.tips_view);
        tips.setText(tipsText);
    }
}
