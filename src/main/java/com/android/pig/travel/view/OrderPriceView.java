/*
 * Shows one selectable price option as a check box, a title and a price string inflated from a
 * layout, and also carries an integer amount that is set and read separately from the displayed
 * text.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.pig.travel.R;

public final class OrderPriceView extends RelativeLayout {
    private CheckBox radioButton;
    private TextView titleView;
    private TextView priceView;

    /**
     * This value has no link to the price text; setPrice never changes it.
     */
    int amount;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public OrderPriceView(Context context) {
        super(context);
        inflate(getContext(), R.layout.order_price_view, this);
        radioButton = findViewById(R.id.radio);
        titleView = findViewById(R.id.title);
        priceView = findViewById(R.id.price);
    }

    public void setChecked(boolean checked) {
        radioButton.setChecked(checked);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setPrice(String price) {
        priceView.setText(price);
    }
}
