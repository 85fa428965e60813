/*
 * Shows one travel order and lets the tourist or the guide act on it. initViews binds the views,
 * wires three operation buttons and the inline price editor, and asks the per-activity presenter
 * for the order. Each delivered order goes through showOrder, which stores it as the current
 * order, works out the viewer's role, redraws every section and requests the order's itinerary.
 * Shared presenters for order operations, charges, itineraries and completion tips report back
 * through callback fields that are registered in onResume and removed in onStop. Results from
 * launched screens and event-bus events lead back to reloading the order, paying or changing the
 * price.
 */
package com.android.pig.travel.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.R;
import com.android.pig.travel.auth.callback.ChangeTotalPriceCallback;
import com.android.pig.travel.auth.callback.ChargeCallback;
import com.android.pig.travel.auth.callback.ItineraryCallback;
import com.android.pig.travel.auth.callback.OrderUpdateCallback;
import com.android.pig.travel.auth.callback.StringResultCallback;
import com.android.pig.travel.manager.GroupManager;
import com.android.pig.travel.manager.ItineraryViewBuilder;
import com.android.pig.travel.manager.OrderOperationFactory;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.module.MenuOptions;
import com.android.pig.travel.module.OrderOperationModule;
import com.android.pig.travel.monitor.EventDispatcher;
import com.android.pig.travel.monitor.event.ClearEvent;
import com.android.pig.travel.monitor.event.ClearHistoryEvent;
import com.android.pig.travel.monitor.event.DayDataRefreshEvent;
import com.android.pig.travel.request.AppItineraryRequester;
import com.android.pig.travel.request.ChargeInfoRequester;
import com.android.pig.travel.request.OrderCompletePresenter;
import com.android.pig.travel.request.OrderDetailPresenter;
import com.android.pig.travel.request.OrderOperationPresenter;
import com.android.pig.travel.util.DeviceInfo;
import com.android.pig.travel.util.DialogUtils;
import com.android.pig.travel.util.ListUtils;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.SettingCache;
import com.android.pig.travel.util.StringUtils;
import com.android.pig.travel.util.SystemUtils;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.view.ActionSheetDialog;
import com.android.pig.travel.view.ContactGuideView;
import com.android.pig.travel.view.JourneyCoverView;
import com.android.pig.travel.view.OrderDetailShareCarView;
import com.android.pig.travel.view.OrderItineraryView;
import com.android.pig.travel.view.ProcessView;
import com.android.pig.travel.view.ReceiverInfoView;
import com.android.pig.travel.view.RemarkItemView;
import com.obririx.api.business.protobuf.ChangeTotalPriceResponse;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.GetChargeResponse;
import com.obririx.api.business.protobuf.GroupInfo;
import com.obririx.api.business.protobuf.Itinerary;
import com.obririx.api.business.protobuf.ItineraryState;
import com.obririx.api.business.protobuf.ItineraryTemplate;
import com.obririx.api.business.protobuf.Order;
import com.obririx.api.business.protobuf.OrderShareInfo;
import com.obririx.api.business.protobuf.OrderShareInfoState;
import com.obririx.api.business.protobuf.OrderState;
import com.obririx.api.business.protobuf.OrderType;
import com.squareup.wire.Message;
import com.tencent.imsdk.TIMConversationType;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implementing OrderUpdateCallback lets the per-activity OrderDetailPresenter call onRequestStart,
 * onError and onOrderUpdated directly. Callbacks for the shared singleton presenters are held in
 * separate fields further down.
 */
public class OrderDetailActivity extends ToolbarActivity implements OrderUpdateCallback {
    @BindView(R.id.deposit_view)
    View depositView;
    @BindView(R.id.journey_state_v)
    TextView journeyStateV;
    @BindView(R.id.order_process_v)
    ProcessView orderProcessView;
    @BindView(R.id.order_detail_state_tips_tv)
    TextView orderStateTipsTV;
    @BindView(R.id.tv_order_no)
    TextView orderNoView;
    @BindView(R.id.journey_cover_v)
    JourneyCoverView journeyCoverV;
    @BindView(R.id.share_order_link_user_view)
    OrderDetailShareCarView mOrderShareDetailView;
    @BindView(R.id.coupon_money_view)
    TextView couponMoneyView;
    @BindView(R.id.coupon_zone)
    View couponZone;
    @BindView(R.id.cal_money_view)
    TextView calMoneyView;
    @BindView(R.id.cash_pay_count)
    TextView cashPay;
    /**
     * Bound to the cash-pay zone, the row that shows the amount left after the deposit. Its
     * visibility follows hasDeposit in showOrder.
     */
    @BindView(R.id.cash_pay_zone)
    View remainMoneyView;
    @BindView(R.id.cash_pay_ic_help)
    ImageView iconHelp;
    @BindView(R.id.total_price_v)
    TextView totalPriceV;
    @BindView(R.id.price_info_v)
    TextView priceInfoV;
    @BindView(R.id.fee_money_view)
    TextView feeView;
    @BindView(R.id.fee_zone)
    View feeZone;
    @BindView(R.id.btn_zone)
    View btnZone;
    @BindView(R.id.refund_rule_v)
    TextView refundRuleV;
    @BindView(R.id.order_detail_receiver_view)
    ReceiverInfoView mReceiverInfoView;
    @BindView(R.id.order_detail_remark_view)
    RemarkItemView remarkView;
    @BindView(R.id.ic_refresh)
    View refreshBtn;
    @BindView(R.id.contact_view)
    ContactGuideView contactView;
    @BindView(R.id.order_detail_contract)
    TextView contractView;
    @BindView(R.id.tv_3side_agreement)
    TextView threeSideView;
    @BindView(R.id.order_detail_itinerary_view)
    OrderItineraryView mOrderItineraryView;
    @BindView(R.id.trip_list_layout)
    LinearLayout mTripListLayout;

    /**
     * The most recently shown order. It stays null until the first successful load. Click handlers
     * and result handlers read this field at the moment they run, so they always see the latest
     * refresh.
     */
    Order order;

    /**
     * Belongs to this activity alone: this activity is added as its listener in initViews and
     * removed in onDestroy, unlike the shared presenters, which are attached only while the
     * activity is between onResume and onStop.
     */
    private OrderDetailPresenter orderManager = new OrderDetailPresenter();
    /**
     * Recomputed in each showOrder call. It is true only when the viewer is the order's guide and
     * the order is PAYING, CONFIRMING or GUIDE_QUICK_ORDER. It gates modifyPrice and chooses the
     * editable total-price text.
     */
    private boolean canModifyPrice = false;
    /**
     * Three button slots filled in initViews. showOrder puts an OrderOperationModule into each
     * slot's tag, and the slot's click listener reads that tag back.
     */
    private TextView[] operaButtons = null;
    //身份判断
    private boolean isGuide = false;
    /**
     * Formatted refund amount passed to operations as refund_price. It changes only when an order
     * carries a refundPrice, so it keeps the earlier value, or empty, otherwise.
     */
    String refundPriceText = "";
    /**
     * Journey name plus the tourist-count and date text, built in showOrder and handed to
     * operations as journey_share_desc.
     */
    String journeyShareDesc = "";

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Binding has to come first, because the code below and every later method read the
        // @BindView fields.
        ButterKnife.bind(this);

        // The listener is added before the request is sent, so the start, error and result
        // callbacks for this first load reach the activity.
        orderManager.addListener(this);
        orderManager.requestOrderDetail(getOrderNo());
        // The itinerary listener is added here and again in onResume. It is removed only in
        // onStop.
        AppItineraryRequester.getInstance().addListener(itineraryCallback);
        setToolbarTitle("订单详情");


        // The slots are filled in the order btn_2, btn_1, btn_3. So the first operation from
        // OrderOperationFactory appears on opera_btn_2, the second on opera_btn_1 and the third on
        // opera_btn_3.
        int[] ids = {R.id.opera_btn_2, R.id.opera_btn_1, R.id.opera_btn_3};
        operaButtons = new TextView[3];
        TextView operaButton;
        for (int i = 0; i < 3; i++) {
            operaButton = findViewById(ids[i]);
            operaButtons[i] = operaButton;
            // The same listener body serves all three slots. What each click does depends only on
            // the OrderOperationModule tag that showOrder put on that button.
            operaButtons[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object o = v.getTag();
                    if (o != null) {
                        // Clicks are ignored before the first order loads and on buttons with no
                        // module tag. The params map carries the current order's fields under the
                        // keys the operation reads.
                        if (o instanceof OrderOperationModule && order != null) {
                            Map<String, String> params = new ArrayMap<>();
                            params.put("journey_cover_img", order.journey.imgUrl);
                            params.put("journey_name", order.journey.name);
                            params.put("journey_dest_name", order.journey.address);
                            params.put("refund_price", refundPriceText);
                            params.put("order_left_time", order.departureTime);
                            // hasActivity, totalPrice and deposit are turned into strings with
                            // toString, so these three fields have to be present on the order.
                            params.put("order_has_activity", order.hasActivity.toString());
                            params.put("order_activity_url", order.activityUrl);
                            params.put("key_order_tips", order.tips);
                            params.put("url_paid_by_other", order.urlPaidByOther);
                            params.put("journey_share_desc", journeyShareDesc);
                            params.put("other_reception_name", order.receiver);
                            params.put("other_reception_reason", order.reason);
                            params.put("price", order.totalPrice.toString());
                            params.put("deposit", order.deposit.toString());
                            // True only for UNCOMPLETED. NOT_COMPLETE, which showOrder also treats
                            // as unfilled, sends false.
                            params.put("itinerary_must_fill", String.valueOf(order.itineraryState != null && order.itineraryState == ItineraryState.UNCOMPLETED));
                            // Only guide quick orders carry a target. The group id wins; the
                            // tourist's user id is sent only when no group is set and the order
                            // has a user.
                            if (order.orderState == OrderState.GUIDE_QUICK_ORDER) {
                                if (!TextUtils.isEmpty(order.groupId)) {
                                    params.put("order_group_id", order.groupId);
                                } else {
                                    if (order.user != null) {
                                        params.put("user_id", String.valueOf(order.user.id));
                                    }
                                }
                            }
                            ((OrderOperationModule) o).performOperation(getOrderNo(), order.orderState, params);
                        }
                    }
                }
            });
        }
        // Lets the guide type a new total straight into the price field. Pressing the keyboard's
        // done action submits the value as a price change.
        totalPriceV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    totalPriceV.clearFocus();
                    // parseFloatSafe signals a parse failure with Float.MIN_VALUE, so unparsable
                    // text is dropped here.
                    float totalPrice = StringUtils.parseFloatSafe(totalPriceV.getText().toString());
                    if (totalPrice != Float.MIN_VALUE) {
                        // Values of 0.1 or less are ignored silently. For example "0.1" is not
                        // sent, while "0.2" hides the keyboard and goes to changeTotalPrice, whose
                        // reply arrives in orderStateCallback.
                        if (totalPrice > 0.1f) {
                            hideSoftInput(totalPriceV.getWindowToken());
                            OrderOperationPresenter.getInstance().changeTotalPrice(getOrderNo(), totalPrice);
                        }
                    }
                }
                // Returning true consumes every editor action, including those other than done.
                return true;
            }
        });
    }

    @OnClick({R.id.ic_refresh})
    public void refreshOrder(View view) {
        // Reloads the whole order. The result comes back through onOrderUpdated and a full
        // showOrder pass.
        orderManager.requestOrderDetail(getOrderNo());
    }

    @OnClick({R.id.total_price_modify})
    public void modifyPrice(View view) {
        // Does nothing unless the viewer is the guide and the order state allows edits. Otherwise
        // it opens a browser page with the journey type and the current total formatted as text.
        if (canModifyPrice) {
            Navigator.openBrowser(this, String.valueOf(order.journey.type),
                    StringUtils.formatFloat(order.totalPrice));
        }
    }

    @OnClick({R.id.btn_refund_rule})
    public void seeRefundRule(View view) {
        RouterUtils.openRefundRule(context);
    }

    @OnClick({R.id.order_detail_contract})
    public void toContract(View view) {
        // The configured contract URL is filled in with the order number through formatArgs.
        RouterUtils.openWeb(this, StringUtils.formatArgs(AstApp.getInstance().getConfig().getContractUrl(),
                order.orderNo), false, 0);
    }


    @OnClick({R.id.tv_3side_agreement})
    public void toThreeSide() {
        RouterUtils.openWeb(this, order.tripartiteAgreementUrl, false, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The shared presenters get their callbacks only while the activity is visible. A reply
        // that arrives after onStop is not delivered here.
        OrderOperationPresenter.getInstance().addListener(orderStateCallback);
        ChargeInfoRequester.getInstance().addListener(chargeCallback);
        AppItineraryRequester.getInstance().addListener(itineraryCallback);
        OrderCompletePresenter.getInstance().addListener(tipsCallback);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removes the same four callbacks added in onResume, the itinerary callback from initViews
        // included.
        OrderOperationPresenter.getInstance().removeListener(orderStateCallback);
        ChargeInfoRequester.getInstance().removeListener(chargeCallback);
        AppItineraryRequester.getInstance().removeListener(itineraryCallback);
        OrderCompletePresenter.getInstance().removeListener(tipsCallback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Only the per-activity presenter is removed here. The shared presenters were already
        // removed in onStop.
        orderManager.removeListener(this);
    }

    @OnClick(R.id.cash_pay_help)
    public void showRemainMoney(View view) {
        // The guards match the help icon rule in showOrder. There must be a loaded order, a
        // positive balance (total minus deposit) and a SUBCRIBED or TRAVELING state. For example a
        // total of 1000 with a deposit of 1000 shows nothing.
        if (order == null) {
            return;
        }
        if (order.totalPrice - order.deposit <= 0.0f) {
            return;
        }
        if (order.orderState != OrderState.SUBCRIBED && order.orderState != OrderState.TRAVELING) {
            return;
        }
        // The same title is used for both roles. Only the message differs, depending on isGuide
        // from the latest showOrder.
        if (isGuide) {
            DialogUtils.showMessageDialog(
                    getString(R.string.pay_warning_title), getString(R.string.guide_pay_warning_msg),
                    (DialogInterface.OnDismissListener) null
            ).show();
        } else {
            DialogUtils.showMessageDialog(
                    getString(R.string.pay_warning_title), getString(R.string.user_pay_warning_msg),
                    (DialogInterface.OnDismissListener) null
            ).show();
        }
    }

    @Override
    public final void onRequestStart(Cmd cmd, Message data) {
        // The matching hide happens in onError or at the start of showOrder.
        showLoadingView();
    }

    @Override
    public final void onError(int cmd, String message) {
        hideLoadingView();
        // If nothing has loaded yet, the whole page becomes an error page. If an order is already
        // shown, a toast reports the failure and the old data stays on screen.
        if (order == null) {
            showErrorPage(cmd, message);
        } else {
            ToastUtils.showToast(this, message);
        }
    }

    @Override
    public final void onOrderUpdated(Order order) {
        showOrder(order);
    }

    /**
     * Rebuilds every section from the given order. It is called for each server reply and for
     * locally merged price changes, so each step sets visibility both ways instead of assuming the
     * earlier state.
     */
    private void showOrder(Order order) {
        hideLoadingView();

        if (order == null) {
            return;
        }

        // Every redraw also reloads the itinerary. The reply goes to itineraryCallback, which
        // reads the order field set further down.
        AppItineraryRequester.getInstance().requestAppItinerary(order.orderNo);

        // Gives up to three operations for this order's state and role. Extra ones are ignored
        // below.
        OrderOperationModule[] operationModules = OrderOperationFactory.getOperationsFor(order);

        /**
         * 顶部title
         */
        journeyStateV.setText(
                order.orderState.equals(OrderState.CONFIRMING) ? "待确认"
                        : order.orderState.equals(OrderState.PAYING) ? "待付款"

                        : order.orderState.equals(OrderState.SUBCRIBED) ? "已预订"
                        : order.orderState.equals(OrderState.TRAVELING) ? "旅行中"

                        : order.orderState.equals(OrderState.FINISH) ? "已完成"

                        : order.orderState.equals(OrderState.CANCEL) ? "已取消"
                        : order.orderState.equals(OrderState.REFUND) ? "已退款"
                        : order.orderState.equals(OrderState.UNSUBCRIBING) ? "退订中"
                        : order.orderState.equals(OrderState.REFUNDING) ? "退款中"

                        : order.orderState.equals(OrderState.PAYTIMEOUT) ? "已失效"
                        : order.orderState.equals(OrderState.GUIDE_QUICK_ORDER) ? "发给游客"
                        : ""
        );

        // Picks the tip set from the journey's guide id, which is a different source from isGuide,
        // computed later from order.guider.
        boolean imGuide = (order.journey != null && order.journey.guide.id.longValue() == UserSession.getInstance().getUserId());
        OrderState orderState = order.orderState;
        String orderStateTips = "";
        // FINISH gives a tip only while the order has not been commented on. States with no
        // branch, such as GUIDE_QUICK_ORDER, give an empty tip.
        if (imGuide) {
            orderStateTips = orderState.equals(OrderState.CONFIRMING) ? AstApp.getInstance().getString(R.string.guide_order_confirming_tip)
                    : orderState.equals(OrderState.PAYING) ? AstApp.getInstance().getString(R.string.guide_order_paying_tip)
                    : orderState.equals(OrderState.SUBCRIBED) ? AstApp.getInstance().getString(R.string.guide_order_subscribed_tip)
                    : orderState.equals(OrderState.TRAVELING) ? AstApp.getInstance().getString(R.string.guide_order_traveling_tip)
                    : orderState.equals(OrderState.CANCEL) ? AstApp.getInstance().getString(R.string.guide_order_cancel_tip)
                    : orderState.equals(OrderState.REFUND) ? AstApp.getInstance().getString(R.string.guide_order_refund_tip)
                    : orderState.equals(OrderState.UNSUBCRIBING) ? AstApp.getInstance().getString(R.string.guide_order_un_subscribing_tip)
                    : orderState.equals(OrderState.REFUNDING) ? AstApp.getInstance().getString(R.string.guide_order_refunding_tip)
                    : orderState.equals(OrderState.PAYTIMEOUT) ? AstApp.getInstance().getString(R.string.guide_order_paying_out_tip)
                    : (orderState.equals(OrderState.FINISH) && !order.isComment) ? AstApp.getInstance().getString(R.string.guide_order_finish_uncomment_tip)
                    : "";
        } else {
            orderStateTips = orderState.equals(OrderState.CONFIRMING) ? AstApp.getInstance().getString(R.string.user_order_confirming_tip)
                    : orderState.equals(OrderState.PAYING) ? AstApp.getInstance().getString(R.string.user_order_paying_tip)
                    : orderState.equals(OrderState.SUBCRIBED) ? AstApp.getInstance().getString(R.string.user_order_subscribed_tip)
                    : orderState.equals(OrderState.TRAVELING) ? AstApp.getInstance().getString(R.string.user_order_traveling_tip)
                    : orderState.equals(OrderState.CANCEL) ? AstApp.getInstance().getString(R.string.user_order_cancel_tip)
                    : orderState.equals(OrderState.REFUND) ? AstApp.getInstance().getString(R.string.user_order_refund_tip)
                    : orderState.equals(OrderState.UNSUBCRIBING) ? AstApp.getInstance().getString(R.string.user_order_un_subscribing_tip)
                    : orderState.equals(OrderState.REFUNDING) ? AstApp.getInstance().getString(R.string.user_order_refunding_tip)
                    : orderState.equals(OrderState.PAYTIMEOUT) ? AstApp.getInstance().getString(R.string.user_order_paying_out_tip)
                    : (orderState.equals(OrderState.FINISH) && !order.isComment) ? AstApp.getInstance().getString(R.string.user_order_finish_uncomment_tip)
                    : "";
        }

        // Joins the role tip and the server's stateInfo. For example a tip "A" with stateInfo "B"
        // shows "A\nB", and no tip with "B" shows "\nB". When both are empty the view is hidden.
        StringBuffer sb = new StringBuffer();
        if (!TextUtils.isEmpty(orderStateTips)) {
            sb.append(orderStateTips);
        }
        if (!TextUtils.isEmpty(order.stateInfo)) {
            sb.append("\n");
            sb.append(order.stateInfo);
        }
        if (TextUtils.isEmpty(sb.toString())) {
            orderStateTipsTV.setVisibility(View.GONE);
        } else {
            orderStateTipsTV.setVisibility(View.VISIBLE);
            orderStateTipsTV.setText(sb.toString());
        }

        /**
         * 刷新界面重置操作按钮的显隐
         */
        for (int i = 0; i < operaButtons.length; i++) {
            // INVISIBLE rather than GONE keeps each slot's space, so the buttons that stay visible
            // do not shift position.
            operaButtons[i].setVisibility(View.INVISIBLE);
        }

        // Extra data the modules use to build their button labels, such as the deposit as the
        // amount to pay.
        Map<String, String> extraInfo = new HashMap<>();
        extraInfo.put("pay_price", StringUtils.formatFloat(order.deposit));
        extraInfo.put("order_has_activity", order.hasActivity.toString());
        if (!TextUtils.isEmpty(order.tips)) {
            extraInfo.put("key_order_tips", order.tips);
        }
        boolean operable = false;
        if (operationModules != null) {
            for (int i = 0; i < operationModules.length; i++) {
                // A null module leaves its slot invisible. The zone is shown if at least one slot
                // was filled.
                if (i >= operaButtons.length) {
                    break;
                }
                OrderOperationModule operation = operationModules[i];
                if (operation == null) {
                    continue;
                }
                operaButtons[i].setText(operation.getDialogTitle(extraInfo));
                operaButtons[i].setTag(operation);
                operaButtons[i].setVisibility(View.VISIBLE);
                operable = true;
            }
        }
        // With no usable operation the whole button bar is removed.
        if (!operable) {
            btnZone.setVisibility(View.GONE);
        } else {
            btnZone.setVisibility(View.VISIBLE);
        }


        // Both agreement links come from HTML string resources. The three-party link is shown only
        // when the order has an agreement URL.
        contractView.setText(Html.fromHtml(getString(R.string.eight_pig_contract)));
        threeSideView.setText(Html.fromHtml(getString(R.string.three_side_contract)));
        threeSideView.setVisibility(TextUtils.isEmpty(order.tripartiteAgreementUrl) ? View.GONE : View.VISIBLE);


        /**
         * 保存最新订单为后续操作准备
         */
        this.order = order;
        // From this point on the field holds the new order, so handlers added below and later
        // callbacks see it.
        setOrderNo(order.orderNo);
        /**
         * 退款金额参数
         */
        if (order.refundPrice != null) {
            // A missing refundPrice leaves the previous text in place rather than clearing it.
            refundPriceText = StringUtils.formatFloat(order.refundPrice);
        }

        /**
         * 判断身份
         */
        isGuide = order.guider != null && order.guider.id - UserSession.getInstance().getUserId() == 0L;
        // isGuide on the line above requires that order.guider exists and that its id equals the
        // session user id (their difference is zero). Price editing needs that role and one of
        // three states before payment.
        canModifyPrice = (
                (order.orderState == OrderState.PAYING || order.orderState == OrderState.CONFIRMING || order.orderState == OrderState.GUIDE_QUICK_ORDER)
                        && isGuide);

        /**
         * 刷新按钮显示隐藏
         */
        if (order.orderState == OrderState.FINISH
                || order.orderState == OrderState.PAYTIMEOUT
                || order.orderState == OrderState.CANCEL
                || order.orderState == OrderState.REFUND) {
            // The refresh button is hidden in the four end states (FINISH, PAYTIMEOUT, CANCEL,
            // REFUND), where a reload is not offered.
            refreshBtn.setVisibility(View.GONE);
        } else {
            refreshBtn.setVisibility(View.VISIBLE);
        }

        /**
         * 订单进程显示
         */
        if (order.orderType == OrderType.ORDER_TYPE_ORDER_SHARE && order.orderShareInfo != null) {
            // For shared orders the share state drives the progress bar: timed out, rejected or
            // missing hides it, ORDER_SHARE_SUBSCRIBED marks step 2, and any other state marks
            // step 1.
            OrderShareInfoState state = order.orderShareInfo.orderShareInfoState;
            if (state != null) {
                if (state == OrderShareInfoState.ORDER_SHARE_TIME_OUT
                        || state == OrderShareInfoState.ORDER_SHARE_REJECT) {
                    orderProcessView.setVisibility(View.GONE);
                } else {
                    orderProcessView.setVisibility(View.VISIBLE);
                    String[] processTips = getResources().getStringArray(R.array.share_order_process_state_array);
                    orderProcessView.setSteps(processTips);
                    if (state == OrderShareInfoState.ORDER_SHARE_SUBSCRIBED) {
                        orderProcessView.setCurrentStep(2);
                    } else {
                        orderProcessView.setCurrentStep(1);
                    }
                }
            } else {
                orderProcessView.setVisibility(View.GONE);
            }
        } else {
            // Ordinary orders use one step array, and guide quick orders use their own array.
            // Quick order or CONFIRMING is step 1, PAYING is step 2, SUBCRIBED or TRAVELING is
            // step 3, and other states hide the bar even though the steps were already set.
            OrderState orderState1 = order.orderState;
            String[] processTips = getResources().getStringArray(R.array.order_process_state_array);
            if (orderState1 == OrderState.GUIDE_QUICK_ORDER) {
                processTips = getResources().getStringArray(R.array.guide_create_order_process_state_array);
            }
            orderProcessView.setSteps(processTips);
            if (orderState1 == OrderState.GUIDE_QUICK_ORDER || orderState1 == OrderState.CONFIRMING) {
                orderProcessView.setVisibility(View.VISIBLE);
                orderProcessView.setCurrentStep(1);
            } else if (orderState1 == OrderState.PAYING) {
                orderProcessView.setVisibility(View.VISIBLE);
                orderProcessView.setCurrentStep(2);
            } else if (orderState1 == OrderState.SUBCRIBED || orderState1 == OrderState.TRAVELING) {
                orderProcessView.setVisibility(View.VISIBLE);
                orderProcessView.setCurrentStep(3);
            } else {
                orderProcessView.setVisibility(View.GONE);
            }
        }

        /**
         * 订单号 & 基础信息
         */
        orderNoView.setText(getResources().getString(R.string.order_no_desc, order.orderNo));
        // From here the code reads order.journey without a null check, so a loaded order is
        // expected to carry its journey.
        journeyCoverV.setCoverImage(order.journey.imgUrl);
        journeyCoverV.setName(order.journey.name);

        // Builds the cover subtitle from the tourist count, a newline and the date range. With
        // departure A and return B it reads "A~B". With only a return date it reads "~B".
        StringBuilder builder = new StringBuilder();
        builder.append(getString(R.string.consultation_description_tourist_number, order.number));
        builder.append("\n");
        if (!TextUtils.isEmpty(order.departureTime)) {
            builder.append(order.departureTime);
        }
        if (!TextUtils.isEmpty(order.returnTime)) {
            builder.append("~");
            builder.append(order.returnTime);
        }
        journeyCoverV.setAddress(builder.toString());
        // Opens the journey page, using the journey id and name as route parameters.
        journeyCoverV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.route(OrderDetailActivity.this,
                        RouterUtils.buildRoute("journey", new Pair[]{new Pair("journey_no", order.journey.id),
                                new Pair("journey_name", order.journey.name)}));
            }
        });
        // Kept for the operation buttons, which send it as journey_share_desc.
        journeyShareDesc = (order.journey.name + "\n" + builder.toString());
        /**
         * 优惠信息processView显隐
         */
        boolean hasCoupon = this.order.couponPrice > 0.0f;
        // Any coupon above zero shows the coupon amount and turns on the pay-info line. The coupon
        // zone is hidden otherwise.
        if (hasCoupon) {
            couponMoneyView.setText(Html.fromHtml(getString(R.string.coupon_money, StringUtils.formatFloat(this.order.couponPrice))));
            priceInfoV.setVisibility(View.VISIBLE);
        } else {
            couponZone.setVisibility(View.GONE);
        }
        /**
         * 尾款processView显隐
         */
        boolean hasDeposit = (order.deposit != null && order.totalPrice != null && !order.deposit.equals(order.totalPrice));
        // A deposit counts only when both prices exist and differ. Then the deposit row shows the
        // total, the deposit percentage rounded half up, and the deposit. For example 300 of 1000
        // gives (int)(30 + 0.5) = 30%, and 337 of 1000 gives (int)(33.7 + 0.5) = 34%.
        if (hasDeposit) {
            remainMoneyView.setVisibility(View.VISIBLE);
            depositView.setVisibility(View.VISIBLE);
            priceInfoV.setVisibility(View.VISIBLE);
            calMoneyView.setText(getString(R.string.deposit_calculate_text, StringUtils.formatFloat(this.order.totalPrice),
                    (int) (this.order.deposit / (this.order.totalPrice * 1.f) * 100 + 0.5), StringUtils.formatFloat(this.order.deposit)));
            cashPay.setText(getString(R.string.price_yuan, StringUtils.formatFloat(order.totalPrice - order.deposit)));

            // The help icon appears under the same states that let showRemainMoney open its
            // dialog.
            if (order.orderState == OrderState.SUBCRIBED || order.orderState == OrderState.TRAVELING) {
                //问号显示
                iconHelp.setVisibility(View.VISIBLE);
            } else {
                iconHelp.setVisibility(View.GONE);
            }

        } else {
            remainMoneyView.setVisibility(View.GONE);
            depositView.setVisibility(View.GONE);
        }
        /**
         * 支付 processView显隐
         */
        if (hasCoupon && hasDeposit) {
            // The amount due now is worked out like this. With total 1000, deposit 300 and coupon
            // 50: coupon and deposit give 250, coupon alone gives 950, and deposit alone gives
            // 300. With neither, the line is hidden.
            priceInfoV.setText(Html.fromHtml(getString(R.string.pay_subscription, StringUtils.formatFloat(order.deposit -
                    this.order.couponPrice))));
        } else if (hasCoupon) {
            priceInfoV.setText(Html.fromHtml(getString(R.string.pay_subscription, StringUtils.formatFloat(order.totalPrice -
                    this.order.couponPrice))));
        } else if (hasDeposit) {
            priceInfoV.setText(Html.fromHtml(getString(R.string.pay_subscription, StringUtils.formatFloat(order.deposit))));
        } else {
            priceInfoV.setVisibility(View.GONE);
        }
        /**
         * 订单总价
         */
        float totalPrice = order.totalPrice != null ? order.totalPrice : 0.0f;
        // A missing total is shown as 0. When the guide may edit, the total uses the modify-styled
        // HTML text instead of the plain price format.
        if (canModifyPrice) {
            totalPriceV.setText(Html.fromHtml(getString(R.string.pay_subscription_modify, StringUtils.formatFloat(totalPrice))));
        } else {
            totalPriceV.setText(getString(R.string.price_yuan, StringUtils.formatFloat(totalPrice)));
        }
        /**
         * 手续费processView显隐
         */
        if (TextUtils.isEmpty(order.channelFeeStr)) {
            // The fee row shows the server's preformatted fee text as it is, and is hidden when
            // that text is empty.
            feeZone.setVisibility(View.GONE);
        } else {
            feeZone.setVisibility(View.VISIBLE);
            feeView.setText(order.channelFeeStr);

        }
        /**
         * 退订规则
         */
        refundRuleV.setText(order.journey.unsubscribePolicy);
        /**
         * 收货人信息
         */
        String receiverInfo = order.receiverInfo;
        // The receiver block is shown only when receiverInfo is present. Its summary is spannable
        // so part of it can be tapped.
        if (!TextUtils.isEmpty(receiverInfo)) {
            mReceiverInfoView.setVisibility(View.VISIBLE);

            MenuOptions menuOptions = new MenuOptions();
            menuOptions.setTag("");
            menuOptions.setTitle(getResources().getString(R.string.trip_extra_info_guarantee));
            menuOptions.setChecked(false);

            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(receiverInfo);

            String guaranteeProtocol = getResources().getString(R.string.guarantee_protocol);
            // The tap target starts at the first place the guarantee protocol text appears. Both
            // the click span and the red color span cover the five characters from there.
            if (receiverInfo.contains(guaranteeProtocol)) {
                int guaranteeIncludeIndex = receiverInfo.indexOf(guaranteeProtocol);

                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        EventDispatcher.getInstance().postClear(new ClearEvent());
                    }
                };
                // Tapping posts a ClearEvent, which toEvent below handles by opening the guarantee
                // page for the current order.
                ssb.setSpan(clickableSpan, guaranteeIncludeIndex, guaranteeIncludeIndex + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), guaranteeIncludeIndex,
                        guaranteeIncludeIndex + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            menuOptions.setSummary(ssb);
            mReceiverInfoView.setItem(menuOptions);
            mReceiverInfoView.refreshView();
        } else {
            mReceiverInfoView.setVisibility(View.GONE);
        }
        /**
         * 备注
         */
        MenuOptions remarkMenuOptions = new MenuOptions();
        // The remark row is tagged with the order number. Its checked flag uses the same role and
        // state rule as canModifyPrice.
        remarkMenuOptions.setTag(order.orderNo);
        remarkMenuOptions.setIconResId(R.drawable.icon_remark);
        remarkMenuOptions.setTitle(getResources().getString(R.string.remark));
        remarkMenuOptions.setCount(190);
        if (!TextUtils.isEmpty(order.remark)) {
            remarkMenuOptions.setSummary(order.remark);
        } else {
            remarkMenuOptions.setSummary("");
        }
        remarkMenuOptions.setChecked(isGuide && (order.orderState == OrderState.CONFIRMING || order.orderState == OrderState.PAYING || order.orderState == OrderState.GUIDE_QUICK_ORDER));
        remarkView.setItem(remarkMenuOptions);
        /**
         * 导游身份
         */
        if (!isGuide) {
            // A tourist sees the guide's card. Chat opens the order's group when one is set, using
            // the cached group name or an empty name when the group is not cached, and otherwise
            // opens a one-to-one chat with the guide.
            contactView.setTitle(R.string.title_guide_info);
            contactView.setShowGuide(true);
            if (order.guider != null) {
                contactView.bindGuideUser(order.guider);
                contactView.setVisibility(View.VISIBLE);
                contactView.setContactClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(order.groupId)) {
                            GroupInfo groupInfo = GroupManager.getInstance().getGroup(order.groupId);
                            if (groupInfo != null) {
                                Navigator.openChat(OrderDetailActivity.this,
                                        order.groupId,
                                        groupInfo.name,
                                        TIMConversationType.Group);
                            } else {
                                Navigator.openChat(OrderDetailActivity.this,
                                        order.groupId,
                                        "",
                                        TIMConversationType.Group);
                            }
                        } else {
                            Navigator.openChat(OrderDetailActivity.this,
                                    String.valueOf(order.guider.id),
                                    order.guider.nickname,
                                    TIMConversationType.C2C);
                        }
                    }
                });
                contactView.setMobileListener(new ContactGuideView.MobileClickListener() {
                    @Override
                    public void onMobileClick(final String mobileNumber) {
                        // 号码为空或被隐藏时不弹出
                        if (TextUtils.isEmpty(mobileNumber) || mobileNumber.contains("*")) {
                            return;
                        }
                        // A visible number opens a sheet with two choices: copy the number, which
                        // shows a toast, or dial it. Both close the sheet first.
                        final ActionSheetDialog dialog = new ActionSheetDialog(OrderDetailActivity.this);
                        dialog.setTitleText(mobileNumber);
                        dialog.addButtonById(R.string.copy_phone, 0, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SystemUtils.copyToClipboard(mobileNumber);
                                dialog.dismiss();
                                ToastUtils.showToast(OrderDetailActivity.this, "复制成功");
                            }
                        });
                        dialog.addButtonById(R.string.dial_phone, 0, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                Navigator.dialPhone(OrderDetailActivity.this, mobileNumber);
                            }
                        });
                        dialog.show();
                    }
                });
            } else {
                contactView.setVisibility(View.GONE);
            }

            // For tourists in these states the toolbar shows a complaint entry. Its handler opens
            // the configured complaint URL filled in with the order number, device model, system
            // version and app version name.
            if (order.orderState == OrderState.FINISH || order.orderState == OrderState.SUBCRIBED || order.orderState == OrderState.TRAVELING || order.orderState == OrderState.REFUNDING) {
                setRightText(getResources().getString(R.string.complaint_order));
                setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouterUtils.openWeb(OrderDetailActivity.this,
                                StringUtils
                                        .formatArgs(AstApp.getInstance().getConfig().getComplaintOrderUrl(),
                                                OrderDetailActivity.this.order.orderNo,
                                                DeviceInfo.getModel(),
                                                DeviceInfo.getSystemVersion(),
                                                DeviceInfo.getVersionName())
                                , false, 0);
                    }
                });
            }
        } else {
            // A guide sees the tourist's card, with the same chat and phone handling as the
            // tourist's view of the guide.
            contactView.setTitle(R.string.title_tourist_info);
            contactView.setShowGuide(false);
            if (order.user != null) {
                contactView.setNickname(order.user.nickname);
                contactView.bindUser(order.user);
                contactView.setVisibility(View.VISIBLE);
                contactView.setContactClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a group, the guide's one-to-one chat targets the order's
                        // tourist.
                        if (!TextUtils.isEmpty(order.groupId)) {
                            GroupInfo groupInfo = GroupManager.getInstance().getGroup(order.groupId);
                            if (groupInfo != null) {
                                Navigator.openChat(OrderDetailActivity.this,
                                        order.groupId,
                                        groupInfo.name,
                                        TIMConversationType.Group);
                            } else {
                                Navigator.openChat(OrderDetailActivity.this,
                                        order.groupId,
                                        "",
                                        TIMConversationType.Group);
                            }
                        } else {
                            Navigator.openChat(OrderDetailActivity.this,
                                    String.valueOf(order.user.id),
                                    order.user.nickname,
                                    TIMConversationType.C2C);
                        }
                    }
                });
                contactView.setMobileListener(new ContactGuideView.MobileClickListener() {
                    @Override
                    public void onMobileClick(final String mobileNumber) {
                        // 号码为空或被隐藏时不弹出
                        if (TextUtils.isEmpty(mobileNumber) || mobileNumber.contains("*")) {
                            return;
                        }
                        // Same copy-or-dial sheet as on the guide card.
                        final ActionSheetDialog dialog = new ActionSheetDialog(OrderDetailActivity.this);
                        dialog.setTitleText(mobileNumber);
                        dialog.addButtonById(R.string.copy_phone, 0, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SystemUtils.copyToClipboard(mobileNumber);
                                dialog.dismiss();
                                ToastUtils.showToast(OrderDetailActivity.this, "复制成功");
                            }
                        });
                        dialog.addButtonById(R.string.dial_phone, 0, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                Navigator.dialPhone(OrderDetailActivity.this, mobileNumber);
                            }
                        });
                        dialog.show();
                    }
                });
            } else {
                contactView.setVisibility(View.GONE);
            }
        }
        /**
         * 拼团拼车功能
         */
        if (order.orderShareInfo == null) {
            // The share panel follows orderShareInfo. With share info present it always lists the
            // linked people, while the title, arrow and choose action apply only to default
            // orders.
            mOrderShareDetailView.setVisibility(View.GONE);
        } else {
            OrderShareInfo info = order.orderShareInfo;
            OrderShareInfoState state = info.orderShareInfoState;
            mOrderShareDetailView.setVisibility(View.VISIBLE);
            mOrderShareDetailView.setUsers(info.linkManList);

            // A null orderType counts as a default order.
            boolean bDefaultOrder = (order.orderType == null || order.orderType == OrderType.ORDER_TYPE_DEFAULT);
            mOrderShareDetailView.setChooseVisible(bDefaultOrder);
            if (bDefaultOrder) {
                mOrderShareDetailView.setTitle(getShareState(order));

                boolean bVisible = false;
                // Only the ACCEPT, OPEN and REJECT states show the arrow and get a click handler
                // to change the share choice.
                if (state != null && (state == OrderShareInfoState.ORDER_SHARE_ACCEPT
                        || state == OrderShareInfoState.ORDER_SHARE_OPEN
                        || state == OrderShareInfoState.ORDER_SHARE_REJECT)) {
                    bVisible = true;
                }
                mOrderShareDetailView.setArrowVisible(bVisible);
                if (bVisible) {
                    mOrderShareDetailView.setChooseClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            OrderShareInfo orderShareInfo = order.orderShareInfo;
                            // The screen receives a remaining count of 1 when the share info has
                            // no number, and a state of -1 when the share state is unset.
                            int number = 1;
                            if (orderShareInfo.number != null) {
                                number = orderShareInfo.number;
                            }
                            String address = orderShareInfo.assembleAddress;
                            String time = orderShareInfo.assembleTime;
                            int shareState = -1;
                            if (OrderDetailActivity.this.order.orderShareInfo.orderShareInfoState != null) {
                                shareState = OrderDetailActivity.this.order.orderShareInfo.orderShareInfoState.getValue();
                            }
                            Activity activity = OrderDetailActivity.this;
                            String orderNo = OrderDetailActivity.this.order.orderNo;
                            Intent intent = new Intent();
                            intent.setClass(activity, AskOrderShareActivity.class);
                            intent.putExtra("order_no", orderNo);
                            intent.putExtra("default_order_share_state", shareState);
                            intent.putExtra("order_share_remain_number", number);
                            intent.putExtra("order_share_assemble_address", address);
                            intent.putExtra("order_share_assemble_time", time);
                            // Request code 207 comes back in onActivityResult, which reloads the
                            // order on RESULT_OK.
                            activity.startActivityForResult(intent, 207);
                        }
                    });
                }
            }
        }

        // The itinerary row is shown unless the state is missing or NOT_NEED. NOT_COMPLETE and
        // UNCOMPLETED offer filling it in, and any other state offers viewing it.
        boolean shouldDisplayItinerary = order.itineraryState != null && order.itineraryState != ItineraryState.NOT_NEED;
        mOrderItineraryView.setVisibility(shouldDisplayItinerary ? View.VISIBLE : View.GONE);

        if (shouldDisplayItinerary) {
            mOrderItineraryView.setExtra(getResources().getString(R.string.order_itinerary_title));
            if (order.itineraryState == ItineraryState.NOT_COMPLETE
                    || order.itineraryState == ItineraryState.UNCOMPLETED) {
                mOrderItineraryView.setTitle(getResources().getString(R.string.label_fill_itinerary));
                mOrderItineraryView.setDesc(getResources().getString(R.string.label_order_itinerary_state_not_complete));
                mOrderItineraryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        createItinerary(order);
                    }
                });
            } else {
                mOrderItineraryView.setTitle(getResources().getString(R.string.label_check_itinerary));
                mOrderItineraryView.setDesc(getResources().getString(R.string.label_order_itinerary_state_complete));
                mOrderItineraryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Navigator.openItineraryDetail(OrderDetailActivity.this, order.orderNo);
                    }
                });
            }
        }

    }


    /**
     * 点击保障协议后打开页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toEvent(ClearEvent event) {
        // Reached from the guarantee span's ClearEvent. It opens the configured guarantee URL for
        // the current order, or does nothing before the first load.
        if (order != null) {
            Navigator.openBrowserPage(OrderDetailActivity.this, StringUtils.formatArgs(AstApp.getInstance().getConfig().getGuaranteeUrl(), order.orderNo));
        }
    }

    /**
     * 创建行程
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tryToCreateItinerary(DayDataRefreshEvent event) {
        // Uses the current order field. createItinerary does nothing when no order has loaded yet.
        createItinerary(order);
    }

    /**
     * When a template for this order number is cached, the viewer chooses between continuing that
     * template and going to the itinerary list. Without one, the list opens directly.
     */
    public final void createItinerary(Order order) {
        if (order == null) return;
        final ItineraryTemplate template = SettingCache.getItineraryTemplate(order.orderNo);
        if (template != null) {
            final String orderNo = order.orderNo;
            final ActionSheetDialog dialog = new ActionSheetDialog(OrderDetailActivity.this);
            dialog.addButtonById(R.string.continue_edit_template, 0, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    Navigator.openCreateItinerary(OrderDetailActivity.this, template, orderNo);
                }
            });
            dialog.addButtonById(R.string.create_new_template, 0, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    Navigator.openItineraryList(OrderDetailActivity.this, orderNo);
                }
            });
            dialog.show();
        } else {
            Navigator.openItineraryList(OrderDetailActivity.this, order.orderNo);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 154 reloads the order whatever the result code was. The early return skips
        // the RESULT_OK checks below.
        if (requestCode == 154) {
            orderManager.requestOrderDetail(getOrderNo());
            return;
        }
        // The rest of the branches act only on RESULT_OK. For 177 the operation bar is hidden
        // without a reload.
        if (resultCode == Activity.RESULT_OK && requestCode == 177) {
            btnZone.setVisibility(View.GONE);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 184) {
            // Opens the order's activity page when there is one, then reloads the order either
            // way.
            if (order != null && !TextUtils.isEmpty(order.activityUrl)) {
                RouterUtils.openWeb(this, order.activityUrl, false, 0);
            }
            orderManager.requestOrderDetail(getOrderNo());
        } else if (resultCode == Activity.RESULT_OK && requestCode == 189) {
            orderManager.requestOrderDetail(getOrderNo());
        } else if (resultCode == Activity.RESULT_OK && requestCode == 6666) {
            // Reloads only the itinerary, which itineraryCallback redraws.
            AppItineraryRequester.getInstance().requestAppItinerary(order.orderNo);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 190) {//修改备注
            // The returned remark text updates the remark row in place, without reloading the
            // whole order.
            String remark = data.getStringExtra("request_back_result");
            remarkView.updateContent(remark);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 203) {
            // Starts payment using the current order's total, deposit and tips as strings.
            String price = order.totalPrice.toString();
            String deposit = order.deposit.toString();
            Navigator.openPay(this, order.orderNo, price, deposit, order.tips);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 204) {
            // The reception name and reason are optional extras that default to empty strings
            // before confirmAndPay is sent.
            String otherReceptionName = "";
            String otherReceptionReason = "";
            if (data != null) {
                if (data.hasExtra("other_reception_name")) {
                    otherReceptionName = data.getStringExtra("other_reception_name");
                }
                if (data.hasExtra("other_reception_reason")) {
                    otherReceptionReason = data.getStringExtra("other_reception_reason");
                }
            }
            OrderOperationPresenter.getInstance().confirmAndPay(
                    order.orderNo, otherReceptionName, otherReceptionReason);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 205) {
            //分享请好友支付
            if (order != null && !TextUtils.isEmpty(order.urlPaidByOther)) {
                // Opens the pay-by-other share dialog only when the order has a share URL.
                OrderOperationFactory.showPayByOtherShareDialog(this, order.urlPaidByOther);
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 207) {
            //返回后刷新界面
            if (order != null) {
                // 207 and 208 both reload the order, and only once one has been loaded.
                orderManager.requestOrderDetail(order.orderNo);
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 208) {
            if (order != null) {
                orderManager.requestOrderDetail(order.orderNo);
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 228) {
            // The price comes back as text under "value". Unlike the inline editor, which needs
            // more than 0.1, any positive parsed value is sent to changeTotalPrice.
            String priceTxt = data.getStringExtra("value");
            if (!TextUtils.isEmpty(priceTxt)) {
                float totayPrice = StringUtils.parseFloatSafe(priceTxt);
                if (totayPrice != Float.MIN_VALUE) {
                    if (totayPrice > 0.0f) {
                        OrderOperationPresenter.getInstance().changeTotalPrice(getOrderNo(), totayPrice);
                    }
                }
            }
        }

    }

    /**
     * Runs off the main thread because of the ASYNC mode. It only issues the reload, and the
     * result still comes through onOrderUpdated.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void retry(ClearHistoryEvent event) {
        orderManager.requestOrderDetail(getOrderNo());
    }


    //--------------------------------------------------------itinerary-----------------------------------------------------

    private ItineraryViewBuilder tripListPresenter;
    /**
     * Draws the itinerary schedule and notes into mTripListLayout. The layout is cleared and the
     * builder recreated on every load, so repeated loads replace the list instead of appending to
     * it.
     */
    private ItineraryCallback itineraryCallback = new ItineraryCallback() {
        @Override
        public void onItineraryLoaded(Itinerary itinerary) {
            hideLoadingView();
            // The list is shown when the itinerary has at least one schedule entry or note. A null
            // or empty itinerary hides it.
            if (itinerary != null && (!ListUtils.isListEmpty(itinerary.scheduling) || !ListUtils.isListEmpty(itinerary.notes))) {
                mTripListLayout.setVisibility(View.VISIBLE);
                mTripListLayout.removeAllViews();
                tripListPresenter = new ItineraryViewBuilder(OrderDetailActivity.this,
                        itinerary, mTripListLayout);
                // Dividers follow the same guide-and-editable-state rule as price editing. This
                // reads the order field, which showOrder sets before the itinerary reply is
                // handled.
                boolean show = isGuide && (order.orderState == OrderState.CONFIRMING
                        || order.orderState == OrderState.PAYING
                        || order.orderState == OrderState.GUIDE_QUICK_ORDER);
                tripListPresenter.setShowDivider(show);
                tripListPresenter.setPageTag(getOrderNo());
                tripListPresenter.build();
            } else {
                mTripListLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onRequestStart(Cmd cmd, Message data) {
            showLoadingView();
        }

        @Override
        public void onError(int cmd, String arg) {
            hideLoadingView();
        }
    };

    //------------------------------------------------input money part--------------------------------------

    @OnClick(R.id.fee_help)
    public void toFeeDetail() {
        // Opens a fixed charge-rule web page.
        RouterUtils.openWeb(this, "http://h5.travel-app.example/chargeRule.html", false, 0);
    }

    //---------------------------------------------pay part-------------------------------------------
    private ChargeCallback chargeCallback = new ChargeCallback() {
        // Handles the charge reply by passing response.chargeInfo to the payment entry activity
        // under a fixed extra key, started with request code 170.
        @Override
        public void onChargeLoaded(GetChargeResponse response) {
            hideLoadingDialog();
            Intent intent = new Intent();
            String packageName = getPackageName();
            // The explicit component is built from this app's own package name, so the payment
            // activity has to be declared in this app.
            ComponentName componentName = new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity");
            intent.setComponent(componentName);
            intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", response.chargeInfo);
            startActivityForResult(intent, 170);
        }

        @Override
        public void onRequestStart(Cmd cmd, Message data) {
            showLoadingDialog();
        }

        @Override
        public void onError(int cmd, String arg) {
            hideLoadingDialog();
            ToastUtils.showToast(context, arg);
        }
    };

    /**
     * Receives order state changes and total-price changes from the shared OrderOperationPresenter
     * while the activity is in the foreground.
     */
    private ChangeTotalPriceCallback orderStateCallback = new ChangeTotalPriceCallback() {
        @Override
        public void onOrderStateChanged(String orderNo, OrderState newState) {
            hideLoadingDialog();
            // Finishing an order goes straight to the comment page with the journey's image, name
            // and address. Any other new state reloads the order once one is shown.
            if (newState == OrderState.FINISH) {
                Navigator.openComment(OrderDetailActivity.this, orderNo,
                        order.journey.imgUrl, order.journey.name, order.journey.address,
                        order.hasActivity);
            } else {
                if (operaButtons != null) {
                    if (order != null) {
                        orderManager.requestOrderDetail(getOrderNo());
                    }
                }
            }
        }

        @Override
        public void onTotalPriceChanged(ChangeTotalPriceResponse response) {
            hideLoadingDialog();
            if (order != null && response != null) {
                // The order message is not edited in place. A builder copies it, overwrites the
                // total, deposit and fee with any that the response returns, and showOrder redraws
                // from the merged copy.
                Order.Builder builder = order.newBuilder();
                if (response.totalPrice != null) {
                    builder.totalPrice(response.totalPrice);
                }
                if (response.deposit != null) {
                    builder.deposit(response.deposit);
                }
                if (!TextUtils.isEmpty(response.channelFeeStr)) {
                    builder.channelFeeStr(response.channelFeeStr);
                }
                showOrder(builder.build());
            }

            // After the redraw, the fee row follows the response alone. An empty channelFeeStr
            // hides it even when the merged order kept an earlier fee.
            if (response != null && !TextUtils.isEmpty(response.channelFeeStr)) {
                feeZone.setVisibility(View.VISIBLE);
                feeView.setText(response.channelFeeStr);
            } else {
                feeZone.setVisibility(View.GONE);
            }

            // Confirms the change with a dialog whose dismiss listener does nothing.
            DialogUtils.showMessageDialog(getString(R.string.order_tips), getString(R.string.modify_order_succ),
                    new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    }).show();

        }

        @Override
        public void onRequestStart(Cmd cmd, Message data) {
            showLoadingDialog();
        }

        @Override
        public void onError(int cmd, String arg) {
            hideLoadingDialog();
            ToastUtils.showToast(context, arg);
        }
    };

    /**
     * Shows the tips text sent back by OrderCompletePresenter. An empty result closes the loading
     * dialog without showing anything.
     */
    private StringResultCallback tipsCallback = new StringResultCallback() {

        @Override
        public void onStringResult(String tips) {
            hideLoadingDialog();
            if (!TextUtils.isEmpty(tips)) {
                DialogUtils.showMessageDialog(
                        getString(R.string.order_tips),
                        tips,
                        (DialogInterface.OnDismissListener) null
                ).show();
            }
        }


        @Override
        public void onRequestStart(Cmd cmd, Message data) {
            showLoadingDialog();
        }

        @Override
        public void onError(int errorCode, String message) {
            hideLoadingDialog();
            ToastUtils.showToast(OrderDetailActivity.this, message);
        }
    };

    /**
     * Maps the five share states to their label strings. A missing order, share info or state, or
     * any other value, gives an empty title.
     */
    private String getShareState(Order order) {
        String stateDesc = "";
        if (order == null || order.orderShareInfo == null || order.orderShareInfo.orderShareInfoState == null) {
            return stateDesc;
        }
        if (order.orderShareInfo.orderShareInfoState == OrderShareInfoState.ORDER_SHARE_ACCEPT) {
            stateDesc = AstApp.getInstance().getString(R.string.label_order_share_accept);
        } else if (order.orderShareInfo.orderShareInfoState == OrderShareInfoState.ORDER_SHARE_REJECT) {
            stateDesc = AstApp.getInstance().getString(R.string.label_order_share_reject);
        } else if (order.orderShareInfo.orderShareInfoState == OrderShareInfoState.ORDER_SHARE_OPEN) {
            stateDesc = AstApp.getInstance().getString(R.string.label_order_share_open);
        } else if (order.orderShareInfo.orderShareInfoState == OrderShareInfoState.ORDER_SHARE_SUBSCRIBED) {
            stateDesc = AstApp.getInstance().getString(R.string.label_order_share_subscribed);
        } else if (order.orderShareInfo.orderShareInfoState == OrderShareInfoState.ORDER_SHARE_TIME_OUT) {
            stateDesc = AstApp.getInstance().getString(R.string.label_order_share_time_out);
        }
        return stateDesc;
    }

}
