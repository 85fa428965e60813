/*
 * Builds the operations shown for an order. getOperationsFor checks whether the session user's id
 * equals the guide's id and switches on the order state. It returns a new array on each call, or
 * null when there is nothing to offer. Most entries come from change(), which only carries a
 * title, an optional confirmation text and a target state. AcceptOrder, PayOrder and Unsubscribe
 * instead read values from the customResponse map.
 */
package com.android.pig.travel.manager;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.android.pig.travel.activity.BaseActivity;
import com.android.pig.travel.module.OrderOperationModule;
import com.android.pig.travel.util.DialogUtils;
import com.android.pig.travel.util.Navigator;
import com.obririx.api.business.protobuf.Order;
import com.obririx.api.business.protobuf.OrderState;

import java.util.Map;

/**
 * The operations that the order detail screen offers for an order, by its state and by whether the
 * viewer is the order's guide or its traveller. Each one is an OrderOperationModule whose dialog
 * title is also its button text; the first one is the main action.
 */
public final class OrderOperationFactory {

    private OrderOperationFactory() {
    }

    public static OrderOperationModule[] getOperationsFor(Order order) {
        // A missing order or state gives null, the same as a state without operations.
        if (order == null || order.orderState == null) {
            return null;
        }
        // An order with no guide or no guide id is seen from the traveller's side.
        boolean isGuide = order.guider != null && order.guider.id != null
                && order.guider.id - UserSession.getInstance().getUserId() == 0L;
        // The null check above matters here, because switching on a null enum throws.
        switch (order.orderState) {
            case CONSULT:
                // Only refusing a consultation asks for confirmation, because accepting has a null
                // message.
                return isGuide ? new OrderOperationModule[]{
                        change("接受咨询", OrderState.CONSULT_ACCEPT, null),
                        change("拒绝咨询", OrderState.CONSULT_REFUSE, "确定拒绝这次咨询吗？")}
                        : new OrderOperationModule[]{change("取消咨询", OrderState.CANCEL, "确定取消这次咨询吗？")};
            case CONFIRMING:
                // The guide's refusal sets CANCEL, the same state as the traveller's cancel.
                return isGuide ? new OrderOperationModule[]{
                        new AcceptOrder(),
                        change("拒绝订单", OrderState.CANCEL, "确定拒绝这个订单吗？")}
                        : new OrderOperationModule[]{change("取消订单", OrderState.CANCEL, "确定取消这个订单吗？")};
            case PAYING:
            case GUIDE_QUICK_ORDER:
                // Only the traveller can pay, and PayOrder comes first, so paying is the main
                // action.
                return isGuide ? new OrderOperationModule[]{change("取消订单", OrderState.CANCEL, "确定取消这个订单吗？")}
                        : new OrderOperationModule[]{new PayOrder(),
                        change("取消订单", OrderState.CANCEL, "确定取消这个订单吗？")};
            case SUBCRIBED:
                return isGuide ? new OrderOperationModule[]{change("开始行程", OrderState.TRAVELING, "确定开始行程吗？")}
                        : new OrderOperationModule[]{new Unsubscribe()};
            case UNSUBCRIBING:
                // Agreeing moves the order on to REFUNDING, while refusing puts it back to
                // SUBCRIBED.
                return isGuide ? new OrderOperationModule[]{
                        change("同意退订", OrderState.REFUNDING, "同意后将给游客退款，确定吗？"),
                        change("拒绝退订", OrderState.SUBCRIBED, "确定拒绝游客的退订吗？")} : null;
            case REFUNDING:
                return isGuide ? new OrderOperationModule[]{change("确认退款", OrderState.REFUND, "确认已经退款了吗？")} : null;
            case TRAVELING:
                // Both sides get the same finish operation while the order is traveling.
                return new OrderOperationModule[]{change("确认完成", OrderState.FINISH, "确认行程已经完成吗？")};
            default:
                return null;
        }
    }

    /**
     * Asks whether to share the link through which a friend pays the order, and shares it to a
     * WeChat chat.
     */
    public static void showPayByOtherShareDialog(Activity activity, final String url) {
        DialogUtils.showConfirmDialog("找人代付", "把代付链接发给好友，由好友完成支付？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ShareManager.getInstance().shareWebpageToSession("请帮我支付这个订单", url, url, null);
            }
        }).show();
    }

    /** A change to toState; with a message, only after the user confirms it. */
    private static OrderOperationModule change(final String title, final OrderState toState, final String confirmMessage) {
        return new OrderOperationModule() {
            @Override
            public String getDialogTitle(Map<String, String> customResponse) {
                return title;
            }

            @Override
            public String getDialogMessage(Map<String, String> customResponse) {
                return confirmMessage;
            }

            @Override
            public boolean needsConfirmation() {
                // For example, 接受咨询 is built with a null message, so its needsConfirmation() is
                // false.
                return confirmMessage != null;
            }

            @Override
            public OrderState getOrderState() {
                return toState;
            }
        };
    }

    /** The guide accepts the order, which then waits for the traveller's payment. */
    private static final class AcceptOrder extends OrderOperationModule {
        @Override
        public String getDialogTitle(Map<String, String> customResponse) {
            return "接受订单";
        }

        @Override
        public String getDialogMessage(Map<String, String> customResponse) {
            // The longer warning needs itinerary_must_fill mapped to exactly "true". A missing key
            // or any other value gives the short question, and a null map would throw.
            return "true".equals(customResponse.get("itinerary_must_fill"))
                    ? "接受后请尽快填写行程单，确定接受这个订单吗？" : "确定接受这个订单吗？";
        }

        @Override
        public boolean needsConfirmation() {
            return true;
        }

        @Override
        public OrderState getOrderState() {
            return OrderState.PAYING;
        }
    }

    /** The traveller pays: the pay screen opens with the order's price and deposit. */
    private static final class PayOrder extends OrderOperationModule {
        @Override
        public String getDialogTitle(Map<String, String> customResponse) {
            String price = customResponse.get("pay_price");
            // With a pay_price of 199 the title is 去支付 ¥199; a missing or empty price gives 去支付.
            return TextUtils.isEmpty(price) ? "去支付" : "去支付 ¥" + price;
        }

        /**
         * Opens the pay screen on the current activity, or does nothing when
         * BaseActivity.getCurrent() is null.
         */
        @Override
        public void performOperation(String orderNo, OrderState requestState, Map<String, String> customResponse) {
            Activity activity = BaseActivity.getCurrent();
            if (activity != null) {
                // price, deposit and key_order_tips are looked up separately from pay_price, and
                // each may be null.
                Navigator.openPay(activity, orderNo, customResponse.get("price"),
                        customResponse.get("deposit"), customResponse.get("key_order_tips"));
            }
        }
    }

    /** The traveller asks to unsubscribe a booked order; the dialog names the refund. */
    private static final class Unsubscribe extends OrderOperationModule {
        @Override
        public String getDialogTitle(Map<String, String> customResponse) {
            return "申请退订";
        }

        @Override
        public String getDialogMessage(Map<String, String> customResponse) {
            String refund = customResponse.get("refund_price");
            // A refund_price is appended right after the question mark, with no space or label.
            return TextUtils.isEmpty(refund) ? "确定申请退订吗？" : "确定申请退订吗？" + refund;
        }

        @Override
        public boolean needsConfirmation() {
            return true;
        }

        @Override
        public OrderState getOrderState() {
            // Confirming moves the order to UNSUBCRIBING, where the guide gets the agree and
            // refuse operations.
            return OrderState.UNSUBCRIBING;
        }
    }
}
