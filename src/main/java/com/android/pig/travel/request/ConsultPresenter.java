/*
 * Drives the consultation flow of an order through one shared instance: creating a consultation,
 * loading its latest detail, changing its total price, and accepting or refusing it. Each action
 * method builds a request and sends it under its own Cmd. onResponse maps the numeric command back
 * through getCmd to choose which callback to fire. Listeners are registered as BaseView, and each
 * branch calls only those that also implement the nested view for that result, so one listener
 * list serves the detail, creation and modification screens.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.callback.BaseView;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.util.DateUtils;
import com.obririx.api.business.protobuf.ChangeOrderStateRequest;
import com.obririx.api.business.protobuf.ChangeTotalPriceRequest;
import com.obririx.api.business.protobuf.ChangeTotalPriceResponse;
import com.obririx.api.business.protobuf.ClientType;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.ConsultOrder;
import com.obririx.api.business.protobuf.ConsultOrderDetailLastRequest;
import com.obririx.api.business.protobuf.CreateOrderRequest;
import com.obririx.api.business.protobuf.Order;
import com.obririx.api.business.protobuf.OrderState;
import com.squareup.wire.Message;

public final class ConsultPresenter extends BaseHandler<BaseView> {
    /**
     * volatile makes a thread that reads a non-null instance also see it fully constructed, which
     * the unlocked first check in getInstance relies on.
     */
    private static volatile ConsultPresenter instance;
    /**
     * Guards only the creation of instance.
     */
    private static Object lock = new Object();

    private ConsultPresenter() {

    }

    /**
     * This is double-checked locking. The outer check skips the lock once the instance exists, and
     * the inner check stops two threads that both saw null from each creating one.
     */
    public static ConsultPresenter getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConsultPresenter();
                }
            }
        }
        return instance;
    }

    public final void loadConsultDetail(int orderId) {
        ConsultOrderDetailLastRequest request = new ConsultOrderDetailLastRequest(orderId);
        send(Cmd.ConsultDetail, request);
    }


    /**
     * userId and guideId are narrowed to int, which keeps their low 32 bits. Both dates are
     * divided by 1000 with the remainder dropped, so 1500000000999 becomes 1500000000, and they
     * are also sent as text formatted by DateUtils. Fields not taken as parameters are sent as
     * empty strings, 0f, 0L and true.
     */
    public final void createConsultation(long userId, long guideId, int peopleCount, long startDate, String contactName,
                                   String phoneNumber, long endDate, int timeOption, String remark) {
        CreateOrderRequest request = new CreateOrderRequest((int) userId, (int) guideId, ClientType
                .ANDROID, peopleCount, startDate / 1000, contactName, phoneNumber, "", remark, endDate / 1000, "", "", "",
                DateUtils.formatDate(startDate, DateUtils.CHINESE_DATE_FORMAT.get()),
                DateUtils.formatDate(endDate, DateUtils.CHINESE_DATE_FORMAT.get()), timeOption, 0f, 0L, true, "", "");
        send(Cmd.CreateConsultation, request);
    }


    public final void modifyConsultPrice(String orderId, float price) {
        ChangeTotalPriceRequest request = new ChangeTotalPriceRequest(orderId, price);
        send(Cmd.ModifyConsult, request);
    }


    public final void acceptConsult(String orderId, String reason, String wechat) {
        // Moves the order from CONSULT to CONSULT_ACCEPT. reason and wechat fill the sixth and
        // seventh arguments, and the fifth stays empty.
        ChangeOrderStateRequest request = new ChangeOrderStateRequest(orderId, OrderState
                .CONSULT, OrderState.CONSULT_ACCEPT, ClientType.ANDROID, "", reason, wechat);
        send(Cmd.AccecpConsult, request);
    }


    public final void refuseConsult(String orderId, String reason) {
        // Moves the order from CONSULT to CONSULT_REFUSE. Here reason fills the fifth argument,
        // and the sixth and seventh stay empty.
        ChangeOrderStateRequest request = new ChangeOrderStateRequest(orderId, OrderState
                .CONSULT, OrderState.CONSULT_REFUSE, ClientType.ANDROID, reason, "", "");
        send(Cmd.RefuseConsult, request);
    }
    @Override
    public final void onResponse(int cmd, Message request, final Message response) {
        // A command other than the five handled below causes no notification.
        Cmd command = getCmd(cmd);
        if (command.equals(Cmd.CreateConsultation)) {
            notifyListeners(new WeakCallbackList.CallbackAction<BaseView>() {
                @Override
                public void invoke(BaseView o) {
                    if (o instanceof ConsultOrderView) {
                        ((ConsultOrderView) o).onConsultCreated((ConsultOrder) response);
                    }
                }
            });
        } else if (command.equals(Cmd.ConsultDetail)) {
            notifyListeners(new WeakCallbackList.CallbackAction<BaseView>() {
                @Override
                public void invoke(BaseView o) {
                    if (o instanceof OrderDetailView) {
                        // A null response is still delivered, as onDetailLoaded(null), so the view
                        // can react to a missing detail.
                        if (response == null) {
                            ((OrderDetailView) o).onDetailLoaded(null);
                            return;
                        }
                        ((OrderDetailView) o).onDetailLoaded((Order) response);
                    }
                }
            });
        } else if (command.equals(Cmd.AccecpConsult)) {
            notifyListeners(new WeakCallbackList.CallbackAction<BaseView>() {
                @Override
                public void invoke(BaseView o) {
                    // Accept and refuse results carry no data to the view; only the outcome of the
                    // matching command is signalled.
                    if (o instanceof ModifyConsultView) {
                        ((ModifyConsultView) o).onConsultAccepted();
                    }
                }
            });
        } else if (command.equals(Cmd.RefuseConsult)) {
            notifyListeners(new WeakCallbackList.CallbackAction<BaseView>() {
                @Override
                public void invoke(BaseView o) {
                    if (o instanceof ModifyConsultView) {
                        ((ModifyConsultView) o).onConsultRefused();
                    }
                }
            });
        } else if (command.equals(Cmd.ModifyConsult)) {
            notifyListeners(new WeakCallbackList.CallbackAction<BaseView>() {
                @Override
                public void invoke(BaseView o) {
                    if (o instanceof ModifyConsultView) {
                        // The price change is reported only when the response is a
                        // ChangeTotalPriceResponse; otherwise the view gets no call.
                        if (response != null && response instanceof ChangeTotalPriceResponse) {
                            ((ModifyConsultView) o).onPriceModified((ChangeTotalPriceResponse) response);
                        }
                    }
                }
            });
        }
    }

    public interface OrderDetailView extends BaseView {
        void onDetailLoaded(Order order);
    }


    public interface ConsultOrderView extends BaseView {
        void onConsultCreated(ConsultOrder order);
    }


    public interface ModifyConsultView extends BaseView {

        void onPriceModified(ChangeTotalPriceResponse response);

        void onConsultAccepted();

        void onConsultRefused();
    }
}
