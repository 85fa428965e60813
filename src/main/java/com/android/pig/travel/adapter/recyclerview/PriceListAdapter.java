/*
 * Lists JourneyPrice quotes as rows from item_price_list showing name, description and a formatted
 * price, and reports taps and long presses on a row to one optional PriceListener. A tap passes
 * only the quote, and a long press passes the quote and its position as bound. Both handlers are
 * replaced on each bind and read the listener field at the moment of the gesture, so setListener
 * may come before or after binding.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.StringUtils;
import com.obririx.api.business.protobuf.JourneyPrice;

/**
 * 报价列表
 */
public final class PriceListAdapter extends BaseListAdapter<JourneyPrice> {

    private PriceListener listener;

    public PriceListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_price_list, parent, false);
        return new PriceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final PriceViewHolder viewHolder = (PriceViewHolder) holder;
        final JourneyPrice data = getItem(position);

        viewHolder.nameView.setText(data.name);
        viewHolder.descView.setText(data.description);
        // The price goes through StringUtils.formatFloat and is then placed as the single argument
        // of the price_desc format string, so the surrounding wording comes from resources while
        // the number comes from the data.
        viewHolder.priceView.setText(getContext().getResources().getString(R.string.price_desc, StringUtils.formatFloat(data.price)));

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onPriceClick(data);
                }
            }
        });

        // The long press is consumed while a listener is set, so lifting the finger does not also
        // fire the normal click and onPriceClick.
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (listener != null) {
                    // The index is the position given to this bind, captured when the handler was
                    // created.
                    listener.onPriceLongClick(data, position);
                }
                return listener != null;
            }
        });

    }

    private final class PriceViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView descView;
        TextView priceView;

        public PriceViewHolder(View itemView) {
            super(itemView);

            this.nameView = itemView.findViewById(R.id.tv_price_name);
            this.descView = itemView.findViewById(R.id.tv_price_desc);
            this.priceView = itemView.findViewById(R.id.tv_price);
        }
    }

    public void setListener(PriceListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks receive the same JourneyPrice object that was bound to the row.
     */
    public interface PriceListener {
        void onPriceLongClick(JourneyPrice data, int index);

        void onPriceClick(JourneyPrice data);
    }
}
