/*
 * Shows one order's itinerary, named by the "order_no" intent extra, as a list, and lets the guide
 * who owns it mark it as a template or edit it. initViews registers a callback on each of four
 * requesters, builds the RecyclerView and sends the order-itinerary request. The reply fills the
 * list and share menu, and for the owner it shows the bottom bar. The template toggle and edit
 * button are handled by TemplateToggleClickListener and ItineraryReloadClickListener, which read
 * this activity's package-private fields. onDestroy removes the four callbacks, and the share
 * getters build their values from the loaded itinerary.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.R;
import com.android.pig.travel.adapter.recyclerview.ItineraryDetailAdapter;
import com.android.pig.travel.adapter.recyclerview.BottomSpacingDecoration;
import com.android.pig.travel.auth.callback.ItineraryDataCallback;
import com.android.pig.travel.auth.callback.OrderItineraryCallback;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.auth.callback.ItineraryTemplateCallback;
import com.android.pig.travel.request.ItineraryDataRequester;
import com.android.pig.travel.request.OrderItineraryRequester;
import com.android.pig.travel.request.ItineraryTemplateSetter;
import com.android.pig.travel.request.ItineraryTemplateApi;
import com.android.pig.travel.request.CancelTemplateRequester;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.StringUtils;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.util.SettingCache;
import com.android.pig.travel.util.InputTypeUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.ItineraryData;
import com.obririx.api.business.protobuf.OrderItinerary;
import com.obririx.api.business.protobuf.UpdateItineraryTemplateResponse;
import com.squareup.wire.Message;

public class ItineraryDetailActivity extends ShareActivity {
    /**
     * Used for the detail request, the share URL and the editor.
     */
    String orderNo;

    private RecyclerView recyclerView;
    private ItineraryDetailAdapter itineraryAdapter;
    private TextView actionText;
    private TextView editText;

    /**
     * Null until the order request succeeds; hasShareUrl and the share getters check it before
     * use.
     */
    OrderItinerary orderItinerary;
    /**
     * Mirrors the server's template flag. It is read from the loaded itinerary and changed only
     * after a set or cancel request succeeds; TemplateToggleClickListener reads it to pick which
     * request to send.
     */
    boolean isTemplate;
    /**
     * Kept after the first load so later edit taps open the editor without fetching again.
     */
    ItineraryData itineraryData;

    /**
     * Package-visible so TemplateToggleClickListener can start the request.
     */
    ItineraryTemplateSetter setTemplateRequest = new ItineraryTemplateSetter();
    /**
     * Shows a loading dialog while the set request runs; on success it marks the itinerary as a
     * template and relabels the toggle, and on error it shows the server message.
     */
    private RequestCallback setTemplateCallback = new RequestCallback() {

        @Override
        public final void onSuccess() {
            hideLoadingDialog();

            isTemplate = true;
            updateTemplateText(isTemplate);

            ToastUtils.showToastRes(ItineraryDetailActivity.this, R.string.toast_set_template_success);
        }

        @Override
        public final void onRequestStart(Cmd cmd, Message message) {
            showLoadingDialog();
        }

        @Override
        public final void onError(int code, String errorMsg) {
            hideLoadingDialog();

            ToastUtils.showToast(ItineraryDetailActivity.this, errorMsg);
        }
    };

    CancelTemplateRequester cancelTemplateRequest = new CancelTemplateRequester();
    /**
     * Mirror of setTemplateCallback: on success it clears the template flag and relabels the
     * toggle.
     */
    private RequestCallback cancelTemplateCallback = new RequestCallback() {
        @Override
        public final void onSuccess() {
            hideLoadingDialog();

            isTemplate = false;
            updateTemplateText(isTemplate);

            ToastUtils.showToastRes(ItineraryDetailActivity.this, R.string.toast_cancel_template_success);
        }

        @Override
        public final void onRequestStart(Cmd cmd, Message message) {
            showLoadingDialog();
        }

        @Override
        public final void onError(int code, String errorMsg) {
            hideLoadingDialog();

            ToastUtils.showToast(ItineraryDetailActivity.this, errorMsg);
        }
    };

    /** The callback of the running request; its requester holds callbacks weakly, so the screen keeps it. */
    private ItineraryTemplateCallback templateCallback;

    /**
     * Package-visible so ItineraryReloadClickListener can request the data when none is cached
     * yet.
     */
    ItineraryDataRequester itineraryLoader = new ItineraryDataRequester();
    /**
     * Stores the loaded data and goes straight on to showItinerary, which opens the editor.
     */
    private ItineraryDataCallback itineraryCallback = new ItineraryDataCallback() {
        @Override
        public final void onItineraryDataLoaded(ItineraryData itinerary) {
            hideLoadingDialog();

            itineraryData = itinerary;
            showItinerary(itineraryData);
        }

        @Override
        public final void onRequestStart(Cmd cmd, Message message) {
            showLoadingDialog();
        }

        @Override
        public final void onError(int code, String errorMsg) {
            hideLoadingDialog();

            ToastUtils.showToast(ItineraryDetailActivity.this, errorMsg);
        }
    };

    private OrderItineraryRequester orderRequest = new OrderItineraryRequester();
    /**
     * Drives the whole screen. Unlike the other callbacks it uses the full-page loading view and
     * error page, because nothing can be shown until this reply arrives.
     */
    private OrderItineraryCallback orderCallback = new OrderItineraryCallback() {
        @Override
        public final void onOrderItineraryLoaded(OrderItinerary result) {
            orderItinerary = result;
            hideLoadingView();
            hideError();

            updateShareMenu();
            itineraryAdapter.replaceAll(orderItinerary.itineraryDetailItems);

            // Only the guide who owns the itinerary may manage it
            boolean isMyItinerary = UserSession.getInstance().getUserId() == orderItinerary.guideId;
            // The toggle and the bottom bar share the same ownership rule.
            actionText.setVisibility(isMyItinerary ? View.VISIBLE : View.GONE);

            if (!isMyItinerary) {
                findViewById(R.id.bottom_bar).setVisibility(View.GONE);
            } else {
                findViewById(R.id.bottom_bar).setVisibility(View.VISIBLE);
            }

            if (isMyItinerary) {
                // template and editable are nullable Booleans here; null counts as false.
                isTemplate = orderItinerary.template != null ? orderItinerary.template : false;
                updateTemplateText(isTemplate);
                boolean editable = orderItinerary.editable != null ? orderItinerary.editable : false;

                actionText.setOnClickListener(new TemplateToggleClickListener(ItineraryDetailActivity.this));
                // The edit button is shown and given a listener only when the itinerary is
                // editable.
                editText.setVisibility(!editable ? View.GONE : View.VISIBLE);

                if (editable) {
                    editText.setOnClickListener(new ItineraryReloadClickListener(ItineraryDetailActivity.this));
                }
            }
        }

        @Override
        public final void onRequestStart(Cmd cmd, Message message) {
            showLoadingView();
        }

        @Override
        public final void onError(int code, String errorMsg) {
            hideLoadingView();
            showErrorPage(code, errorMsg);
        }
    };

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        orderNo = getIntent().getStringExtra("order_no");
        // All callbacks are registered before the request below, so its start event already
        // reaches orderCallback.
        setTemplateRequest.addListener(setTemplateCallback);
        itineraryLoader.addListener(itineraryCallback);
        orderRequest.addListener(orderCallback);
        cancelTemplateRequest.addListener(cancelTemplateCallback);

        actionText = findViewById(R.id.tv_1);
        editText = findViewById(R.id.tv_2);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new BottomSpacingDecoration());

        itineraryAdapter = new ItineraryDetailAdapter(this);
        recyclerView.setAdapter(itineraryAdapter);

        // The only request sent at startup; its callback sets up everything else on the screen.
        orderRequest.requestItineraryDetail(orderNo);
    }

    @Override
    protected void onDestroy() {
        // Removes each callback added in initViews, so a reply arriving after destroy no longer
        // reaches callbacks that touch this screen's views.
        setTemplateRequest.removeListener(setTemplateCallback);
        itineraryLoader.removeListener(itineraryCallback);
        cancelTemplateRequest.removeListener(cancelTemplateCallback);
        orderRequest.removeListener(orderCallback);

        super.onDestroy();
    }

    /**
     * The label names the action the next tap will take: "set" while the itinerary is not a
     * template, "cancel" while it is.
     */
    private void updateTemplateText(boolean isTemplate) {
        if (!isTemplate) {
            actionText.setText(R.string.label_set_template);
        } else {
            actionText.setText(R.string.label_cancel_template);
        }
    }

    // Uses the cached template settings if present, otherwise requests them first
    void showItinerary(final ItineraryData data) {
        UpdateItineraryTemplateResponse templateSetting = SettingCache.getItineraryTemplateResponse();
        if (templateSetting != null) {
            InputTypeUtils.openItineraryEditor(ItineraryDetailActivity.this, orderNo, templateSetting, data);
        } else {
            // A new requester for each call. Its callback is also stored in templateCallback and
            // removes itself on success or error, so it handles a single reply.
            final ItineraryTemplateApi api = new ItineraryTemplateApi();
            api.addListener(templateCallback = new ItineraryTemplateCallback() {

                @Override
                public final void onSuccess(UpdateItineraryTemplateResponse template) {
                    api.removeListener(this);
                    hideLoadingDialog();
                    api.removeListener(this);

                    InputTypeUtils.openItineraryEditor(ItineraryDetailActivity.this, orderNo, template, data);
                }

                @Override
                public final void onRequestStart(Cmd cmd, Message message) {
                    showLoadingDialog();
                }

                @Override
                public final void onError(int code, String errorMsg) {
                    api.removeListener(this);
                    hideLoadingDialog();

                    ToastUtils.showToast(ItineraryDetailActivity.this, errorMsg);
                }
            });
            api.requestItineraryTemplate("");
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_itinerary_detail;
    }

    @Override
    public final String getShareDescription() {
        return getResources().getString(R.string.itinerary_share_desc);
    }

    @Override
    public final String getShareText() {
        // The share text is the share URL itself.
        return getShareUrl();
    }

    @Override
    public final String getShareTitle() {
        if (orderItinerary != null) {
            return orderItinerary.name;
        }
        return super.getShareTitle();
    }

    @Override
    public final Bitmap getShareBitmap() {
        return null;
    }

    @Override
    public final boolean hasShareUrl() {
        return orderItinerary != null;
    }

    @Override
    public final String getShareUrl() {
        // The configured itinerary URL is filled with orderNo as its only argument.
        String baseUrl = AstApp.getInstance().getConfig().getItineraryUrl();
        return StringUtils.formatArgs(baseUrl, new String[]{orderNo});
    }

    @Override
    public final String getShareImageUrl() {
        if (orderItinerary != null) {
            // The thumbnail is square, with both sides taken from one dimension resource.
            int shareImageSize = getResources().getDimensionPixelSize(R.dimen.item_order_share_image_size);
            return ImageUtils.buildThumbnailUrl(orderItinerary.icon, shareImageSize, shareImageSize);
        }
        return super.getShareImageUrl();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 208 closes this screen; every other result is
        // ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 208:
                    finish();
                    break;
            }
        }
    }

}
