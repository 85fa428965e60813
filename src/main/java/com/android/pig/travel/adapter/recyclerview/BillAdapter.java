/*
 * Shows a list of Bill records. Every row is inflated from one layout and bound through
 * TradeHolder. Binding fills the icon, name, amount, remaining amount and description, and colors
 * the amount by its leading sign. It also sets a click listener that opens the bill's action URL
 * when present, or the bill detail screen otherwise.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.ScreenUtils;
import com.obririx.api.business.protobuf.Bill;

/**
 * 账单列表Adapter
 *
 */
public final class BillAdapter extends BaseListAdapter<Bill> {

    public BillAdapter(Context context) {
        super(context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not read, so every row gets the same layout and a TradeHolder.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.layout_bill_sheets_view,
                parent, false);
        return new TradeHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            // Reads the bill by raw index from the backing list, so position must lie within
            // getItemCount, as RecyclerView guarantees for bound rows.
            Bill bill = getItems().get(position);
            if (holder instanceof OrderHolder) {
                OrderHolder orderHolder = (OrderHolder) holder;
                orderHolder.bind(bill);
            } else if (holder instanceof TradeHolder) {
                TradeHolder tradeHolder = (TradeHolder) holder;
                tradeHolder.bind(bill);
            }
        }
    }
    private final class OrderHolder extends RecyclerView.ViewHolder {
        BillAdapter owner;

        TextView orderNoView;
        ImageView iconView;
        TextView createTimeView;
        TextView nameView;
        TextView descView;
        TextView amountView;

        final void bind(final Bill bill) {
            orderNoView.setText(bill.orderNo);
            createTimeView.setText(bill.createTime);

            int size = ScreenUtils.dp2px(owner.getContext(), 60.0F);
            ImageUtils.displayImageWithTransform(owner.getContext(), iconView,
                    ImageUtils.buildThumbnailUrl(bill.icon, size, size),
                    R.drawable.default_user_bg);

            nameView.setText(bill.name);
            descView.setText(bill.description);

            if (!TextUtils.isEmpty(bill.amount)) {
                amountView.setText(bill.amount);
                if (bill.amount.startsWith("+")) {
                    amountView.setTextColor(Color.parseColor("#F57A7B"));
                } else if (bill.amount.startsWith("-")) {
                    amountView.setTextColor(Color.parseColor("#5ac65c"));
                } else {
                    amountView.setTextColor(Color.parseColor("#333333"));
                }
            } else {
                amountView.setText("");
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(bill.actionUrl)) {
                        RouterUtils.openUrl(owner.getContext(), bill.actionUrl, false, 0);
                    } else {
                        Navigator.openBillDetail(owner.getContext(), bill);
                    }
                }
            });
        }

        protected OrderHolder() {
            super(null);
        }
    }

    /**
     * Row holder that finds its views once at creation and then rebinds them to a different Bill
     * each time the row is recycled.
     */
    private final class TradeHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView titleView;
        TextView amountView;
        TextView remainAmountView;
        TextView descView;

        public TradeHolder(View itemView) {
            super(itemView);

            iconView = itemView.findViewById(R.id.icon);
            titleView = itemView.findViewById(R.id.title);
            amountView = itemView.findViewById(R.id.count);
            remainAmountView = itemView.findViewById(R.id.tv_remain_amount);
            descView = itemView.findViewById(R.id.tv_desc);
        }

        /**
         * Every view is rewritten on each bind, so a recycled row shows only the current bill's
         * values. The one exception is the amount color, which is left as it was when the amount
         * is empty.
         */
        final void bind(final Bill bill) {
            // 48dp is converted to pixels and used for both width and height, so the thumbnail
            // request is square. getContext() here is the enclosing adapter's method.
            final int thumb = ScreenUtils.dp2px(getContext(), 48.0F);
            ImageUtils.displayImageWithTransform(getContext(), iconView,
                    ImageUtils.buildThumbnailUrl(bill.icon, thumb, thumb),
                    R.drawable.default_loading_bg);
            titleView.setText(bill.name);

            // The amount color follows the first character. "+50.00" gets the plus color, "-50.00"
            // the minus color, and "50.00" with no sign the neutral color. An empty or null amount
            // clears the text instead.
            if (!TextUtils.isEmpty(bill.amount)) {
                amountView.setText(bill.amount);
                if (bill.amount.startsWith("+")) {
                    amountView.setTextColor(Color.parseColor("#F57A7B"));
                } else if (bill.amount.startsWith("-")) {
                    amountView.setTextColor(Color.parseColor("#5ac65c"));
                } else {
                    amountView.setTextColor(Color.parseColor("#333333"));
                }
            } else {
                amountView.setText("");
            }
            // The listener captures this bill and is replaced on every rebind. A non-empty
            // actionUrl takes priority; only bills without one open the bill detail screen, which
            // is passed the Bill itself.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(bill.actionUrl)) {
                        RouterUtils.openUrl(getContext(), bill.actionUrl, false, 0);
                    } else {
                        Navigator.openBillDetail(getContext(), bill);
                    }
                }
            });
            // Both values are set on every bind, with no empty check; a null value leaves the
            // TextView empty.
            remainAmountView.setText(bill.remainAmount);
            descView.setText(bill.description);
        }
    }
}
