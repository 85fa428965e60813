/*
 * Runs a live price calculator: each edit of the price field recomputes the service charge and the
 * total and shows both, and emptying the field blanks them. The fee itself comes from
 * CommonUtils.calculateServiceFee. Both values are floored to whole units, and input that cannot
 * be parsed gives a charge of zero. Tapping the service charge title opens the charge rules page.
 */
package com.android.pig.travel.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.CommonUtils;
import com.android.pig.travel.util.RouterUtils;

public class CalculatePriceActivity extends ToolbarActivity {

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_calculate_price;
    }

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        final EditText priceInput = findViewById(R.id.original_price_input);
        priceInput.requestFocus();

        // 输入框默认聚焦并弹起键盘
        priceInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftInput(priceInput);
            }
        }, 200);

        final TextView finalPrice = findViewById(R.id.final_price);
        final TextView serviceCharge = findViewById(R.id.service_charge);

        priceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The charge is computed first because the total adds it. For example, with input
                // "100.5" and a fee of 5.3 from calculateServiceFee, service is 5.0 and the total
                // is floor(105.5) = 105.0, shown as "105.0".
                if (!TextUtils.isEmpty(charSequence)) {
                    double service = calculateServiceCharge(charSequence.toString());
                    double finalCost = calculateFinalPrice(charSequence.toString(), service);
                    finalPrice.setText(String.valueOf(finalCost));
                    serviceCharge.setText(String.valueOf(service));
                } else {
                    finalPrice.setText("");
                    serviceCharge.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        findViewById(R.id.service_charge_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterUtils.openUrl(CalculatePriceActivity.this, "http://h5.tourapp.example/chargeRule.html", false, 0);
            }
        });
    }

    /**
     * 支付费用 = 产品金额（人民币）＋服务费（人民币），向下取整
     */
    private static double calculateFinalPrice(String price, double service) {
        // Unparsable input such as "." or "1e" leaves the total at 0.0. Floor rounds toward
        // negative infinity, so -1.5 gives -2.0.
        double finalPrice = 0;
        try {
            finalPrice = Double.valueOf(price) + service;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return Math.floor(finalPrice);
    }

    /**
     * 服务费（人民币），向下取整；输入无法解析时为0
     */
    static double calculateServiceCharge(String price) {
        // Parsed as a float here but as a double in calculateFinalPrice. A parse failure or an
        // exception from calculateServiceFee leaves the charge at 0.
        double charge = 0;
        try {
            charge = CommonUtils.calculateServiceFee(Float.valueOf(price));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return Math.floor(charge);
    }
}
