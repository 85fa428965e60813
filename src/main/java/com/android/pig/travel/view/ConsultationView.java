package com.android.pig.travel.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.activity.BaseActivity;
import com.android.pig.travel.adapter.Releasable;
import com.android.pig.travel.manager.ItineraryViewBuilder;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.module.MenuOptions;
import com.android.pig.travel.monitor.EventDispatcher;
import com.android.pig.travel.monitor.event.ClearHistoryEvent;
import com.android.pig.travel.request.AppItineraryRequester;
import com.android.pig.travel.request.ConsultOrderPresenter;
import com.android.pig.travel.request.ConsultPresenter;
import com.android.pig.travel.request.ConsultPresenter.ModifyConsultView;
import com.android.pig.travel.request.ConsultPresenter.OrderDetailView;
import com.android.pig.travel.auth.callback.ItineraryCallback;
import com.android.pig.travel.auth.callback.OrderCallback;
import com.android.pig.travel.util.DialogUtils;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.StringUtils;
import com.android.pig.travel.util.SystemUtils;
import com.android.pig.travel.util.ToastUtils;
import com.obririx.api.business.protobuf.ChangeTotalPriceResponse;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Itinerary;
import com.obririx.api.business.protobuf.Order;
import com.obririx.api.business.protobuf.OrderState;
import com.squareup.wire.Message;
import com.tencent.imsdk.TIMConversationType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 咨询单详情
 */
public final class ConsultationView extends FrameLayout implements Releasable {

    ConsultPresenter consultPresenter = ConsultPresenter.getInstance();
    JourneyCoverView journeyCover;
    View contentLayout;
    TextView totalPriceView;
    TextView depositView;
    TextView refundRuleView;
    View operaZone;
    TextView tipsView;
    TextView refuseTipsView;
    View btnZone;
    View viewOrderZone;
    View viewOrderButton;
    LinearLayout consultListLayout;
    RemarkItemView remarkView;
    View acceptButton;
    View refuseButton;
    private ItineraryViewBuilder itineraryView;
    private Order order = null;
    private boolean isGuide = false;
    private boolean useConversation = true;
    private String consultId;
    private TIMConversationType conversationType;
    NormalErrorPage errorPage;
    LoadingDialogView loadingView;
    TextView channelFeeView;
    View feeZone;

    //拉取订单事件接收
    private OrderCallback orderListener = new OrderCallback() {
        @Override
        public void onOrderLoaded(Order order) {
            bindOrder(order);
        }

        @Override
        public void onRequestStart(Cmd cmd, Message obj) {
            loadingView.setVisibility(VISIBLE);
        }

        @Override
        public void onError(int msgCode, String msg) {
            // The full error page is shown only while loading for a conversation. After
            // modifyPrice or refundOrder clears useConversation, a failed load leaves the current
            // content on screen.
            if (useConversation) {
                loadingView.setVisibility(GONE);
                contentLayout.setVisibility(GONE);
                errorPage.setVisibility(VISIBLE);
                errorPage.showError(ErrorView.createError(msgCode, msg));
            }
        }
    };

    //请求订单事件接收
    private OrderDetailView orderUpdateListener = new OrderDetailView() {
        @Override
        public void onDetailLoaded(final Order order) {
            // Presenter callbacks may arrive off the main thread, so every view update is posted
            // to it.
            SystemUtils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    bindOrder(order);
                }
            });
        }

        @Override
        public void onRequestStart(Cmd cmd, Message obj) {
            SystemUtils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    loadingView.setVisibility(VISIBLE);
                }
            });
        }

        @Override
        public void onError(final int msgCode, final String msg) {
            SystemUtils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    if (useConversation) {
                        loadingView.setVisibility(GONE);
                        contentLayout.setVisibility(GONE);
                        errorPage.setVisibility(VISIBLE);
                        errorPage.showError(ErrorView.createError(msgCode, msg));
                    }
                }
            });
        }
    };

    //行程更新事件接收
    private ItineraryCallback itineraryListener = new ItineraryCallback() {
        @Override
        public void onItineraryLoaded(final Itinerary itinerary) {
            SystemUtils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    loadingView.setVisibility(GONE);
                    showItinerary(itinerary);
                }
            });

        }

        @Override
        public void onRequestStart(Cmd cmd, Message obj) {
            SystemUtils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    loadingView.setVisibility(VISIBLE);
                }
            });
        }

        @Override
        public void onError(int msgCode, String msg) {
            SystemUtils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    loadingView.setVisibility(GONE);
                }
            });
        }
    };

    private ModifyConsultView priceChangeListener = new ModifyConsultView() {
        @Override
        public void onRequestStart(Cmd cmd, Message obj) {
            SystemUtils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    loadingView.setVisibility(VISIBLE);
                }
            });
        }

        @Override
        public void onError(int msgCode, final String msg) {
            SystemUtils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    loadingView.setVisibility(GONE);
                    // The opposite of the load listeners: price-change and accept errors are
                    // toasted only after a user action (useConversation false). During a
                    // conversation load, only the spinner is hidden.
                    if (!useConversation) {
                        ToastUtils.showToast(getContext(), msg);
                    }
                }
            });
        }

        @Override
        public void onConsultAccepted() {
            //接受咨询回调
            SystemUtils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    loadingView.setVisibility(GONE);
                    // Accepting reloads the consultation from the stored id and conversation type,
                    // which sets useConversation back to true.
                    loadConsultation(consultId, conversationType);
                }
            });
        }

        @Override
        public void onConsultRefused() {
            //拒绝咨询回调
        }

        // Only the fields present in the response are copied into a new builder from the current
        // order. A null price or deposit, or an empty channel fee, keeps the old value. Nothing is
        // rebound if no order is bound yet.
        @Override
        public void onPriceModified(final ChangeTotalPriceResponse priceInfo) {
            SystemUtils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast(BaseActivity.getCurrent(),
                            getContext().getString(R.string.modify_price_success_toast));
                    if (order != null && priceInfo != null) {
                        Order.Builder builder = order.newBuilder();
                        if (priceInfo.totalPrice != null) {
                            builder.totalPrice(priceInfo.totalPrice);
                        }

                        if (priceInfo.deposit != null) {
                            builder.deposit(priceInfo.deposit);
                        }

                        if (!TextUtils.isEmpty(priceInfo.channelFeeStr)) {
                            builder.channelFeeStr(priceInfo.channelFeeStr);
                        }
                        bindOrder(builder.build());
                    }
                }
            });
        }
    };

    public ConsultationView(Context context) {
        super(context);
        // The view subscribes itself in the constructor. release() is the matching unsubscribe and
        // must be called when the view is discarded.
        EventDispatcher.getInstance().register(this);
        inflate(getContext(), R.layout.consultation_view, this);
        journeyCover = findViewById(R.id.journey_cover_v);
        contentLayout = findViewById(R.id.layout_view);
        totalPriceView = findViewById(R.id.total_price_v);
        depositView = findViewById(R.id.order_price_v);
        refundRuleView = findViewById(R.id.refund_rule_v);
        operaZone = findViewById(R.id.opera_zone);
        tipsView = findViewById(R.id.tips);
        refuseTipsView = findViewById(R.id.refuse_tips);
        btnZone = findViewById(R.id.btn_zone);
        viewOrderZone = findViewById(R.id.view_order_zone);
        viewOrderButton = findViewById(R.id.view_order);
        consultListLayout = findViewById(R.id.consult_list_layout);
        remarkView = findViewById(R.id.consult_remark_view);
        findViewById(R.id.refund_rule_zone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.openRefundRule(BaseActivity.getCurrent());
            }
        });
        acceptButton = findViewById(R.id.accecpt_btn);
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accept only asks for confirmation and then opens the guide reception screen. It
                // does not call acceptConsult here.
                if (order != null) {
                    DialogUtils.showConfirmDialog(getContext()
                            .getString(R.string.accept_order_tips),
                            getContext().getString(R.string.accept_consult_order_msg),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Navigator.openGuideReception(BaseActivity.getCurrent());
                                }
                            }).show();

                }

            }
        });

        refuseButton = findViewById(R.id.refuse_btn);
        refuseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (order != null) {
                    // The refuse page receives the order number and the consultation id. The
                    // trailing true and 189 are passed to the router unchanged.
                    RouterUtils.openUrl(BaseActivity.getCurrent(),
                            RouterUtils.buildUrl("refuse_consultation", new Pair[]{
                                    new Pair("refuse_order_no", order.orderNo),
                                    new Pair("refuse_order_own_id", consultId)}),
                            true,
                            189);
                }

            }
        });


        viewOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.openUrl(BaseActivity.getCurrent(),
                        RouterUtils.buildUrl("order", new Pair[]{
                                new Pair("order_no", order.orderNo)}));
            }
        });

        findViewById(R.id.price_info_contain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (order != null) {
                    //咨询单状态下仅向导可操作
                    if (isGuide && order.orderState == OrderState.CONSULT) {

                        String type = String.valueOf(order.journey.type);
                        String value = StringUtils.formatFloat(order.totalPrice.floatValue());
                        Navigator.openBrowser(BaseActivity.getCurrent(), type, value);
                    }
                }
            }
        });
        errorPage = findViewById(R.id.error_view);
        loadingView = findViewById(R.id.loading_dialog_view);
        feeZone = findViewById(R.id.fee_zone);
        channelFeeView = findViewById(R.id.channel_fee_v);
        feeZone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.openUrl(getContext(), "http://h5.tour.example/chargeRule" +
                        ".html", false, 0);
            }
        });
        // Listeners are attached only after every child view has been looked up, since their
        // callbacks touch those views.
        register();

    }

    /**
     * An empty string is ignored. Non-numeric text makes Float.valueOf throw. An order must
     * already be bound, because its orderNo is read.
     */
    public final void modifyPrice(String modifyPrice) {
        if (TextUtils.isEmpty(modifyPrice)) {
            return;
        }
        useConversation = false;
        float price = Float.valueOf(modifyPrice);
        consultPresenter.modifyConsultPrice(order.orderNo, price);
    }


    /**
     * Group conversations load the order by consultId through ConsultOrderPresenter. All other
     * types parse consultId as an int. A parse failure is only printed, so the view keeps whatever
     * it showed before.
     */
    public final void loadConsultation(String consultId, TIMConversationType conversationType) {
        try {
            this.consultId = consultId;
            this.conversationType = conversationType;
            useConversation = true;
            if (conversationType == TIMConversationType.Group) {
                ConsultOrderPresenter.getInstance().requestGroupOrder(consultId);
            } else {
                consultPresenter.loadConsultDetail(Integer.valueOf(consultId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * consultPresenter is checked for null, but the other two presenters are taken from
     * getInstance() on each call.
     */
    public final void register() {
        if (consultPresenter != null) {
            consultPresenter.addListener(orderUpdateListener);
            consultPresenter.addListener(priceChangeListener);
        }
        AppItineraryRequester.getInstance().addListener(itineraryListener);
        ConsultOrderPresenter.getInstance().addListener(orderListener);
    }

    public final void unregister() {
        if (consultPresenter != null) {
            consultPresenter.removeListener(orderUpdateListener);
            consultPresenter.removeListener(priceChangeListener);
        }
        AppItineraryRequester.getInstance().removeListener(itineraryListener);
        ConsultOrderPresenter.getInstance().removeListener(orderListener);
    }

    /**
     * An itinerary request is sent only when an order with a non-empty number is bound.
     */
    public final void fetchOrderState() {
        if (order != null && !TextUtils.isEmpty(order.orderNo)) {
            AppItineraryRequester.getInstance().requestAppItinerary(order.orderNo);
        }
    }

    /**
     * An empty remark is ignored, and the remark already shown is kept.
     */
    public final void setRemark(String remark) {
        if (!TextUtils.isEmpty(remark)) {
            remarkView.setRemark(remark);
        }
    }


    @Override
    public final void release() {
        // Presenter listeners are detached before the event subscription is dropped.
        unregister();
        EventDispatcher.getInstance().unregister(this);
    }


    /**
     * ASYNC runs this on a background thread. The reload is posted to the main thread and goes
     * through loadConsultation, so group conversations and parse failures are handled there.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public final void retry(ClearHistoryEvent event) {
        SystemUtils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                loadConsultation(consultId, conversationType);
            }
        });
    }

    /**
     * If either reason or start is null, both are sent as empty strings. An order must already be
     * bound.
     */
    public final void refundOrder(String reason, String start) {
        useConversation = false;
        if (reason != null && start != null) {
            consultPresenter.acceptConsult(order.orderNo, reason, start);
        } else {
            consultPresenter.acceptConsult(order.orderNo, "", "");
        }
    }

    private void bindOrder(final Order order) {
        loadingView.setVisibility(GONE);
        // A null order or an empty order number shows the "no consultation" page. The previously
        // bound order stays in the order field.
        if (order == null || TextUtils.isEmpty(order.orderNo)) {
            contentLayout.setVisibility(GONE);
            errorPage.setVisibility(VISIBLE);
            errorPage.setErrorText(getResources()
                            .getString(R.string.no_consultation),
                    getContext()
                            .getString(R.string.consultation_order_help_communication_tip));
            return;
        }
        // The order is stored before the itinerary is requested. showItinerary skips building when
        // the stored order is null, so this order matters.
        this.order = order;
        contentLayout.setVisibility(VISIBLE);
        errorPage.setVisibility(GONE);

        // True only when the order has a journey and its guide id equals the logged-in user id.
        // Every guide-only branch below depends on this flag.
        isGuide = this.order.journey != null && this.order.journey.guide.id - UserSession.getInstance()
                .getUserId() == 0;

        // Each successful bind starts a fresh itinerary request. The itinerary listener then fills
        // consultListLayout.
        AppItineraryRequester.getInstance().requestAppItinerary(order.orderNo);


        MenuOptions options = new MenuOptions();
        options.setTag(order.orderNo);
        options.setIconResId(R.drawable.icon_remark);
        options.setTitle(getContext()
                .getString(R.string.remark));
        options.setCount(190);
        if (!TextUtils.isEmpty(order.remark)) {
            options.setSummary(order.remark);
        } else {
            options.setSummary("");
        }
        // The remark is marked checked only for the guide while the order is in CONSULT.
        options.setChecked(isGuide && order.orderState == OrderState.CONSULT);
        remarkView.setItem(options);

        String statusStr = "";
        // Guides get status text for accept, refuse, consult and timeout. Users get it only for
        // accept, refuse and consult, so a timed-out order leaves statusStr empty for them.
        if (isGuide) {
            if (this.order.orderState == OrderState.CONSULT_ACCEPT) {
                statusStr = getContext().getString(R.string.guide_consult_accept);
            } else if (this.order.orderState == OrderState.CONSULT_REFUSE) {
                statusStr = getContext().getString(R.string.guide_consult_refuse);
            } else if (this.order.orderState == OrderState.CONSULT) {
                statusStr = getContext().getString(R.string.guide_consult);
            } else if (this.order.orderState == OrderState.CONSULT_TIMEOUT) {
                statusStr = getContext().getString(R.string.consultation_order_expired);
            }
        } else {
            if (this.order.orderState == OrderState.CONSULT_ACCEPT) {
                statusStr = getContext().getString(R.string.user_consult_accept);
            } else if (this.order.orderState == OrderState.CONSULT_REFUSE) {
                statusStr = getContext().getString(R.string.user_consult_refuse);
            } else if (this.order.orderState == OrderState.CONSULT) {
                statusStr = getContext().getString(R.string.user_consult);
            }
        }
        if (TextUtils.isEmpty(statusStr)) {
            tipsView.setVisibility(View.GONE);
        } else {
            tipsView.setText(statusStr);
            tipsView.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(this.order.stateInfo)) {
            refuseTipsView.setText(this.order.stateInfo);
            refuseTipsView.setVisibility(View.VISIBLE);
        } else {
            refuseTipsView.setVisibility(View.GONE);
        }
        // From here on, the journey is read without a null check, although isGuide tolerates a
        // missing journey.
        journeyCover.setCoverImage(this.order.journey.imgUrl);
        journeyCover.setName(this.order.journey.name);
        // The text is built as "<tourist count text>[,travelTime]\n[departure][~return]". For
        // example, with travel time A, departure B and return C it reads "<count>,A\nB~C". If
        // departure is missing, the second line starts with "~".
        StringBuilder addressStr = new StringBuilder();
        addressStr.append(getContext()
                .getString(R.string.consultation_description_tourist_number, this.order
                .number));
        if (!TextUtils.isEmpty(this.order.travelTime)) {
            addressStr.append(",");
            addressStr.append(this.order.travelTime);
        }
        addressStr.append("\n");
        if (!TextUtils.isEmpty(this.order.departureTime)) {
            addressStr.append(this.order.departureTime);
        }


        if (!TextUtils.isEmpty(this.order.returnTime)) {
            addressStr.append("~");
            addressStr.append(this.order.returnTime);
        }


        journeyCover.setAddress(addressStr.toString());

        // The journey id is read from the bound order at click time to open the journey page.
        journeyCover.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.openUrl(BaseActivity.getCurrent(),
                        RouterUtils.buildUrl("journey", new Pair[]{
                                new Pair("journey_no", order.journey.id)}));
            }
        });

        // The channel fee row and its tap target appear only when the order carries fee text.
        if (TextUtils.isEmpty(this.order.channelFeeStr)) {
            feeZone.setVisibility(GONE);
        } else {
            feeZone.setVisibility(VISIBLE);
            channelFeeView.setText(this.order.channelFeeStr);
        }

        refundRuleView.setText(this.order.journey.unsubscribePolicy);
        // The guide in CONSULT sees an HTML price string inviting a change. Everyone else sees the
        // plain amount.
        if (this.order.orderState == OrderState.CONSULT && isGuide) {
            totalPriceView.setText(Html.fromHtml(getContext()
                    .getString(R.string.pay_subscription_modify, StringUtils.formatFloat
                            (order.totalPrice.floatValue()))));
        } else {
            totalPriceView.setText(
                    getContext().getString(R.string.price_yuan, StringUtils.formatFloat(order
                            .totalPrice.floatValue())));
        }
        depositView.setText(getContext().getString(R.string.price_yuan, StringUtils.formatFloat
                (order.deposit.floatValue())));

        // Guide in CONSULT: the buttons zone shows accept/refuse. Anyone in CONSULT_ACCEPT: it
        // shows the view-order link. Every other state hides all three zones.
        if (isGuide) {
            if (order.orderState == OrderState.CONSULT) {
                btnZone.setVisibility(View.VISIBLE);
                operaZone.setVisibility(VISIBLE);
                viewOrderZone.setVisibility(GONE);
            } else if (order.orderState == OrderState.CONSULT_ACCEPT) {
                btnZone.setVisibility(View.VISIBLE);
                operaZone.setVisibility(GONE);
                viewOrderZone.setVisibility(VISIBLE);
            } else {
                btnZone.setVisibility(GONE);
                operaZone.setVisibility(GONE);
                viewOrderZone.setVisibility(GONE);
            }
        } else {
            if (order.orderState == OrderState.CONSULT_ACCEPT) {
                btnZone.setVisibility(View.VISIBLE);
                operaZone.setVisibility(GONE);
                viewOrderZone.setVisibility(VISIBLE);
            } else {
                btnZone.setVisibility(GONE);
                operaZone.setVisibility(GONE);
                viewOrderZone.setVisibility(GONE);
            }
        }
    }

    /**
     * Old itinerary rows are removed first so repeated loads do not stack. Without a bound order,
     * the builder is created but never built, so the list stays empty.
     */
    private void showItinerary(Itinerary itinerary) {
        consultListLayout.removeAllViews();
        itineraryView = new ItineraryViewBuilder(getContext(), itinerary, consultListLayout);
        if (order != null) {
            // The divider is shown only in the guide-editing state, matching the editable price
            // and remark.
            boolean share = isGuide && order.orderState == OrderState.CONSULT;
            itineraryView.setShowDivider(share);
            itineraryView.setPageTag(order.orderNo);
            itineraryView.build();
        }
    }
}
