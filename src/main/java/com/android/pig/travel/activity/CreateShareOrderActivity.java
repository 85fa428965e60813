/*
 * Lets the user join a shared trip order. It shows the trip's picture, name, address, departure
 * time and price from an OrderShareInfoDetail passed in the launching intent. The guest count is
 * kept between one and the remaining seats, and the total is recomputed on each change. Confirming
 * with a non-empty name and phone opens a notice screen, and the booking is sent through the
 * presenter only when that screen returns RESULT_OK for request 206. The presenter answers through
 * a callback registered at the end of initViews and removed in onDestroy; it either opens the new
 * order's route and closes this screen, or shows the error.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.auth.callback.OrderUpdateCallback;
import com.android.pig.travel.request.BookShareOrderPresenter;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.util.StringUtils;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.JourneyHelper;
import com.android.pig.travel.view.OrderLinkInputView;
import com.android.pig.travel.view.ProcessView;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Order;
import com.obririx.api.business.protobuf.OrderShareInfoDetail;
import com.squareup.wire.Message;

import java.io.Serializable;

public class CreateShareOrderActivity extends ToolbarActivity implements View.OnClickListener {

    /**
     * Lives as long as the activity, so the listener added in initViews must be removed in
     * onDestroy.
     */
    private BookShareOrderPresenter orderRequester = new BookShareOrderPresenter();
    private OrderShareInfoDetail shareDetail;
    private ImageView journeyImageView;
    private TextView journeyNameView;
    private TextView journeyAddressView;
    private TextView goTimeView;
    private TextView priceView;
    private TextView payCountView;
    /**
     * Starts at one; the sub button never takes it below one and the add button never past
     * maxGuestNumber.
     */
    private int guestNumber = 1;
    /**
     * Stays zero when no detail was passed, so the add button can then only show the limit toast.
     */
    private int maxGuestNumber;
    private TextView guestNumberView;
    private OrderLinkInputView linkInputView;
    private EditText backInfoInput;
    private Button confirmButton;

    /**
     * showLoadingDialogWithText in onRequestStart is matched by hideLoadingDialog in both the success
     * and failure paths.
     */
    private OrderUpdateCallback orderCallback = new OrderUpdateCallback() {
        @Override
        public void onOrderUpdated(Order order) {
            // Closes the dialog opened in onRequestStart before routing away.
            hideLoadingDialog();
            String orderNo = order.orderNo;
            Pair<String, String> nameValuePair = new Pair<>("order_no", orderNo);
            // The route carries a single order_no parameter taken from the returned order.
            String routeUrl = RouterUtils.buildRouteUrl("order", new Pair[]{nameValuePair});
            RouterUtils.openRoute(CreateShareOrderActivity.this, routeUrl);
            // Finishing removes the filled-in form, so going back does not return to it.
            finish();
        }

        @Override
        public void onError(int code, String error) {
            hideLoadingDialog();
            ToastUtils.showAppToast(error);
        }

        @Override
        public void onRequestStart(Cmd cmd, Message request) {
            String text = getResources().getString(R.string.label_creating_order);
            showLoadingDialogWithText(text);
        }
    };

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        Intent intent = getIntent();
        Serializable extra = intent
                .getSerializableExtra("order_share_detail");
        // Null when the extra is missing; every detail-based field below is then left unset and no
        // booking can be sent.
        this.shareDetail = ((OrderShareInfoDetail) extra);
        ProcessView processView = findViewById(R.id.order_process_v);
        String[] stringArray = getResources().getStringArray(R.array.share_order_process_state_array);
        processView.setSteps(stringArray);
        // Marks the first step of the share-order process as current.
        processView.setCurrentStep(0);

        journeyImageView = findViewById(R.id.journey_img);
        journeyNameView = findViewById(R.id.journey_name_view);
        journeyAddressView = findViewById(R.id.journey_address_desc);
        goTimeView = findViewById(R.id.go_time);
        payCountView = findViewById(R.id.cash_pay_count);
        guestNumberView = findViewById(R.id.guest_number);
        findViewById(R.id.add_guest).setOnClickListener(this);
        findViewById(R.id.sub_guest).setOnClickListener(this);
        linkInputView = findViewById(R.id.order_link_inputView);
        // Prefills the contact fields from the signed-in session; the user can still edit them
        // before confirming.
        linkInputView.setPhone(UserSession.getInstance().getMobileSuffix());
        linkInputView.setName(UserSession.getInstance().getNickname());
        confirmButton = findViewById(R.id.btn_ok);
        confirmButton.setOnClickListener(this);
        backInfoInput = findViewById(R.id.back_info);
        priceView = findViewById(R.id.price_view);

        if (shareDetail != null) {
            Resources resources = getResources();
            // The same dimension is used for width and height, so the requested thumbnail is
            // square.
            int size = resources.getDimensionPixelSize(R.dimen.journey_thu_cover_img_width);
            String imgUrl = shareDetail.imgUrl;
            String thumbnailUrl = ImageUtils.buildThumbnailUrl(imgUrl, size, size);
            ImageUtils.displayImageWithPlaceholder(this, journeyImageView, thumbnailUrl);
            String itemName = shareDetail.name;
            journeyNameView.setText(itemName);
            String itemAddress = shareDetail.address;
            journeyAddressView.setText(itemAddress);
            // The selected price is shown as given, while payCountView shows the total computed in
            // updatePrice.
            String originPrice = shareDetail.selectPrice;

            priceView.setText(originPrice);
            String goTime = shareDetail.assembleTime;
            goTimeView.setText(goTime);

            maxGuestNumber = shareDetail.remainNumber;

            // Shows the total for the starting count of one guest.
            updatePrice();
        }
        // Registered only after the views exist, because the callbacks show dialogs and open
        // routes.
        orderRequester.addListener(orderCallback);
    }

    @Override
    protected void onDestroy() {
        // Removed before super so a response arriving later is not delivered to this finished
        // screen.
        orderRequester.removeListener(orderCallback);
        super.onDestroy();
    }

    private void updatePrice() {
        if (shareDetail == null) {
            return;
        }
        // The total comes from the unit price and the current guest count through JourneyHelper,
        // with priceStr passed along; it is formatted into the price_yuan string.
        float productPrice = shareDetail.unitPrice.price.floatValue();
        String objValue = shareDetail.priceStr;
        float totalPrice = JourneyHelper.calculateTotalPrice(productPrice, guestNumber, 0L, 0L, objValue);
        payCountView.setText(getString(R.string.price_yuan, StringUtils.formatFloat(totalPrice)));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_guest:
                // For example, with remainNumber 3 the count can go 1, 2, 3, and a fourth tap only
                // shows the toast.
                if (guestNumber < maxGuestNumber) {
                    guestNumber ++;
                    guestNumberView.setText(String.valueOf(guestNumber));
                    updatePrice();
                } else {
                    ToastUtils.showToastRes(this, R.string.toast_more_than_max_number);
                }
                break;
            case R.id.sub_guest:
                // A tap at one guest is ignored with no message.
                if (guestNumber > 1) {
                    guestNumber --;
                    guestNumberView.setText(String.valueOf(guestNumber));
                    updatePrice();
                }
                break;
            case R.id.btn_ok:
                String name = linkInputView.getName();
                String phone = linkInputView.getPhone();
                // Name is checked before phone, so only the first missing field is reported.
                if (TextUtils.isEmpty(name)) {
                    String tip = getResources().getString(R.string.input_name_toast);
                    ToastUtils.showToast(this, tip);
                } else if (TextUtils.isEmpty(phone)) {
                    String tip = getResources().getString(R.string.input_mobile_toast);
                    ToastUtils.showToast(this, tip);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(this, ShareCarNoticeActivity.class);
                    // Request code 206 is matched in onActivityResult to send the booking.
                    startActivityForResult(intent, 206);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The order is booked only when the notice screen confirms.
        if (resultCode == RESULT_OK && requestCode == 206 && shareDetail != null) {
            String name = linkInputView.getName();
            // The booking uses getFullPhone, not the getPhone value checked when confirming.
            String phone = linkInputView.getFullPhone();
            // The back info is optional and may be sent as an empty string.
            String backInfo = backInfoInput.getText().toString();
            String orderNo = shareDetail.orderNo;
            orderRequester.bookShareOrder(orderNo, guestNumber, name, phone, backInfo);
        }

        // Result 166 carries a chosen country code and is checked apart from the request code.
        if (resultCode == 166 && data != null) {
            String countryCode = data.getStringExtra("select_country_code");
            linkInputView.setCountryCode(countryCode);
        }
        // Super is still called after both checks, whichever result arrived.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_create_share_order;
    }
}
