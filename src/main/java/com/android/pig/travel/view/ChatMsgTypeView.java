/*
 * Item creator for one chat message-type entry, shown as an icon and a label. The constructor
 * resolves both from resource ids once through the app instance. createView inflates the row,
 * collectViews stores its image and name views in a SparseArray keyed by their view ids, and
 * bindView reads them back from that holder. The keys must match between collectViews and
 * bindView.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.R;
import com.android.pig.travel.adapter.ItemViewCreator;

public final class ChatMsgTypeView extends ItemViewCreator {
    private Drawable icon;
    private String label;

    public ChatMsgTypeView(int iconId, int labelId) {
        this.icon = AstApp.getInstance().getResources().getDrawable(iconId);
        this.label = AstApp.getInstance().getString(labelId);
    }

    @Override
    public final View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout params and whatever displays the
        // row adds it.
        return inflater.inflate(R.layout.chat_msg_type_adapter, parent, false);
    }

    @Override
    public final SparseArray<View> collectViews(View convertView) {
        SparseArray<View> holder = new SparseArray<>();
        holder.put(R.id.img_id, convertView.findViewById(R.id.img_id));
        holder.put(R.id.name_id, convertView.findViewById(R.id.name_id));
        return holder;
    }

    @Override
    public final void bindView(Context context, View convertView, SparseArray<View> holder) {
        ImageView imageView = (ImageView) holder.get(R.id.img_id);
        TextView nameText = (TextView) holder.get(R.id.name_id);

        imageView.setImageDrawable(icon);
        nameText.setText(label);
    }
}
