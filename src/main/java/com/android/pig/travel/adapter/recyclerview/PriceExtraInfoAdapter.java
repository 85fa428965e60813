/*
 * Shows a price's extra information as rows of title and content text, one row for each item.
 * Binding skips a null holder or a null item and leaves the row's views as they were.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.obririx.api.business.protobuf.PriceExtraInfo;

public final class PriceExtraInfoAdapter extends BaseListAdapter<PriceExtraInfo> {

    public PriceExtraInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_price_extra_info,
                parent, false);
        return new PriceExtraInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        PriceExtraInfoViewHolder viewHolder = (PriceExtraInfoViewHolder) holder;
        PriceExtraInfo info = getItem(position);
        // With a null item nothing is cleared, so the row keeps the text from its previous bind.
        if (info != null) {
            viewHolder.titleView.setText(info.title);
            viewHolder.contentView.setText(info.content);
        }
    }

    private final class PriceExtraInfoViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView contentView;

        public PriceExtraInfoViewHolder(View itemView) {
            super(itemView);
            // The title is shown in the view with id tv_name, and the content in tv_content.
            titleView = itemView.findViewById(R.id.tv_name);
            contentView = itemView.findViewById(R.id.tv_content);
        }
    }
}
