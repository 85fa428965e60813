/*
 * Order-creation screen for a journey that arrives in the intent as a serialized JourneyInfo.
 * initViews builds the price-option rows and prefills the contact fields from UserSession. It also
 * registers the activity with CreateOrderPresenter and a fee listener with ChannelFeeRequester,
 * and onDestroy removes both. Guest count, the chosen price option and the dates picked in the
 * calendar screen all feed updatePrice, which recomputes the total and, for open journeys, asks
 * for the channel fee. Confirming either creates a normal order directly or, for open journeys,
 * opens the reception screen, whose result triggers createGuideOrder. onOrderCreated then routes
 * to the order page or sends a first chat message.
 */
package com.android.pig.travel.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pig.travel.R;
import com.android.pig.travel.auth.callback.ChannelFeeListener;
import com.android.pig.travel.auth.callback.CreateOrderView;
import com.android.pig.travel.request.CreateOrderPresenter;
import com.android.pig.travel.request.ChannelFeeRequester;
import com.android.pig.travel.manager.ChatManager;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.module.JourneyInfo;
import com.android.pig.travel.util.DateUtils;
import com.android.pig.travel.util.DialogUtils;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.JourneyHelper;
import com.android.pig.travel.util.ListUtils;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.StringUtils;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.view.OrderPriceView;
import com.android.pig.travel.view.ProcessView;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.ComputeChannelFeeResponse;
import com.obririx.api.business.protobuf.JourneyPriceItem;
import com.obririx.api.business.protobuf.Order;
import com.squareup.wire.Message;
import com.tencent.imsdk.TIMConversationType;

public class CreateOrderActivity extends BaseActivity implements CreateOrderView {

    @BindView(R.id.journey_name_view)
    TextView journeyNameView;
    @BindView(R.id.order_process_v)
    ProcessView orderProcessView;
    @BindView(R.id.journey_address_desc)
    TextView journeyAddressDesc;
    @BindView(R.id.journey_img)
    ImageView thuImgView;
    @BindView(R.id.cash_pay_count)
    TextView cashPayCount;
    @BindView(R.id.total_price_v)
    TextView totalPriceView;
    @BindView(R.id.guest_number)
    TextView guideNumerV;
    @BindView(R.id.country_code)
    TextView countryCodeView;
    @BindView(R.id.channel_v)
    TextView feeView;
    @BindView(R.id.go_time)
    TextView goTimeView;
    @BindView(R.id.confirm_btn)
    TextView confirmBtn;
    @BindView(R.id.confirm_btn_view)
    View confirmBtnView;
    @BindView(R.id.link_name_view)
    EditText linkNameView;
    @BindView(R.id.link_phone_view)
    EditText linkPhoneView;
    @BindView(R.id.back_info)
    EditText backInfoView;
    @BindView(R.id.qq_view)
    EditText qqView;
    @BindView(R.id.wechat_view)
    EditText wechatView;
    @BindView(R.id.price_info_layout)
    LinearLayout priceInfoLayout;
    @BindView(R.id.price_info_title)
    TextView priceInfoTitle;
    @BindView(R.id.price_info_contain)
    LinearLayout priceInfoContain;
    @BindView(R.id.activity_create_order_link_and_remark_layout)
    View linkAndRemarkView;
    @BindView(R.id.activity_create_order_channel_fee_layout)
    View feeZone;
    @BindView(R.id.activity_create_order_total_price_layout)
    View totalPriceLayout;


    /**
     * Package-visible so TotalPriceClickListener can read it. It is read from the
     * "create_order_info" extra in initViews and dereferenced without null checks from then on, so
     * that extra must be present.
     */
    JourneyInfo journeyInfo;
    /**
     * Package-visible for TotalPriceClickListener. It is seeded with the selected item's unit
     * price in makePriceItems and replaced by updatePrice whenever a positive total is computed; a
     * manually entered price changes deposit, not this field.
     */
    float totalPrice;
    private CreateOrderPresenter orderPresenter = new CreateOrderPresenter();
    /**
     * Zero means no date chosen yet; both times are set only from the calendar result (request
     * 202), and updateConfirmState keeps the confirm button disabled while startTime is zero.
     */
    private long startTime = 0;
    private long endTime = 0;
    /**
     * Kept within 1..1000 by subGuest and addGuest.
     */
    private int guestCount = 1;
    /**
     * False when the journey has no day unit; passed to the calendar chooser.
     */
    private boolean timeEditable = true;
    /**
     * Currently selected price option; stays null when the journey has no price items, which makes
     * getPriceItemId return 0 and updatePrice do nothing.
     */
    private JourneyPriceItem priceItem;
    /**
     * Manual price entered through request 228; every positive recompute in updatePrice resets it
     * to 0, so changing guests or dates afterwards drops the manual value before createGuideOrder
     * reads it.
     */
    private float deposit = 0;
    private ChannelFeeRequester channelFeePresenter = new ChannelFeeRequester();

    /**
     * Only onChannelFeeComputed acts; errors and request starts of the fee query are ignored, so a
     * failed fee query leaves the previous label.
     */
    private ChannelFeeListener channelFeeListener = new ChannelFeeListener() {
        @Override
        public void onError(int errorCode, String errorMsg) {

        }

        @Override
        public void onRequestStart(Cmd cmd, Message body) {

        }

        @Override
        public void onChannelFeeComputed(ComputeChannelFeeResponse channelFee) {
            if (!TextUtils.isEmpty(channelFee.channelFeeStr)) {
                feeView.setText(channelFee.channelFeeStr);
            }
        }
    };

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Layout and ButterKnife binding must come before any bound view is touched below.
        setContentView(R.layout.activity_create_order);
        ButterKnife.bind(this);
        journeyInfo = (JourneyInfo) getIntent().getSerializableExtra("create_order_info");
        journeyAddressDesc.setText(journeyInfo.endPlace);

        // Without a day unit the time field shows fixed text and the calendar is later opened
        // non-editable.
        if (!JourneyHelper.hasDayUnit(journeyInfo)) {
            goTimeView.setText(getString(R.string.create_order_time_zone_text));
            timeEditable = false;
        }
        // makePriceItems must run first so priceItem is set before updatePrice; with no dates
        // chosen yet, labels change only if JourneyHelper still returns a positive total.
        makePriceItems(journeyInfo);
        updatePrice();
        journeyNameView.setText(journeyInfo.title);

        // The thumbnail is requested square, with both sides set to the cover width dimension, and
        // is built from journeyInfo.startPlace.
        int size = getResources().getDimensionPixelSize(R.dimen.journey_cover_thu_img_width);
        String picUrl = ImageUtils.buildThumbnailUrl(journeyInfo.startPlace, size, size);
        ImageUtils.displayImageWithPlaceholder(this, thuImgView, picUrl);


        // Open journeys hide the contact and remark block, make the total tappable and show the
        // channel-fee row; other journeys hide the fee row and show the contact block.
        if (journeyInfo.open) {
            linkAndRemarkView.setVisibility(View.GONE);
            totalPriceLayout.setOnClickListener(new TotalPriceClickListener(this));

            feeZone.setVisibility(View.VISIBLE);
            feeZone.setOnClickListener(new ChannelFeeClickListener(this));
        } else {
            feeZone.setVisibility(View.GONE);
            linkAndRemarkView.setVisibility(View.VISIBLE);
        }

        // Paired with the removeListener calls in onDestroy.
        orderPresenter.addListener(this);


        channelFeePresenter.addListener(channelFeeListener);
        // Step labels differ for open journeys; the order always starts at the first step.
        String[] processSteps = journeyInfo.open ?
                getResources().getStringArray(R.array.guide_create_order_process_state_array) :
                getResources().getStringArray(R.array.order_process_state_array);
        orderProcessView.setSteps(processSteps);
        orderProcessView.setCurrentStep(0);

        linkNameView.setText(UserSession.getInstance().getNickname());
        linkPhoneView.setText(UserSession.getInstance().getMobileSuffix());

        // Watchers are attached after the prefill, so the prefill does not trigger
        // updateConfirmState; the explicit call below covers it.
        linkNameView.addTextChangedListener(inputWatcher);
        linkPhoneView.addTextChangedListener(inputWatcher);

        linkPhoneView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // On focus loss a phone with 1 to 3 characters is flagged, with 4 passed as the
                // minimum into the message; an empty field is not flagged here.
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(linkPhoneView.getText())
                            && linkPhoneView.getText().length() < 4) {
                        linkPhoneView.setError(getString(R.string.phone_wrong, 4));
                    }
                }
            }
        });

        updateConfirmState();


        // An unverified mobile makes the button read "next", because createOrder sends such users
        // to verification before submitting.
        if (!UserSession.getInstance().isMobileVerified()) {
            confirmBtn.setText(getString(R.string.next));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Every edit of the contact name or phone re-evaluates the confirm button; the other callbacks
     * do nothing.
     */
    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            updateConfirmState();
        }
    };


    /**
     * Non-open journeys need a non-empty contact name, a non-empty phone and a chosen start date;
     * open journeys need only the start date.
     */
    private void updateConfirmState() {
        if (!journeyInfo.open) {
            if (linkNameView == null ||
                    linkPhoneView == null ||
                    TextUtils.isEmpty(linkNameView.getText()) ||
                    TextUtils.isEmpty(linkPhoneView.getText())
                    || startTime == 0
                    || linkPhoneView.getText().length() <= 0) {
                confirmBtnView.setEnabled(false);
            } else {
                confirmBtnView.setEnabled(true);
            }
        } else {
            if (startTime == 0) {
                confirmBtnView.setEnabled(false);
            } else {
                confirmBtnView.setEnabled(true);
            }
        }
    }

    /**
     * Lower bound of one guest; each change recomputes price and button state.
     */
    @OnClick(R.id.sub_guest_iv)
    public void subGuest(View view) {
        if (guestCount > 1) {
            guestCount--;
            guideNumerV.setText(String.valueOf(guestCount));
            updatePrice();
            updateConfirmState();
        }
    }

    /**
     * Upper bound of 1000 guests.
     */
    @OnClick(R.id.add_guest_iv)
    public void addGuest(View view) {
        if (guestCount < 1000) {
            guestCount++;
            guideNumerV.setText(String.valueOf(guestCount));
            updatePrice();
            updateConfirmState();
        }
    }

    /**
     * Each OrderPriceView stores its row index as its amount (set in makePriceItems), so tapping,
     * for example, the third row gives index 2, checks only that row, unchecks the others and
     * selects priceItems[2].
     */
    private View.OnClickListener priceItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int index = ((OrderPriceView) v).getAmount();
            int count = priceInfoContain.getChildCount();
            for (int i = 0; i < count; i++) {
                OrderPriceView childView = (OrderPriceView) priceInfoContain.getChildAt(i);
                if (i == index) {
                    priceItem = journeyInfo != null ? ListUtils.getOrNull(journeyInfo.priceItems, i) : null;
                    childView.setChecked(true);
                } else {
                    childView.setChecked(false);
                }
            }
            updatePrice();
        }
    };


    /**
     * With more than one item, one checkable row is built per item, the first is checked and
     * preselected, and the price is recomputed. With exactly one item it is selected silently;
     * with none, priceItem stays null. In both of these cases the option list is hidden.
     */
    private void makePriceItems(final JourneyInfo journeyInfo) {
        if (journeyInfo == null) {
            return;
        }
        int size = ListUtils.safeSize(journeyInfo.priceItems);
        if (size > 1) {
            priceItem = journeyInfo.priceItems.get(0);
            for (int i = 0; i < size; i++) {
                JourneyPriceItem priceItem = journeyInfo.priceItems.get(i);
                OrderPriceView orderPriceItemView = new OrderPriceView(context);
                orderPriceItemView.setAmount(i);
                orderPriceItemView.setTag(priceItem);
                orderPriceItemView.setTitle(priceItem.name);
                orderPriceItemView.setPrice(getString(R.string.journey_price, StringUtils.formatFloat(priceItem.price), priceItem.unit));
                if (i == 0) {
                    orderPriceItemView.setChecked(true);
                }
                orderPriceItemView.setOnClickListener(priceItemClickListener);
                priceInfoContain.addView(orderPriceItemView);
            }
            updatePrice();
        } else {
            if (size == 1) {
                priceItem = journeyInfo.priceItems.get(0);
            }
            priceInfoContain.setVisibility(View.GONE);
            priceInfoLayout.setVisibility(View.GONE);
        }

        // Seeds totalPrice with the unit price so the total row has a value before any positive
        // recompute.
        if (priceItem != null) {
            totalPrice = priceItem.price;
        }
    }

    /**
     * Non-positive results leave the labels, totalPrice and deposit untouched. The deposit line
     * shows the total, the rating as a truncated percent and total times rating; for example, a
     * total of 1000 with rating 0.5 gives 50 and 500.
     */
    private void updatePrice() {
        if (priceItem != null) {
            final float result = JourneyHelper.calculateTotalPrice(priceItem.price, guestCount, startTime, endTime, priceItem.unit);
            if (result > 0) {
                totalPrice = result;
                deposit = 0;
                if (!journeyInfo.open) {
                    totalPriceView.setText(getString(R.string.price_yuan, StringUtils.formatFloat(result)));
                } else {
                    // Open journeys show the HTML price label and request the channel fee for the
                    // new total.
                    totalPriceView.setText(Html.fromHtml(getString(R.string.pay_subscription_modify, StringUtils.formatFloat(result))));
                    requestChannelFee(result);
                }
                cashPayCount.setText(getString(R.string.deposit_calculate_text, StringUtils.formatFloat(result), (int) (journeyInfo.rating * 100), StringUtils.formatFloat(result * journeyInfo.rating)));
            }
        }
    }


    /**
     * The chosen code comes back through onActivityResult with result code 166.
     */
    @OnClick(R.id.country_code)
    public void selectCountryCode(View view) {
        RouterUtils.openRoute(context, RouterUtils.buildRoute(
                "inner://", "select_country", null), true, 0);
    }

    /**
     * Removes the listeners added in initViews so no callbacks reach this activity after it is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        orderPresenter.removeListener(this);
        channelFeePresenter.removeListener(channelFeeListener);
    }

    /**
     * Returns 0 when no price option is selected.
     */
    private int getPriceItemId() {
        if (priceItem != null) {
            return priceItem.id;
        }
        return 0;
    }

    /**
     * Back asks for confirmation and finishes only on the dialog's positive button; true consumes
     * the key. Other keys return false without going through super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DialogUtils.showConfirmDialog(getString(R.string.order_tips), getString(R.string.order_not_finish_exit), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finish();
                }
            }).show();
            return true;
        }
        return false;
    }

    private void submitOrder() {
        // The start-after-end check applies only when both dates were chosen.
        if (startTime > 0 && endTime > 0) {
            if (startTime > endTime) {
                ToastUtils.showToast(context, getString(R.string.trip_time_fill_error_text));
                return;
            }
        }

        final String linkName = linkNameView.getText().toString().trim();
        final String linkPhone = linkPhoneView.getText().toString().trim();

        // Open journeys do not create the order here: the reception screen returns with request
        // 204, and onActivityResult calls createGuideOrder.
        if (journeyInfo.open) {
            Navigator.openGuideReception(this);
            return;
        }
            // The phone sent is the country code and trimmed number joined by
            // StringUtils.joinWithDash; the price item id is 0 when nothing is selected.
            orderPresenter.createOrder(journeyInfo.endTime,
                    journeyInfo.journeyId,
                    guestCount,
                    startTime,
                    linkName,
                    StringUtils.joinWithDash(countryCodeView.getText().toString(), linkPhone),
                    endTime,
                    backInfoView.getText().toString(),
                    qqView.getText().toString(),
                    wechatView.getText().toString(), "", getPriceItemId());
    }


    /**
     * Verified users and open journeys submit at once; otherwise dismissing the dialog opens
     * mobile verification with the current phone, and a later result code 162 calls submitOrder.
     */
    @OnClick(R.id.confirm_btn)
    public void createOrder(View view) {
        if (UserSession.getInstance().isMobileVerified() || journeyInfo.open) {
            submitOrder();
        } else {
            DialogUtils.showMessageDialog(getString(R.string.create_order_tips_title),
                    getString(R.string.tips_verify_phone),
                    new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            RouterUtils.openRoute(context, RouterUtils.buildRoute("mobileVerify",
                                    new Pair("phone", StringUtils.joinWithDash(countryCodeView.getText().toString(), linkPhoneView.getText().toString())),
                                    new Pair("topic_name", getString(R.string.title_auth_phone_number))
                            ), true, 0);
                        }
                    }).show();
        }
    }

    /**
     * Open journeys go straight to the order page with the order number and return RESULT_OK to
     * the caller; other journeys show a notice and open a chat when it is dismissed.
     */
    @Override
    public void onOrderCreated(final Order order) {
        hideLoadingView();
        if (journeyInfo.open) {
            RouterUtils.openRoute(context, RouterUtils.buildRoute("order",
                    new Pair<String, String>("order_no", order.orderNo)
            ));
            setResult(RESULT_OK);
            finish();
        } else {
            DialogUtils.showMessageDialog(getString(R.string.order_tips),
                    getString(R.string.order_to_be_confirm_toast),
                    new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            // The group chat, or without a group the guide's one-to-one chat,
                            // gets the remark text, or a greeting when the remark is empty.
                            if (!TextUtils.isEmpty(order.groupId)) {
                                ChatManager.getInstance().sendText(
                                        order.groupId,
                                        TIMConversationType.Group,
                                        TextUtils.isEmpty(backInfoView.getText()) ? getString(R.string.hello_msg) : backInfoView.getText().toString()
                                );
                                // The chat screen opens only after the first message is handed to
                                // ChatManager, and the activity finishes after either branch.
                                JourneyHelper.openOrderGroupChat(CreateOrderActivity.this, order);
                            } else {
                                ChatManager.getInstance().sendText(
                                        String.valueOf(order.guider.id),
                                        TIMConversationType.C2C,
                                        TextUtils.isEmpty(backInfoView.getText()) ? getString(R.string.hello_msg) : backInfoView.getText().toString()
                                );
                                Navigator.openChat(CreateOrderActivity.this, String.valueOf(order.guider.id), order.guider.nickname, TIMConversationType.C2C);
                            }
                            finish();
                        }
                    }).show();
        }
    }

    /**
     * The loading view is shown for order requests and hidden again in onOrderCreated or onError.
     */
    @Override
    public void onRequestStart(Cmd cmd, Message body) {
        showLoadingView();
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        hideLoadingView();
        ToastUtils.showToast(context, errorMsg);
    }

    /**
     * The chosen dates return with request code 202.
     */
    @OnClick(R.id.time_choose_layout)
    public void selectTime(View v) {
        Navigator.openCalendarChooser(this, timeEditable);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The switch is on the result code first; request codes are told apart only inside
        // RESULT_OK, while 162 and 166 are matched as result codes.
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == 202) {
                    // chosen trip start and end dates
                    startTime = data.getLongExtra("key_start_time", 0);
                    // The label becomes the start date, and a non-zero end date is appended after
                    // a dash to whatever text the label holds, giving "start-end" when both are
                    // set.
                    if (startTime != 0) {
                        String start = DateUtils.formatDate(startTime, DateUtils.CHINESE_DATE_FORMAT.get());
                        goTimeView.setText(start);
                    }
                    endTime = data.getLongExtra("key_end_time", 0);
                    if (endTime != 0) {
                        String end = DateUtils.formatDate(endTime, DateUtils.CHINESE_DATE_FORMAT.get());
                        String text = goTimeView.getText().toString();
                        goTimeView.setText(text + "-" + end);
                    }
                    // New dates can enable the confirm button and change the computed total.
                    updateConfirmState();
                    updatePrice();
                } else if (requestCode == 204) {
                    // reception details returned, create the guide order
                    String guiderName = "";
                    String guiderReason = "";
                    if (data != null) {
                        if (data.hasExtra("other_reception_name")) {
                            guiderName = data.getStringExtra("other_reception_name");
                        }
                        if (data.hasExtra("other_reception_reason")) {
                            guiderReason = data.getStringExtra("other_reception_reason");
                        }
                    }
                    // The guide order carries empty contact fields, the current deposit (0 unless
                    // a manual price was entered after the last recompute), the journey's start
                    // time, and the reception name and reason, which default to empty strings.
                    orderPresenter.createGuideOrder(journeyInfo.endTime,
                            journeyInfo.journeyId,
                            guestCount,
                            startTime,
                            "",
                            "",
                            endTime,
                            "",
                            "",
                            "",
                            "",
                            getPriceItemId(),
                            deposit, journeyInfo.startTime, guiderName, guiderReason);
                } else if (requestCode == 228) {
                    // manually entered price
                    String value = data.getStringExtra("value");
                    if (!TextUtils.isEmpty(value)) {
                        float realInput = StringUtils.parseFloatSafe(value);
                        // Float.MIN_VALUE from parseFloatSafe and non-positive values are ignored,
                        // so deposit and the labels keep their previous state.
                        if (realInput == Float.MIN_VALUE || realInput <= 0) {
                            return;
                        }
                        // A manual price updates the labels the same way updatePrice does and
                        // requests the fee for it, but leaves totalPrice unchanged.
                        deposit = realInput;
                        totalPriceView.setText(Html.fromHtml(getString(R.string.pay_subscription_modify, StringUtils.formatFloat(realInput))));
                        cashPayCount.setText(getString(R.string.deposit_calculate_text, StringUtils.formatFloat(realInput), (int) (journeyInfo.rating * 100), StringUtils.formatFloat(realInput * journeyInfo.rating)));
                        requestChannelFee(realInput);
                    }
                }
                break;
            case 162:
                // Continues the submission that createOrder started before verification.
                submitOrder();
                break;
            case 166:
                // An empty or missing code keeps the current country code.
                if (data != null && !TextUtils.isEmpty(data.getStringExtra("select_country_code"))) {
                    countryCodeView.setText(data.getStringExtra("select_country_code"));
                }
                break;
        }
    }

    /**
     * The fee arrives in onChannelFeeComputed. An empty fee string keeps the current label.
     */
    private void requestChannelFee(float price) {
        channelFeePresenter.queryChannelFee(journeyInfo.journeyId, price);
    }
}
