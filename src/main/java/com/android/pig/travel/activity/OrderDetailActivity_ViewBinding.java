/*
 * Binds OrderDetailActivity's view fields and click handlers from a source view, and undoes that
 * binding in unbind. The constructor looks up each view by id with Butter Knife's Utils, which
 * throw when a required view is missing or has the wrong type. The quoted descriptions only feed
 * that error message. Seven views get a DebouncingOnClickListener that forwards to an activity
 * method, and each is kept in its own field so unbind can detach it. unbind runs once: it nulls
 * the activity's fields and the listeners, and a second call throws.
 */
package com.android.pig.travel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.pig.travel.R;
import com.android.pig.travel.view.ContactGuideView;
import com.android.pig.travel.view.JourneyCoverView;
import com.android.pig.travel.view.OrderDetailShareCarView;
import com.android.pig.travel.view.OrderItineraryView;
import com.android.pig.travel.view.ProcessView;
import com.android.pig.travel.view.ReceiverInfoView;
import com.android.pig.travel.view.RemarkItemView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private OrderDetailActivity target;

    /**
     * These views hold click listeners and are kept only so unbind can clear them.
     */
    private View viewRefresh;
    private View viewContract;
    private View viewFeeZone;
    private View viewRefundRuleZone;
    private View viewEditArea;
    private View viewCashPayZone;
    private View viewThreeSide;

    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a click handler, or a handler alone.
        View view;
        target.journeyStateV = Utils.findRequiredViewAsType(source, R.id.journey_state_v, "field 'journeyStateV'", TextView.class);
        target.totalPriceV = Utils.findRequiredViewAsType(source, R.id.total_price_v, "field 'totalPriceV'", TextView.class);
        target.refundRuleV = Utils.findRequiredViewAsType(source, R.id.refund_rule_v, "field 'refundRuleV'", TextView.class);
        target.journeyCoverV = Utils.findRequiredViewAsType(source, R.id.journey_cover_v, "field 'journeyCoverV'", JourneyCoverView.class);
        target.orderNoView = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'orderNoView'", TextView.class);
        // refreshBtn is a plain View field, so no type check is done.
        view = Utils.findRequiredView(source, R.id.ic_refresh, "field 'refreshBtn' and method 'refreshOrder'");
        target.refreshBtn = view;
        viewRefresh = view;
        // The debouncing listener ignores a click that comes too soon after the last one, so a
        // fast double tap calls refreshOrder only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.refreshOrder(v);
            }
        });
        target.orderStateTipsTV = Utils.findRequiredViewAsType(source, R.id.order_detail_state_tips_tv, "field 'orderStateTipsTV'", TextView.class);
        target.remarkView = Utils.findRequiredViewAsType(source, R.id.order_detail_remark_view, "field 'remarkView'", RemarkItemView.class);
        target.cashPay = Utils.findRequiredViewAsType(source, R.id.cash_pay_count, "field 'cashPay'", TextView.class);
        target.btnZone = Utils.findRequiredView(source, R.id.btn_zone, "field 'btnZone'");
        target.couponZone = Utils.findRequiredView(source, R.id.coupon_zone, "field 'couponZone'");
        target.orderProcessView = Utils.findRequiredViewAsType(source, R.id.order_process_v, "field 'orderProcessView'", ProcessView.class);
        target.calMoneyView = Utils.findRequiredViewAsType(source, R.id.cal_money_view, "field 'calMoneyView'", TextView.class);
        target.priceInfoV = Utils.findRequiredViewAsType(source, R.id.price_info_v, "field 'priceInfoV'", TextView.class);
        target.couponMoneyView = Utils.findRequiredViewAsType(source, R.id.coupon_money_view, "field 'couponMoneyView'", TextView.class);
        target.contactView = Utils.findRequiredViewAsType(source, R.id.contact_view, "field 'contactView'", ContactGuideView.class);
        target.mTripListLayout = Utils.findRequiredViewAsType(source, R.id.trip_list_layout, "field 'mTripListLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.order_detail_contract, "field 'contractView' and method 'toContract'");
        // castView checks the view already found against TextView, so one lookup serves both the
        // field and the listener.
        target.contractView = Utils.castView(view, R.id.order_detail_contract, "field 'contractView'", TextView.class);
        viewContract = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toContract(v);
            }
        });
        target.feeView = Utils.findRequiredViewAsType(source, R.id.fee_money_view, "field 'feeView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fee_zone, "field 'feeZone' and method 'toFeeDetail'");
        target.feeZone = view;
        viewFeeZone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // toFeeDetail takes no argument, so the clicked view is not passed on.
                target.toFeeDetail();
            }
        });
        target.iconHelp = Utils.findRequiredViewAsType(source, R.id.cash_pay_ic_help, "field 'iconHelp'", ImageView.class);
        target.mOrderShareDetailView = Utils.findRequiredViewAsType(source, R.id.share_order_link_user_view, "field 'mOrderShareDetailView'", OrderDetailShareCarView.class);
        target.mOrderItineraryView = Utils.findRequiredViewAsType(source, R.id.order_detail_itinerary_view, "field 'mOrderItineraryView'", OrderItineraryView.class);
        target.mReceiverInfoView = Utils.findRequiredViewAsType(source, R.id.order_detail_receiver_view, "field 'mReceiverInfoView'", ReceiverInfoView.class);
        view = Utils.findRequiredView(source, R.id.cash_pay_zone, "field 'remainMoneyView' and method 'showRemainMoney'");
        target.remainMoneyView = view;
        viewCashPayZone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showRemainMoney(v);
            }
        });
        target.depositView = Utils.findRequiredView(source, R.id.deposit_view, "field 'depositView'");
        view = Utils.findRequiredView(source, R.id.tv_3side_agreement, "field 'threeSideView' and method 'toThreeSide'");
        target.threeSideView = Utils.castView(view, R.id.tv_3side_agreement, "field 'threeSideView'", TextView.class);
        viewThreeSide = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Like toFeeDetail, toThreeSide is called without the clicked view.
                target.toThreeSide();
            }
        });
        // edit_area and refund_rule_zone bind only a method: no activity field is set, so unbind
        // nulls none for them.
        view = Utils.findRequiredView(source, R.id.edit_area, "method 'modifyPrice'");
        viewEditArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.modifyPrice(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.refund_rule_zone, "method 'seeRefundRule'");
        viewRefundRuleZone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.seeRefundRule(v);
            }
        });
    }

    @Override
    public void unbind() {
        OrderDetailActivity target = this.target;
        // A second call throws here, before it could reach the listener views already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is nulled, so the activity stops holding its views.
        target.journeyStateV = null;
        target.totalPriceV = null;
        target.refundRuleV = null;
        target.journeyCoverV = null;
        target.orderNoView = null;
        target.refreshBtn = null;
        target.orderStateTipsTV = null;
        target.remarkView = null;
        target.cashPay = null;
        target.btnZone = null;
        target.couponZone = null;
        target.orderProcessView = null;
        target.calMoneyView = null;
        target.priceInfoV = null;
        target.couponMoneyView = null;
        target.contactView = null;
        target.mTripListLayout = null;
        target.contractView = null;
        target.feeView = null;
        target.feeZone = null;
        target.iconHelp = null;
        target.mOrderShareDetailView = null;
        target.mOrderItineraryView = null;
        target.mReceiverInfoView = null;
        target.remainMoneyView = null;
        target.depositView = null;
        target.threeSideView = null;

        // Each listener holds the activity, so detaching them frees it from the views.
        viewRefresh.setOnClickListener(null);
        viewRefresh = null;
        viewContract.setOnClickListener(null);
        viewContract = null;
        viewFeeZone.setOnClickListener(null);
        viewFeeZone = null;
        viewCashPayZone.setOnClickListener(null);
        viewCashPayZone = null;
        viewThreeSide.setOnClickListener(null);
        viewThreeSide = null;
        viewEditArea.setOnClickListener(null);
        viewEditArea = null;
        viewRefundRuleZone.setOnClickListener(null);
        viewRefundRuleZone = null;
    }
}
