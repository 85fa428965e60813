/*
 * Connects the refuse-consultation layout to the activity. The constructor looks up the input and
 * the send button and stores them in the activity's fields. It routes button clicks to send()
 * through a debouncing listener. unbind undoes all of this and can run only once.
 */
package com.android.pig.travel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.pig.travel.R;

public class RefuseConsultationActivity_ViewBinding implements Unbinder {
    private RefuseConsultationActivity target;

    private View sendBtnView;

    public RefuseConsultationActivity_ViewBinding(final RefuseConsultationActivity target, View source) {
        this.target = target;

        View view;
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.refuse_order_input, "field 'mContentView'", EditText.class);
        // The lookup fails at once if the layout lacks the button.
        view = Utils.findRequiredView(source, R.id.refuse_order_send_btn, "field 'mSendBtn' and method 'send'");
        target.mSendBtn = Utils.castView(view, R.id.refuse_order_send_btn, "field 'mSendBtn'", Button.class);
        // Kept so that unbind can detach the click listener.
        sendBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.send(v);
            }
        });
    }

    @Override
    public void unbind() {
        final RefuseConsultationActivity target = this.target;
        // Clearing target first makes a second unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentView = null;
        target.mSendBtn = null;

        sendBtnView.setOnClickListener(null);
        sendBtnView = null;
    }
}
