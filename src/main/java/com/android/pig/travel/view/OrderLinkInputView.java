/*
 * Contact form inflated from a layout, with a country-code label, a phone field and a name field.
 * Getters read whatever text is on screen at call time, and setters prefill it. Tapping the
 * country code opens the country selection screen through RouterUtils, and this view exposes only
 * setCountryCode for writing a chosen code back.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.activity.BaseActivity;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.StringUtils;

public class OrderLinkInputView extends LinearLayout {
    private EditText phoneView;
    private EditText nameView;
    private TextView countryCodeView;

    public OrderLinkInputView(Context context) {
        super(context);
        initView(context);
    }

    public OrderLinkInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrderLinkInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        inflate(context, R.layout.layout_order_link_input, this);

        phoneView = findViewById(R.id.link_phone_view);
        nameView = findViewById(R.id.link_name_view);
        countryCodeView = findViewById(R.id.country_code);
        countryCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterUtils.openUrl(BaseActivity.getCurrent(), RouterUtils
                        .buildUrl("inner://", "select_country", null), true, 0);
            }
        });
    }

    public final void setCountryCode(String areaCodeId) {
        countryCodeView.setText(areaCodeId);
    }

    /**
     * Returns the displayed label text, so it reflects the last setCountryCode call or the
     * layout's initial text.
     */
    public final String getCountryCode() {
        return countryCodeView.getText().toString();
    }

    public final String getPhone() {
        return phoneView.getText().toString();
    }

    public final String getName() {
        return nameView.getText().toString();
    }

    public final void setPhone(String phone) {
        phoneView.setText(phone);
    }

    public final void setName(String linkName) {
        nameView.setText(linkName);
    }

    /**
     * Reads both fields at call time and combines them with StringUtils.joinWithDash.
     */
    public final String getFullPhone() {
        return StringUtils.joinWithDash(getCountryCode(), getPhone());
    }
}
