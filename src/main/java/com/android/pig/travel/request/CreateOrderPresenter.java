/*
 * Places orders in two forms that build the same CreateOrderRequest. createOrder sends it under
 * CreateOrder with no amount or coupon. createGuideOrder sends it under GuideCreateOrder with the
 * total amount, coupon id, and guide title and content filled in. onResponse treats every reply
 * alike and passes it to each CreateOrderView as an Order.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.CreateOrderView;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.util.DateUtils;
import com.obririx.api.business.protobuf.ClientType;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.CreateOrderRequest;
import com.obririx.api.business.protobuf.Order;
import com.squareup.wire.Message;

/**
 * 订单创建
 */
public final class CreateOrderPresenter extends BaseHandler<CreateOrderView> {
    public CreateOrderPresenter() {

    }


    public final void createOrder(long userId, long guideId, int peopleCount, long startDate, String contactName,
                            String phoneNumber, long endDate, String email, String wechat, String comment,
                            String location, int countryOption) {
        // userId and guideId are narrowed to int, which keeps their low 32 bits. startDate and
        // endDate are sent both divided by 1000, with the remainder dropped, and as text formatted
        // by DateUtils. The amount is 0f and the coupon slot is null.
        CreateOrderRequest request = new CreateOrderRequest((int) userId, (int) guideId, ClientType
                .ANDROID, peopleCount, startDate / 1000, contactName, phoneNumber, comment, email, endDate / 1000, "", wechat, location,
                DateUtils.formatDate(startDate, DateUtils.CHINESE_DATE_FORMAT.get()),
                DateUtils.formatDate(endDate, DateUtils.CHINESE_DATE_FORMAT.get()), countryOption, 0f, null, true, "", "");
        send(Cmd.CreateOrder, request);
    }


    public final void createGuideOrder(long userId, long guideId, int peopleCount, long startDate, String contactName,
                                 String phoneNumber, long endDate, String email, String wechat, String comment,
                                 String location, int countryOption, float totalAmount, long couponId, String guideTitle, String guideContent) {
        // Uses the same layout as createOrder, except that totalAmount, couponId, guideTitle and
        // guideContent fill the last slots in place of 0f, null and empty strings.
        CreateOrderRequest request = new CreateOrderRequest((int) userId, (int) guideId, ClientType
                .ANDROID, peopleCount, startDate / 1000, contactName, phoneNumber, comment, email, endDate / 1000, "", wechat, location,
                DateUtils.formatDate(startDate, DateUtils.CHINESE_DATE_FORMAT.get()),
                DateUtils.formatDate(endDate, DateUtils.CHINESE_DATE_FORMAT.get()), countryOption, totalAmount, couponId, true, guideTitle, guideContent);
        send(Cmd.GuideCreateOrder, request);
    }
    @Override
    public final void onResponse(int cmd, Message request, final Message response) {
        // cmd is not checked, so replies to both order commands reach the same callback. The cast
        // runs inside invoke, so a null reply arrives as null.
        notifyListeners(new WeakCallbackList.CallbackAction<CreateOrderView>() {
            @Override
            public void invoke(CreateOrderView o) {
                o.onOrderCreated((Order) response);
            }
        });
    }

}
