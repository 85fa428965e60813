/*
 * Shows a booking summary built from the BookInfo passed as the "book_info" extra and submits it
 * as an order. The form shows the journey, date range, guest count, total price and an optional
 * deposit, and prefills the contact name and phone from the user session. The create button checks
 * that name and phone are filled and that the mobile number is verified before calling
 * createOrder. On success a tips dialog appears; dismissing it marks the first order as done,
 * sends the remark or a greeting as the first chat message to the group or guide, opens that chat
 * and closes this screen. Back asks for confirmation, and result code 166 sets the contact's
 * country code.
 */
package com.android.pig.travel.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.manager.ChatManager;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.module.BookInfo;
import com.android.pig.travel.request.CreateOrderPresenter;
import com.android.pig.travel.auth.callback.CreateOrderView;
import com.android.pig.travel.util.AppSettingStore;
import com.android.pig.travel.util.DateUtils;
import com.android.pig.travel.util.DialogUtils;
import com.android.pig.travel.util.JourneyHelper;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.StringUtils;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.view.JourneyCoverView;
import com.android.pig.travel.view.OrderLinkInputView;
import com.android.pig.travel.view.PriceDescView;
import com.android.pig.travel.view.ProcessView;
import com.android.pig.travel.view.TextAreaItem;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Order;
import com.squareup.wire.Message;
import com.tencent.imsdk.TIMConversationType;

public class BookOrderActivity extends ToolbarActivity {

    private Button createOrderButton;
    private JourneyCoverView journeyCoverView;
    private TextView journeyTypeNameView;
    private TextView startTimeView;
    private TextView guestNumberView;
    private PriceDescView depositView;
    private PriceDescView totalPriceView;
    OrderLinkInputView linkInputView;
    TextAreaItem remarkView;

    BookInfo bookInfo;
    CreateOrderPresenter orderPresenter = new CreateOrderPresenter();
    private CreateOrderView presenterListener = new CreateOrderView() {
        @Override
        public void onOrderCreated(final Order order) {
            hideLoadingDialog();
            String tips;
            // The flag defaults to true, so the first-order message keeps showing until a
            // dismissal below stores false.
            boolean isFirst = AppSettingStore.getBoolean("first_create_order", true);
            if (isFirst) {
                tips = getResources().getString(R.string.first_create_order_message);
            } else {
                tips = getResources().getString(R.string.order_to_be_confirm_toast);
            }
            DialogUtils.showMessageDialog(getString(R.string.order_tips), tips, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Saved on dismissal rather than when the dialog is shown, so the first-time
                    // text counts as seen only once the user closes it.
                    AppSettingStore.saveBoolean("first_create_order", false);
                    // Group orders open the group chat, otherwise chat with the guide directly
                    if (!TextUtils.isEmpty(order.groupId)) {
                        // The remark becomes the first message in the order's group; an empty
                        // remark sends the greeting string instead.
                        ChatManager.getInstance().sendText(order.groupId,
                                TIMConversationType.Group,
                                TextUtils.isEmpty(remarkView.getText()) ? getString(R.string.hello_msg) : remarkView.getText());
                        JourneyHelper.openOrderGroupChat(BookOrderActivity.this, order);
                    } else {
                        // With no group id the guide's numeric id, converted to a string, is the
                        // C2C peer for both the message and the chat screen.
                        ChatManager.getInstance().sendText(String.valueOf(order.journey.guide.id), TIMConversationType.C2C,
                                TextUtils.isEmpty(remarkView.getText()) ? getString(R.string.hello_msg) : remarkView.getText());
                        Navigator.openChat(BookOrderActivity.this, String.valueOf(order.journey.guide.id), order.journey.guide.name, TIMConversationType.C2C);
                    }
                    // Finishing after opening the chat means back from the chat does not return to
                    // this booking form.
                    finish();
                }
            }).show();
        }

        @Override
        public void onRequestStart(Cmd cmd, Message request) {
            // The loading dialog shown here is hidden in both onOrderCreated and onError, so each
            // outcome ends it.
            showLoadingDialogWithText("提交订单中...");
        }

        @Override
        public void onError(int code, String error) {
            hideLoadingDialog();
            ToastUtils.showAppToast(error);
        }
    };

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        orderPresenter.addListener(presenterListener);
        // The extra may be absent; every use of bookInfo below checks for null first, so a missing
        // extra leaves the form unfilled and the create button inert.
        bookInfo = (BookInfo) getIntent().getSerializableExtra("book_info");

        createOrderButton = findViewById(R.id.btn_create_order);
        journeyCoverView = findViewById(R.id.journey_cover_view);
        journeyTypeNameView = findViewById(R.id.tv_journey_type_name);
        startTimeView = findViewById(R.id.tv_start_time);
        guestNumberView = findViewById(R.id.tv_guest_number);
        depositView = findViewById(R.id.deposit_view);
        totalPriceView = findViewById(R.id.total_price_view);
        linkInputView = findViewById(R.id.link_input_view);
        remarkView = findViewById(R.id.remark_view);
        if (bookInfo != null && !TextUtils.isEmpty(bookInfo.remark)) {
            remarkView.setText(bookInfo.remark);
        }

        ProcessView stepsView = findViewById(R.id.order_process_v);
        String[] steps = getResources().getStringArray(R.array.order_process_state_array);
        stepsView.setSteps(steps);
        // Step 0 marks the booking as the current stage of the order process.
        stepsView.setCurrentStep(0);

        if (bookInfo != null) {
            journeyCoverView.setCoverImage(bookInfo.imageUrl);
            journeyCoverView.setName(bookInfo.name);
            journeyCoverView.setAddress(bookInfo.address);
            journeyTypeNameView.setText(bookInfo.typeName);
            guestNumberView.setText(getResources().getString(R.string.create_order_number_desc, bookInfo.guestNumber));
            String startTime = DateUtils.formatDate(bookInfo.startTime, DateUtils.CHINESE_DATE_FORMAT.get());
            String endTime = "";
            // An endTime of 0 or less leaves endTime empty, so the label shows only the start
            // date; with both dates set the label gets "start-end" joined by a dash.
            if (bookInfo.endTime > 0) {
                endTime = DateUtils.formatDate(bookInfo.endTime, DateUtils.CHINESE_DATE_FORMAT.get());
            }
            String goTime;
            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                goTime = getResources().getString(R.string.go_time_desc, startTime + "-" + endTime);
            } else {
                goTime = getResources().getString(R.string.go_time_desc, startTime);
            }
            startTimeView.setText(goTime);
            totalPriceView.setDesc(getResources().getString(R.string.price_yuan, StringUtils.formatFloat(bookInfo.totalPrice)));

            // Show the deposit only when less than the full price is paid up front
            if (bookInfo.depositPercent < 1.0f) {
                depositView.setVisibility(View.VISIBLE);
                // With price 1000 and depositPercent 0.3, this shows 1000, 30 and 300. The int cast
                // truncates the percentage rather than rounding it.
                depositView.setDesc(getString(R.string.deposit_calculate_text, StringUtils.formatFloat(bookInfo.totalPrice), (int) (bookInfo.depositPercent * 100), StringUtils.formatFloat(bookInfo.totalPrice * bookInfo.depositPercent)));
            } else {
                // A depositPercent of 1.0 or more means full payment, so the deposit line is
                // hidden entirely.
                depositView.setVisibility(View.GONE);
            }

            // Contact fields are prefilled from the session and stay editable; the values read at
            // submit time are what the order uses.
            linkInputView.setName(UserSession.getInstance().getNickname());
            linkInputView.setPhone(UserSession.getInstance().getMobileSuffix());
        }
        createOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bookInfo != null) {
                    // Checks run in order: name, phone, then mobile verification; each failure
                    // shows a message and returns without creating an order.
                    if (TextUtils.isEmpty(linkInputView.getName())) {
                        ToastUtils.showToast(BookOrderActivity.this, "请填写姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(linkInputView.getPhone())) {
                        ToastUtils.showToast(BookOrderActivity.this, "请填写联系电话");
                        return;
                    }

                    if (!UserSession.getInstance().isMobileVerified()) {
                        DialogUtils.showMessageDialog(getString(R.string.create_order_tips_title), getString(R.string.tips_verify_phone), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // The verification route receives the phone as country code and
                                // number joined by a dash, plus a page title string.
                                RouterUtils.open(context, RouterUtils.buildUrl("mobileVerify", new Pair[]{new Pair("phone", StringUtils.joinWithDash(linkInputView.getCountryCode(), linkInputView.getPhone())), new Pair("topic_name", getString(R.string.title_auth_phone_number))}), true, 0);
                            }
                        }).show();
                        return;
                    }

                    // Requires bookInfo.selectedPriceItem and its id to be set, since the boxed id
                    // is unwrapped to int; the three empty strings fill parameters this screen
                    // does not collect.
                    orderPresenter.createOrder(bookInfo.journeyId, bookInfo.guideId, bookInfo.guestNumber, bookInfo.startTime, linkInputView.getName(), linkInputView.getFullPhone(), bookInfo.endTime, remarkView.getText(), "", "", "", bookInfo.selectedPriceItem.id.intValue());
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_order;
    }

    @Override
    protected void onDestroy() {
        // The listener is removed before the superclass teardown, so no order callback reaches
        // this activity after it is destroyed.
        orderPresenter.removeListener(presenterListener);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here; only the confirm button finishes, and dismissing
        // the dialog keeps the user on the form.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DialogUtils.showConfirmDialog(getString(R.string.order_tips), getString(R.string.order_not_finish_exit),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).show();
            return true;
        }
        // Other keys return false without calling the superclass method.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so any activity started from here that returns 166 with
        // data updates the country code.
        if (resultCode == 166 && data != null) {
            String name = data.getStringExtra("select_country_code");
            linkInputView.setCountryCode(name);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
