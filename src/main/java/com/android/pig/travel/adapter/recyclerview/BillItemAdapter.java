/*
 * Shows the name/value lines of one bill section, one row per BillItem. BillDetailAdapter fills it
 * through replaceAll. Rows flagged as highlighted use one color for both texts, while other rows
 * use separate colors for name and value.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.obririx.api.business.protobuf.BillItem;

public final class BillItemAdapter extends BaseListAdapter<BillItem> {
    public BillItemAdapter(Context context) {
        super(context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.bill_detail_item_sub_view, parent, false);
        return new ItemHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            BillItem item = getItems().get(position);
            ItemHolder itemHolder = (ItemHolder) holder;
            itemHolder.nameView.setText(item.name);
            itemHolder.valueView.setText(item.value);
            // highlight is a nullable Boolean, and the null check runs first so unboxing never
            // meets null. Both null and false take the normal branch. Both branches set both
            // colors, so a recycled row that was highlighted is reset.
            if (item.highlight != null && item.highlight) {
                itemHolder.nameView.setTextColor(Color.parseColor("#ff1a1a"));
                itemHolder.valueView.setTextColor(Color.parseColor("#ff1a1a"));
            } else {
                itemHolder.nameView.setTextColor(Color.parseColor("#666666"));
                itemHolder.valueView.setTextColor(Color.parseColor("#333333"));
            }
        }
    }

    /**
     * Finds the two text views once per row, so binding only sets text and color.
     */
    private final class ItemHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView valueView;

        public ItemHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.name);
            valueView = itemView.findViewById(R.id.value);
        }
    }
}
