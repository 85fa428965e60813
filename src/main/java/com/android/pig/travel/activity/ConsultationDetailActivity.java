/*
 * Hosts a ConsultationView that shows one conversation, chosen by the "uin" and
 * "conversation_type" intent extras. initViews builds the view and loads the conversation, and
 * onResume and onPause register and unregister it. Results from screens this activity launched are
 * routed back to the view by request code.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.pig.travel.R;
import com.android.pig.travel.manager.ChatManager;
import com.android.pig.travel.manager.ConversationTypeUtil;
import com.android.pig.travel.view.ConsultationView;
import com.tencent.imsdk.TIMConversationType;

public class ConsultationDetailActivity extends ToolbarActivity {

    private String targetUin;
    private TIMConversationType conversationType;

    private ConsultationView consultationView;

    @BindView(R.id.consultation_detail_container)
     FrameLayout mConsultationContainer;

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // A missing or empty uin ends the activity before views are bound or the ConsultationView
        // is created.
        targetUin = getIntent().getStringExtra("uin");
        ChatManager.getInstance();
        // The conversation type is mapped from an int extra, with -1 passed when the extra is
        // absent.
        conversationType = ConversationTypeUtil.conversationTypeOf(
                getIntent().getIntExtra("conversation_type", -1));
        if (TextUtils.isEmpty(targetUin)) {
            finish();
            return;
        }
        // Binding must run before the container field is used on the next lines.
        ButterKnife.bind(this);
        consultationView = new ConsultationView(this);
        mConsultationContainer.addView(consultationView);
        consultationView.loadConsultation(targetUin, conversationType);
    }

    @Override
    protected void onResume() {
        super.onResume();
        consultationView.register();
    }

    @Override
    protected void onPause() {
        super.onPause();
        consultationView.unregister();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled here, and each request code maps to one
        // ConsultationView action; other codes and results only reach the base class.
        if (resultCode == RESULT_OK && requestCode == 189) {
            consultationView.loadConsultation(targetUin, conversationType);
        } else if (resultCode == RESULT_OK && requestCode == 6666) {
            consultationView.fetchOrderState();
        } else if (resultCode == RESULT_OK && requestCode == 190) {
            String requestBackResult = data.getStringExtra("request_back_result");
            consultationView.setRemark(requestBackResult);
        } else if (resultCode == RESULT_OK && requestCode == 204) {
            // Empty defaults stay in place when data is null or an extra is missing, so
            // refundOrder gets empty strings in those cases.
            String receptionName = "";
            String refuseResaon = "";
            if (data != null) {
                if (data.hasExtra("other_reception_name"))
                    receptionName = data.getStringExtra("other_reception_name");
                if (data.hasExtra("other_reception_reason"))
                    refuseResaon = data.getStringExtra("other_reception_reason");
            }
            consultationView.refundOrder(receptionName, refuseResaon);
        } else if (resultCode == RESULT_OK && requestCode == 228) {
            String price = data.getStringExtra("value");
            consultationView.modifyPrice(price);
        }
        // The base class sees every result, after the local handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_consultation_detail;
    }
}
