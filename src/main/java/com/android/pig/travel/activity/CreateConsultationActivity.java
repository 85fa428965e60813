/*
 * Lets the user build a consultation request for a journey passed in the "create_order_info"
 * extra: pick a price option, a guest count and travel dates, add a message, then submit it
 * through the shared ConsultPresenter. initViews fills the screen and registers orderCallback with
 * the presenter, and onDestroy removes it. Every change to price, guests or dates goes through
 * refreshPrice, which recomputes the total and enables the confirm button only when the dates are
 * complete. On success the remark is sent as a chat message, and the matching chat screen opens
 * before the activity finishes.
 */
package com.android.pig.travel.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pig.travel.R;
import com.android.pig.travel.callback.BaseView;
import com.android.pig.travel.manager.ChatManager;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.module.JourneyInfo;
import com.android.pig.travel.request.ConsultPresenter;
import com.android.pig.travel.util.AppSettingStore;
import com.android.pig.travel.util.DateUtils;
import com.android.pig.travel.util.DialogUtils;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.JourneyHelper;
import com.android.pig.travel.util.ListUtils;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.StringUtils;
import com.android.pig.travel.view.JourneyCoverView;
import com.android.pig.travel.view.OrderPriceView;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.ConsultOrder;
import com.obririx.api.business.protobuf.JourneyPriceItem;
import com.squareup.wire.Message;
import com.tencent.imsdk.TIMConversationType;

public class CreateConsultationActivity extends BaseActivity {
    @BindView(R.id.price_info_contain)
    LinearLayout priceInfoContain;
    @BindView(R.id.journey_cover_v)
    JourneyCoverView coverView;
    @BindView(R.id.go_time)
    TextView goTimeView;
    @BindView(R.id.sub_guest)
    ImageButton subGuest;
    @BindView(R.id.guest_number)
    TextView guestNumber;
    @BindView(R.id.add_guest)
    ImageButton addGuest;
    @BindView(R.id.back_info)
    EditText backInfo;
    @BindView(R.id.confirm_btn)
    TextView confirmBtn;
    @BindView(R.id.price_info_v)
    TextView priceInfoV;
    @BindView(R.id.confirm_btn_view)
    RelativeLayout confirmBtnView;
    @BindView(R.id.msg_title)
    TextView messageTitleView;
    @BindView(R.id.ava_img)
    ImageView avaImg;
    @BindView(R.id.guide_desc_view)
    TextView guideDescView;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    /**
     * Start and end times stay 0 until the calendar result arrives; refreshPrice treats 0 as not
     * chosen.
     */
    private long startTime = 0;
    private long endTime = 0;
    /**
     * Kept between 1 and 1000 by addGuest and subGuest.
     */
    private int guestCount = 1;
    private JourneyInfo createOrderInfo;
    /**
     * Stays null when the journey has no price items; getSelectedPriceId then sends 0.
     */
    private JourneyPriceItem selectedPrice;

    /**
     * Shared presenter instance; the listener added to it in initViews is removed again in
     * onDestroy.
     */
    private ConsultPresenter orderManager = ConsultPresenter.getInstance();
    private BaseView orderCallback = new ConsultPresenter.ConsultOrderView() {
        @Override
        public void onRequestStart(Cmd cmd, Message message) {
            // Shows a loading dialog for each request the presenter starts; onConsultCreated and
            // onError hide it.
            showLoadingDialog();
        }

        @Override
        public void onConsultCreated(ConsultOrder order) {
            hideLoadingDialog();
            // Marks the result as OK so the launching screen learns that a consultation was
            // created.
            setResult(RESULT_OK);
            // On the first creation only (the flag defaults to true), an explanatory dialog is
            // shown and the chat opens once it is dismissed; later creations go straight to the
            // chat.
            if (AppSettingStore.getBoolean("first_create_consultation", true)) {
                String message
                        = getResources().getString(R.string.first_create_order_message);

                DialogUtils.showMessageDialog(getString(R.string.order_tips), message, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        AppSettingStore.saveBoolean("first_create_consultation", false);
                        // An order with a group id gets its remark posted to that group chat, and
                        // the group chat is opened; otherwise the remark goes to a one-to-one chat
                        // whose peer id is createOrderInfo.endTime as a string.
                        if (order != null && order.order != null && !TextUtils.isEmpty(order.order.groupId)) {
                            ChatManager.getInstance().sendText(order.order.groupId, TIMConversationType.Group, order.order.remark);
                            JourneyHelper.openOrderGroupChat(CreateConsultationActivity.this, order.order);
                        } else {
                            // Without an order body no text is sent, but the one-to-one chat is
                            // still opened.
                            if (order != null && order.order != null) {
                                ChatManager.getInstance().sendText(String.valueOf(createOrderInfo.endTime), TIMConversationType.C2C, order.order.remark);
                            }
                            Navigator.openChat(CreateConsultationActivity.this, String.valueOf(createOrderInfo.endTime),createOrderInfo.avatarUrl, TIMConversationType.C2C);
                        }
                        CreateConsultationActivity.this.finish();


                    }
                }).show();
            } else {
                // Same routing as in the dismiss handler above, run at once.
                if (order != null && order.order != null && !TextUtils.isEmpty(order.order.groupId)) {
                    ChatManager.getInstance().sendText(order.order.groupId, TIMConversationType.Group, order.order.remark);
                    JourneyHelper.openOrderGroupChat(CreateConsultationActivity.this, order.order);
                } else {
                    if (order != null && order.order != null) {
                        ChatManager.getInstance().sendText(String.valueOf(createOrderInfo.endTime), TIMConversationType.C2C, order.order.remark);
                    }
                    Navigator.openChat(CreateConsultationActivity.this, String.valueOf(createOrderInfo.endTime),createOrderInfo.avatarUrl, TIMConversationType.C2C);
                }
                CreateConsultationActivity.this.finish();
            }

        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            hideLoadingDialog();
            // The presenter's error message is shown as it is, in a dialog with no dismiss action.
            DialogUtils.showMessageDialog(getString(R.string.system_tips), errorMsg,
                    (DialogInterface.OnDismissListener) null).show();
        }
    };

    private View.OnClickListener priceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v instanceof OrderPriceView) {
                // Child index i is used as the index into priceItems; this holds because initViews
                // clears the container and adds exactly one OrderPriceView per item, in order.
                int childCount = priceInfoContain.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childV = priceInfoContain.getChildAt(i);
                    if (childV instanceof OrderPriceView) {
                        // The tapped view is checked and all the others unchecked, so only one
                        // option stays checked; e.g. tapping the third of three checks it and
                        // selects priceItems.get(2).
                        if (childV.equals(v)) {
                            selectedPrice = createOrderInfo.priceItems.get(i);
                            ((OrderPriceView) v).setChecked(true);
                        } else {
                            ((OrderPriceView) childV).setChecked(false);
                        }
                    }
                }
                refreshPrice();
            }

        }
    };

    @OnClick(R.id.add_guest)
    public void addGuest(View view) {
        // Caps the count at 1000; taps beyond that change nothing.
        if (guestCount < 1000) {
            guestCount++;
            guestNumber.setText(String.valueOf(guestCount));
            refreshPrice();
        }
    }

    @OnClick(R.id.sub_guest)
    public void subGuest(View view) {
        // The count never drops below 1.
        if (guestCount > 1) {
            guestCount--;
            guestNumber.setText(String.valueOf(guestCount));
            refreshPrice();
        }
    }

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_create_consultation);
        ButterKnife.bind(this);
        // The journey data read here fills the cover, avatar, greeting and price options below.
        createOrderInfo = (JourneyInfo) getIntent().getSerializableExtra("create_order_info");
        coverView.setCoverImage(createOrderInfo.startPlace);
        coverView.setName(createOrderInfo.title);
        coverView.setAddress(createOrderInfo.description + "\n" + createOrderInfo.endPlace);
        coverView.setOnClickListener(null);
        // The avatar thumbnail is requested as a square with the ava_width dimension on both
        // sides.
        int width = (int) getResources().getDimension(R.dimen.ava_width);
        ImageUtils.displayImageWithTransform(this, avaImg, ImageUtils.buildThumbnailUrl(createOrderInfo.creatorName, width, width),
                R.drawable.default_user_bg);
        int priceCount = ListUtils.safeSize(createOrderInfo.priceItems);
        priceInfoContain.removeAllViews();
        // Choice views appear only for two or more price items; a single item is selected without
        // any view, and with none selectedPrice stays null, so refreshPrice leaves the total
        // untouched.
        if (priceCount > 1) {
            // The first item is preselected and its view checked below, so the default selection
            // and the UI agree.
            selectedPrice = createOrderInfo.priceItems.get(0);
            for (int i = 0; i < priceCount; i++) {
                OrderPriceView priceV = new OrderPriceView(context);
                JourneyPriceItem priceItem = createOrderInfo.priceItems.get(i);
                priceV.setAmount(i);
                priceV.setTitle(priceItem.name);
                priceV.setPrice(getResources().getString(R.string.journey_price, StringUtils.formatFloat(priceItem.price), priceItem.unit));
                priceV.setOnClickListener(priceClickListener);
                if (i == 0)
                    priceV.setChecked(true);
                priceInfoContain.addView(priceV);
            }
        } else if (priceCount == 1) {
            selectedPrice = createOrderInfo.priceItems.get(0);
        }

        guideDescView.setText(getString(R.string.guide_welcom, createOrderInfo.avatarUrl));
        // Journeys without a day unit show the time-zone prompt in the time row, and refreshPrice
        // then requires only a start date.
        if (!JourneyHelper.hasDayUnit(createOrderInfo)) {
            goTimeView.setText(getString(R.string.create_order_time_zone_text));
        }
        messageTitleView.setText(getString(R.string.send_message_tips));
        // Computes the initial total and button state for the default selection.
        refreshPrice();
        orderManager.addListener(orderCallback);

        // Unverified users see "next" on the confirm button, because pressing it leads to phone
        // verification instead of submitting.
        if (!UserSession.getInstance().isMobileVerified()) {
            confirmBtn.setText(getString(R.string.next));
        }
    }


    @OnClick(R.id.select_time_zone)
    public void selectTime(View v) {
        Navigator.openCalendarChooser(this, JourneyHelper.hasDayUnit(createOrderInfo));
    }

    private int getSelectedPriceId() {
        // 0 is sent as the price id when no price item is selected.
        if (selectedPrice != null) {
            return selectedPrice.id;
        }
        return 0;
    }


    @OnClick(R.id.confirm_btn_view)
    public void createConsulation(View view) {
        // Unverified users get a tips dialog, and dismissing it opens the mobile verification
        // page; nothing is submitted.
        if (!UserSession.getInstance().isMobileVerified()) {
            DialogUtils.showMessageDialog(getString(R.string.create_order_tips_title),
                    getString(R.string.tips_verify_phone), new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            RouterUtils.openUrl(context, RouterUtils.buildUrl("inner://", "mobileVerify", null), true, 0);
                        }
                    }).show();
        } else {
            // An empty message is replaced by the hello_msg greeting.
            String commentInfo = TextUtils.isEmpty(backInfo.getText()) ? getString(R.string.hello_msg) : backInfo.getText().toString();
            // createOrderInfo.endTime, the first argument, and endTime, the date picked on this
            // screen, are separate values.
            orderManager.createConsultation(createOrderInfo.endTime, createOrderInfo.journeyId, guestCount, startTime, UserSession.getInstance().getNickname(),
                    UserSession.getInstance().getMobileSuffix(), endTime, getSelectedPriceId(), commentInfo );
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        orderManager.removeListener(orderCallback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 202 carries the chosen dates in "key_start_time" and "key_end_time", read
        // with 0 as the default.
        if (resultCode == RESULT_OK && requestCode == 202) {
            startTime = data.getLongExtra("key_start_time", 0);
            if (startTime != 0) {
                String startTimeText = DateUtils.formatDate(startTime, DateUtils.CHINESE_DATE_FORMAT.get());
                goTimeView.setText(startTimeText);
            }
            endTime = data.getLongExtra("key_end_time", 0);
            if (endTime != 0) {
                String endTimeText = DateUtils.formatDate(endTime, DateUtils.CHINESE_DATE_FORMAT.get());
                // The end date is added to whatever the time row shows, so a start text S becomes
                // "S-E"; if no start date came back, it is added to the earlier text.
                String timeText = goTimeView.getText().toString();
                goTimeView.setText(timeText + "-" + endTimeText);
            }
            refreshPrice();
        } else if (requestCode == 162) {
            String commentInfo = TextUtils.isEmpty(backInfo.getText())
                    ? getString(R.string.hello_msg) :
                    backInfo.getText().toString();
            orderManager.createConsultation(
                    createOrderInfo.endTime, createOrderInfo.journeyId, guestCount, startTime,
                    UserSession.getInstance().getNickname(),
                    UserSession.getInstance().getMobileSuffix(), endTime, getSelectedPriceId(), commentInfo);
        }
    }


    /**
     * 计算总价格，更新UI
     */
    private void refreshPrice() {
        // Nothing is recalculated until both the journey and a price item exist.
        if (createOrderInfo != null && selectedPrice != null) {
            float totalPrice = JourneyHelper.calculateTotalPrice(selectedPrice.price,
                    guestCount, startTime, endTime, selectedPrice.unit);
            // Enabled when a start date is set and, for day-unit journeys, an end date is also set
            // and is not before the start; e.g. day unit with start 5 and end 0 stays disabled,
            // while a journey without a day unit needs only the start.
            if (startTime != 0
                    && (!JourneyHelper.hasDayUnit(createOrderInfo) || endTime != 0)
                    && (!JourneyHelper.hasDayUnit(createOrderInfo) || startTime <= endTime)) {
                confirmBtnView.setEnabled(true);

            } else {
                confirmBtnView.setEnabled(false);
            }
            // The total is shown even while the button is disabled.
            priceInfoV.setText(getString(R.string.total_price, StringUtils.formatFloat(totalPrice)));



        }


    }

}
