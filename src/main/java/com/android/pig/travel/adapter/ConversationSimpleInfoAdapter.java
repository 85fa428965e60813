/*
 * Supplies one conversation-list row: createView inflates the row layout, createHolder caches its
 * title and avatar views, and bindView receives that cache together with the view it came from.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.pig.travel.R;

public final class ConversationSimpleInfoAdapter extends InfoItem {
    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.adapter_conversation_list, parent, false);
    }

    @Override
    public SparseArray<View> createHolder(View view) {
        // Keyed by resource id, so bindView can fetch each child without another findViewById walk
        // over the row.
        SparseArray<View> holder = new SparseArray<View>();
        holder.put(R.id.notice_title, view.findViewById(R.id.notice_title));
        holder.put(R.id.ava_img, view.findViewById(R.id.ava_img));
        return holder;
    }

    @Override
    public void bindView(Context context, View view, SparseArray<View> holder) {
        holder.get(R.id.ava_img);
        holder.get(R.id.notice_title);

        context.getResources().getDimension(R.dimen.chat_ava_width);
    }
}
