/*
 * Lets the user answer a share request for one order, either accepting it with an assembly time,
 * an assembly address and a number of people, or declining it. initViews reads the order number
 * and any earlier answer from intent extras and fills the form with them. Every click goes through
 * onClick, which keeps selectedState and the two radio buttons in step and, on confirm, sends the
 * answer through mAcceptShareRequest. That requester's callback is added in initViews and removed
 * in onDestroy. On success it returns RESULT_OK and closes the page; on error it shows the
 * server's message and keeps the form open.
 */
package com.android.pig.travel.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.request.AcceptShareOrderRequester;
import com.android.pig.travel.util.DateUtils;
import com.android.pig.travel.util.ToastUtils;
import com.bigkoo.pickerview.TimePickerView;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.OrderShareInfoState;
import com.squareup.wire.Message;

import java.util.Calendar;
import java.util.Date;

/**
 * 请求拼单的页面
 */
public class AskOrderShareActivity extends ToolbarActivity implements View.OnClickListener {
    /**
     * Answer passed in by the caller, or null when the extra matches no state. Only a reject value
     * changes the starting selection.
     */
    private OrderShareInfoState initialState; ///初始状态
    /**
     * Decides what the confirm button sends. It starts as accept and is switched only together
     * with the radio buttons.
     */
    private OrderShareInfoState selectedState = OrderShareInfoState.ORDER_SHARE_ACCEPT; ///选中的状态

    /**
     * People count sent with an accept. The decrement button stops at 1.
     */
    private int remainNumber = 1;

    /**
     * Assembly time text sent with the answer. It comes from the time picker or the prefill extra,
     * and stays null if neither supplied it.
     */
    String assembleTime;
    TextView assembleTimeText;
    /**
     * Last picked time, used to reopen the picker where the user left it. A prefilled time string
     * does not set it, so the picker then opens at the current time.
     */
    Calendar assembleCalendar;

    private RadioButton acceptButton, rejectButton;
    private EditText assembleAddressEdit;
    private ImageButton addPeopleButton, subPeopleButton;
    private TextView peopleNumberText;
    private View acceptInputLayout, acceptLayout, rejectLayout;

    private TimePickerView timePicker;
    private String orderNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask_share_order;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // Added before any request can start, so the loading dialog and the result handlers see
        // every request this page sends.
        mAcceptShareRequest.addListener(mAcceptShareCallback);

        orderNo = getIntent().getStringExtra("order_no");
        // -1 stands for a missing extra and goes through fromValue like any other number.
        int state = getIntent().getIntExtra("default_order_share_state", -1);
        initialState = OrderShareInfoState.fromValue(state);

        acceptLayout = findViewById(R.id.accept_layout);
        rejectLayout = findViewById(R.id.reject_layout);
        acceptLayout.setOnClickListener(this);
        rejectLayout.setOnClickListener(this);
        acceptButton = findViewById(R.id.accept_btn);
        rejectButton = findViewById(R.id.reject_btn);
        acceptInputLayout = findViewById(R.id.accept_input_layout);

        assembleTimeText = findViewById(R.id.assemble_time);
        assembleTimeText.setOnClickListener(this);
        assembleAddressEdit = findViewById(R.id.et_assemble_address);
        addPeopleButton = findViewById(R.id.add_people);
        subPeopleButton = findViewById(R.id.sub_people);
        subPeopleButton.setOnClickListener(this);
        addPeopleButton.setOnClickListener(this);
        peopleNumberText = findViewById(R.id.people_number);
        findViewById(R.id.btn_ok).setOnClickListener(this);

        // Hour-and-minute picker. A selection updates the stored calendar, the time string that is
        // sent and the visible text.
        timePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                Calendar calendarTmp = Calendar.getInstance();
                calendarTmp.setTime(date);
                assembleCalendar = calendarTmp;
                assembleTime = DateUtils.formatHourMinute(date);
                assembleTimeText.setText(assembleTime);
            }
        }).setType(TimePickerView.Type.HOURS_MINS).build();

        // A declined earlier answer opens the page with reject checked and the accept inputs
        // hidden; otherwise accept stays selected.
        if (initialState != null && initialState == OrderShareInfoState.ORDER_SHARE_REJECT) {
            selectReject();
        }

        remainNumber = getIntent().getIntExtra("order_share_remain_number", 1);
        peopleNumberText.setText(String.valueOf(remainNumber));
        String assembleAddress = getIntent().getStringExtra("order_share_assemble_address");
        if (!TextUtils.isEmpty(assembleAddress)) {
            assembleAddressEdit.setText(assembleAddress);
        }

        // The prefilled time also goes into assembleTime, so confirming works without opening the
        // picker.
        String assembleTimeStr = getIntent().getStringExtra("order_share_assemble_time");
        if (!TextUtils.isEmpty(assembleTimeStr)) {
            assembleTimeText.setText(assembleTimeStr);
            assembleTime = assembleTimeStr;
        }
    }

    @Override
    protected void onDestroy() {
        mAcceptShareRequest.removeListener(mAcceptShareCallback);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.assemble_time:
                // Created on first use, so the picker first opens at the current time.
                if (assembleCalendar == null) {
                    assembleCalendar = Calendar.getInstance();
                }
                timePicker.setDate(assembleCalendar);
                timePicker.show();
                break;

            case R.id.accept_layout:
                // Tapping the row that is already chosen does nothing.
                if (acceptButton.isChecked()) {
                    return;
                }
                selectedState = OrderShareInfoState.ORDER_SHARE_ACCEPT;
                acceptButton.setChecked(true);
                rejectButton.setChecked(false);
                acceptInputLayout.setVisibility(View.VISIBLE);
                break;

            case R.id.add_people:
                remainNumber++;
                peopleNumberText.setText(String.valueOf(remainNumber));
                break;

            case R.id.sub_people:
                if (remainNumber > 1) {
                    remainNumber--;
                    peopleNumberText.setText(String.valueOf(remainNumber));
                }
                break;

            case R.id.btn_ok:
                // Accept is sent only when both the address and the time are non-empty; otherwise
                // the tap does nothing and shows no message. Reject sends a count of 0, an empty
                // address and whatever assembleTime holds, which may be null.
                if (selectedState == OrderShareInfoState.ORDER_SHARE_ACCEPT) {
                    String address = assembleAddressEdit.getText().toString();
                    if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(assembleTime)) {
                        mAcceptShareRequest.acceptShareOrder(orderNo, remainNumber, assembleTime, address, OrderShareInfoState.ORDER_SHARE_ACCEPT);
                    }

                } else {
                    mAcceptShareRequest.acceptShareOrder(orderNo, 0, assembleTime, "", OrderShareInfoState.ORDER_SHARE_REJECT);
                }
                break;

            case R.id.reject_layout:
                selectReject();
                break;

            default:
                break;
        }
    }

    /**
     * Shared by the reject row and the starting state. It returns early when reject is already
     * checked.
     */
    private void selectReject() {
        if (rejectButton.isChecked()) {
            return;
        }
        selectedState = OrderShareInfoState.ORDER_SHARE_REJECT;
        acceptButton.setChecked(false);
        rejectButton.setChecked(true);
        acceptInputLayout.setVisibility(View.GONE);

    }

    /**
     * Created with the activity, before initViews adds the callback below. The callback shows a
     * loading dialog when a request starts and hides it on success or error.
     */
    private AcceptShareOrderRequester mAcceptShareRequest = new AcceptShareOrderRequester();
    private RequestCallback mAcceptShareCallback = new RequestCallback() {
        @Override
        public void onRequestStart(Cmd cmd, Message protoReq) {
            showLoadingDialog();
        }

        @Override
        public void onSuccess() {
            hideLoadingDialog();
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void onError(int code, String msg) {
            hideLoadingDialog();
            ToastUtils.showToast(AskOrderShareActivity.this, msg);
        }
    };
}
