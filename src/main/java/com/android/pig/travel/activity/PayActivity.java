/*
 * Runs the payment screen for one order. It reads the order number, the full price and the amount
 * to collect from the launching intent, and may load the user's coupons through CouponPresenter.
 * The price breakdown is redrawn whenever a coupon radio button is checked. Pressing submit may
 * first show an order tip dialog, then asks ChargeInfoRequester for a charge for the chosen
 * channel and coupon. The charge reply either completes the order at once when the coupon covers
 * it, or hands the charge data to Pingpp, whose outcome comes back in onActivityResult; both
 * listeners registered in initViews are removed in onDestroy.
 */
package com.android.pig.travel.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pig.travel.R;
import com.android.pig.travel.auth.callback.ChargeCallback;
import com.android.pig.travel.auth.callback.CouponCallback;
import com.android.pig.travel.request.CouponPresenter;
import com.android.pig.travel.request.ChargeInfoRequester;
import com.android.pig.travel.util.StringUtils;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.util.LogUtil;
import com.android.pig.travel.util.CommonUtils;
import com.android.pig.travel.util.DialogUtils;
import com.android.pig.travel.util.Navigator;
import com.obririx.api.business.protobuf.ChargeType;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Coupon;
import com.obririx.api.business.protobuf.CouponRequest;
import com.obririx.api.business.protobuf.GetChargeResponse;
import com.pingplusplus.android.Pingpp;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付页面：选择支付方式和优惠券后发起支付
 */
public class PayActivity extends BaseActivity implements CouponCallback {

    @BindView(R.id.wx_pay)
    RadioButton wxPay;
    @BindView(R.id.alipay)
    RadioButton alipay;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.total_price_v)
    TextView totalPriceV;
    @BindView(R.id.cal_money_view)
    TextView calMoneyView;
    @BindView(R.id.coupon_money_view)
    TextView couponMoneyView;
    @BindView(R.id.pay_money_view)
    TextView payMoneyView;
    @BindView(R.id.cal_money_zone)
    View calMoneyZone;
    @BindView(R.id.submit_btn)
    View confirmBtnView;
    @BindView(R.id.coupon_zone)
    View couponZone;
    @BindView(R.id.coupon_list_zone)
    View couponListZone;
    @BindView(R.id.price_info_v)
    TextView priceInfoV;
    @BindView(R.id.wx_pay_zone)
    View wxPayZone;
    @BindView(R.id.pay_too_much_tips_view)
    TextView payTipsView;
    @BindView(R.id.no_coupon_hint_view)
    TextView noCouponView;
    @BindView(R.id.tv_3side_agreement)
    TextView threeSideView;

    // 数据
    private List<Coupon> coupons = new ArrayList<>();
    /**
     * Full order amount from the "price" extra; a coupon is usable only when its leastCost is at
     * most this value.
     */
    private float price;
    /**
     * Amount actually collected; the coupon reduction is subtracted from this, not from price.
     */
    private float deposit = 0f;
    private String orderNo;
    /**
     * Optional text from the intent; when non-empty it is shown in a dialog before every charge
     * request.
     */
    private String orderTips;
    /**
     * Coupon tagged on the checked radio button, or null; requestCharge sends it with the charge
     * request.
     */
    private Coupon selectedCoupon = null;
    /**
     * Defaults to true when the extra is absent; false skips loading coupons and shows the
     * no-coupon hint instead.
     */
    private boolean needGetCoupon;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from both singleton requesters so their callbacks stop reaching this
        // destroyed activity.
        CouponPresenter.getInstance().removeListener(this);
        ChargeInfoRequester.getInstance().removeListener(chargeCallback);
    }

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        threeSideView.setText(Html.fromHtml(getString(R.string.pay_three_side_contract)));
        orderNo = getIntentString("order_no");
        price = getIntentFloat("price");
        deposit = getIntentFloat("deposit");
        needGetCoupon = getIntent().getBooleanExtra("need_get_coupon", true);
        // A checked child counts as a coupon choice only if its tag is a Coupon. The reduction
        // applies only when price reaches leastCost: price 300 with leastCost 200 and reduceCost
        // 30 gives 30, while price 150 gives 0 though the coupon stays selected. When no view
        // matches the id, selectedCoupon keeps its previous value.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View rb = group.findViewById(checkedId);
                float reduce = 0;
                if (rb != null) {
                    Object tag = rb.getTag();
                    if (tag != null && tag instanceof  Coupon) {
                        selectedCoupon = (Coupon)tag;
                        if (price >= ((float)selectedCoupon.leastCost)) {
                            reduce = (float)selectedCoupon.reduceCost;
                        }
                    } else {
                        selectedCoupon = null;
                    }
                }
                refreshPrices(price, deposit, reduce);
            }
        });
        orderTips = getIntent().getStringExtra("key_order_tips");
        // When CommonUtils.isPackageTravel() is true the WeChat row is hidden, so Alipay or the
        // UNION fallback in requestCharge remains.
        if (CommonUtils.isPackageTravel()) {
            wxPayZone.setVisibility(View.GONE);
        }
        // Listeners are registered before loadCoupons so the start, error and loaded callbacks are
        // not missed.
        ChargeInfoRequester.getInstance().addListener(chargeCallback);
        // 加载优惠券
        CouponPresenter.getInstance().addListener(this);
        // When coupons load, prices are first drawn in onCouponsLoaded. Otherwise they are drawn
        // here with no reduction.
        if (needGetCoupon) {
            CouponPresenter.getInstance().loadCoupons();
        } else {
            refreshPrices(price, deposit, 0);
            noCouponView.setVisibility(View.VISIBLE);
            radioGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Coupon request callbacks: start shows the loading dialog, and an error replaces the content
     * with the error page.
     */
    @Override
    public void onRequestStart(Cmd cmd, Message data) {
        showLoadingDialog();
    }

    @Override
    public void onError(int errorCode, String errorMsg){
        hideLoadingDialog();
        showErrorPage(errorCode, errorMsg);
    }

    /**
     * Replaces the coupon list wholesale, rebuilds the radio buttons and redraws prices with zero
     * reduction; a reduction appears only once a coupon button is checked.
     */
    @Override
    public void onCouponsLoaded(List<Coupon> couponList) {
        hideLoadingDialog();
        hideError();
        LogUtil.log();
        coupons.clear();
        coupons.addAll(couponList);
        refreshCouponList();
        refreshPrices(price, deposit, 0);
    }

    /**
     * Checks WeChat and unchecks Alipay by hand; clicking the row when WeChat is already checked
     * does nothing.
     */
    @OnClick(R.id.wx_pay_zone)
    public void selectWxPay(View view) {
        if (!wxPay.isChecked()) {
            wxPay.setChecked(true);
            alipay.setChecked(false);
        }
    }

    @OnClick(R.id.alipay_zone)
    public void selectAlipay(View view) {
        if (!alipay.isChecked()) {
            alipay.setChecked(true);
            wxPay.setChecked(false);
        }
    }

    /**
     * Opens the three-party agreement page through Navigator's login-required URL opener.
     */
    @OnClick(R.id.tv_3side_agreement)
    public void toThreeSide() {
        Navigator.openUrlLoginRequired(this, " http://h5.tourapp.example/protocol/3sides.html");
    }

    /**
     * With non-empty orderTips the charge request waits until the tips dialog is dismissed;
     * otherwise it is sent at once.
     */
    @OnClick(R.id.submit_btn)
    public void payBtn(View view) {
        if (!TextUtils.isEmpty(orderTips)) {
            DialogUtils.showMessageDialog(getResources().getString(R.string.tips), orderTips, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    requestCharge();
                }
            }).show();
        } else {
            requestCharge();
        }
    }

    /**
     * Sends the selected coupon's card id and code, or null when none is selected. Alipay wins if
     * both channels are checked, and UNION is used when neither is.
     */
    private void requestCharge() {
        CouponRequest reqCoupon = null;
        if (selectedCoupon != null) {
            reqCoupon = new CouponRequest(selectedCoupon.cardId, selectedCoupon.couponCode);
        }
        // 获得ping++支付串
        if (alipay.isChecked()) {
            ChargeInfoRequester.getInstance().getChargeInfo(orderNo, ChargeType.ALIPAY, reqCoupon);
        } else if (wxPay.isChecked()) {
            ChargeInfoRequester.getInstance().getChargeInfo(orderNo, ChargeType.WX, reqCoupon);
        } else {
            ChargeInfoRequester.getInstance().getChargeInfo(orderNo, ChargeType.UNION, reqCoupon);
        }
    }

    /**
     * Handles the Pingpp result. Only RESULT_OK with data is inspected, and pay_result picks one
     * of four message dialogs; any other string shows nothing. Only the success dialog finishes
     * the activity, returning order_no with RESULT_OK when it is dismissed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if(data != null && resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                String extraMsg = data.getExtras().getString("extra_msg"); // 附加信息
                LogUtil.log();
                Dialog dialog = null;
                if ("success".equals(result)) {
                    dialog = DialogUtils.showMessageDialog(getString(R.string.pay_tips), getResources().getString(R.string.pay_succ), null);
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            Intent intent = new Intent();
                            intent.putExtra("order_no", orderNo);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    });
                } else if ("fail".equals(result)) {
                    dialog = DialogUtils.showMessageDialog(getString(R.string.pay_tips), getString(R.string.pay_failed), null);
                } else if ("cancel".equals(result)) {
                    dialog = DialogUtils.showMessageDialog(getString(R.string.pay_tips), getString(R.string.pay_cancel), null);
                } else if ("invalid".equals(result)) {
                    dialog = DialogUtils.showMessageDialog(getString(R.string.pay_tips), getString(R.string.pay_error), null);
                }
                if (dialog != null) {
                    dialog.show();
                }
            }
        }
    }

    /**
     * 刷新金额信息
     * @param price 比例购金额是总金额
     * @param deposit 实际收取金额。
     */
    private void refreshPrices(float price, float deposit, float couponReduce) {
        totalPriceV.setText(getString(R.string.price_yuan, StringUtils.formatFloat(price)));
        // 实际收取金额少于总金额时，显示出支付金额的计算
        if (deposit < price) {
            calMoneyZone.setVisibility(View.VISIBLE);
            // Shows the collected share as a rounded percentage; adding 0.5 before the int cast
            // rounds to nearest, so price 1000 and deposit 300 give "1000x30%=300元".
            calMoneyView.setText(StringUtils.formatFloat(price) + "x" + ((int)(0.5 + deposit * 1.0f / price * 100f)) + "%"
                            + "=" + StringUtils.formatFloat(this.deposit) + "元");
        } else {
            calMoneyZone.setVisibility(View.GONE);
        }
        // 设置优惠券信息
        if (couponReduce == 0) {
            couponMoneyView.setText(getString(R.string.not_use_coupon));
        } else {
            couponListZone.setVisibility(View.VISIBLE);
            couponZone.setVisibility(View.VISIBLE);
            couponMoneyView.setText(Html.fromHtml(getString(R.string.coupon_money, StringUtils.formatFloat(couponReduce))));
        }
        // Payable amount is deposit minus the reduction, floored at zero: deposit 20 with a 30
        // reduction pays 0.
        float pay = deposit - couponReduce;
        if (pay < 0) {
            pay = 0;
        }
        payMoneyView.setText(Html.fromHtml(getString(R.string.pay_subscription, StringUtils.formatFloat(pay))));
        priceInfoV.setText(Html.fromHtml(getString(R.string.pay_money, StringUtils.formatFloat(pay))));
        // 支付金额超过5000时显示提示
        if (pay > 5000) {
            payTipsView.setVisibility(View.VISIBLE);
        } else {
            payTipsView.setVisibility(View.GONE);
        }

    }

    /**
     * An empty list shows the no-coupon hint, hides the group and returns before any buttons are
     * built.
     */
    private void refreshCouponList() {
        if (coupons.size() == 0) {
            noCouponView.setVisibility(View.VISIBLE);
            radioGroup.setVisibility(View.GONE);
            return;
        }
        couponListZone.setVisibility(View.VISIBLE);
        radioGroup.setVisibility(View.VISIBLE);
        noCouponView.setVisibility(View.GONE);

        int count = radioGroup.getChildCount();
        for (int i = 1; i < count; i++) {
            radioGroup.removeViewAt(i);
        }
        count = coupons.size();
        for (int i = 0; i < count; i++) {
            Coupon coupon = coupons.get(i);
            RadioButton rButton = (RadioButton)layoutInflater.inflate(R.layout.view_radio, null);
            // Ids are list positions 0..n-1; the listener looks the checked id up in the group to
            // fetch the Coupon tag.
            rButton.setId(i);
            rButton.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            rButton.setText(Html.fromHtml(getString(R.string.coupon_title,
                    StringUtils.formatFloat(coupon.reduceCost), StringUtils.formatFloat(coupon.leastCost))));
            rButton.setButtonDrawable(R.drawable.hui_radio_btn);
            // Coupons whose leastCost exceeds price are disabled so they cannot be checked: price
            // 150 disables a coupon with leastCost 200.
            if (coupon.leastCost <= price) {
                rButton.setEnabled(true);
            } else {
                rButton.setEnabled(false);
            }
            rButton.setTag(coupons.get(i));
            // 未达到使用门槛的优惠券不可选
            if (price < coupon.leastCost) {
                rButton.setEnabled(false);
            }
            radioGroup.addView(rButton);
        }
    }

    /**
     * Held in a field so the same instance that was registered in initViews can be removed in
     * onDestroy.
     */
    private ChargeCallback chargeCallback = new ChargeCallback() {
        @Override
        public void onRequestStart(Cmd cmd, Message data) {
            showLoadingDialogWithText("支付中");
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            hideLoadingDialog();
            // Charge errors show a toast rather than the error page, so the user stays on the
            // payment form.
            ToastUtils.showToast(context, errorMsg);
        }

        @Override
        public void onChargeLoaded(GetChargeResponse response) {
            // With couponFullPay, Pingpp is skipped and the success dialog finishes the activity
            // with order_no exactly as a successful Pingpp result does.
            if (response.couponFullPay) {
                hideLoadingDialog();
                Dialog dialog = DialogUtils.showMessageDialog(getString(R.string.pay_tips), getResources().getString(R.string.pay_succ), null);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        Intent intent = new Intent();
                        intent.putExtra("order_no", orderNo);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                });
                dialog.show();
            } else {
                LogUtil.log();
                hideLoadingDialog();
                // Launches the Pingpp payment with the server's charge data; the outcome arrives
                // in onActivityResult under Pingpp.REQUEST_CODE_PAYMENT.
                Pingpp.createPayment(PayActivity.this, response.chargeInfo);
            }
        }
    };
}
