/*
 * Lets the user type a coupon code and redeem it. While the field holds text, the button is
 * enabled; a click sends that text through the RequestManager singleton. The listener registered
 * in subOnCreate calls showLoadDialog before a request and shows an error dialog when a request
 * fails. Registering in subOnCreate and unregistering in onDestroy bracket the screen's life. The
 * rule link opens a configured page through the browser_activity route.
 */
package com.android.pig.travel.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.R;
import com.android.pig.travel.manager.RequestManager;
import com.android.pig.travel.config.ConfigManager;
import com.android.pig.travel.utils.ActivityRouter;
import com.android.pig.travel.utils.DialogUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.squareup.wire.Message;

public class ExchangeCouponActivity extends BaseActivity {

    @InjectView(R.id.exchange_rule)
    TextView exchangeRule;
    @InjectView(R.id.exchange_edit)
    EditText exchangeEdit;
    @InjectView(R.id.exchange_btn)
    Button exchangeBtn;
    @Override
    protected void subOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_exchange_coupon);
        // Must follow setContentView, because the injected fields are looked up in the inflated
        // layout and stay null until this runs.
        ButterKnife.inject(this);
        exchangeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // TextUtils.isEmpty checks only for null or zero length, so text made only of
                // spaces still enables the button.
                exchangeBtn.setEnabled(!TextUtils.isEmpty(s.toString()));
            }
        });
        RequestManager.getInstance().register(listener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener refers to this activity, so it is removed from the singleton once the
        // activity is destroyed.
        RequestManager.getInstance().unregister(listener);
    }

    @OnClick(R.id.exchange_btn)
    public void exchage(View view) {
        RequestManager.getInstance().exchangeCoupon(exchangeEdit.getText().toString());
    }

    @OnClick(R.id.exchange_rule)
    public void toExchangeRule(View view) {
        // Reads the URL stored under key_exchange_rule_url, passing the application config's rule
        // URL as the default.
        String exchangeUrl = ConfigManager.getInstance().getString("key_exchange_rule_url",
                AstApp.getInstance().getConfig().getExchangeRuleUrl());
        ActivityRouter.open(mContext, ActivityRouter.buildActionUrl("browser_activity",
        new Pair("http_url", exchangeUrl)));
    }

    /**
     * Created as a field initializer during construction, so it already exists when subOnCreate
     * registers it.
     */
    RequestManager.RequestListener listener = new RequestManager.RequestListener() {
        @Override
        public final void onPreRequest(Cmd cmd, Message message) {
            showLoadDialog("验证中");
        }

        @Override
        public final void onRequestFailed(int cmdId, String desc) {
            // The failure dialog is built first, then the loading dialog is dismissed and the
            // failure dialog shown, carrying the description passed to this callback.
            Dialog dialog = DialogUtils.createDialog(getString(R.string.exchange_coupon_failed), desc,
                    (DialogInterface.OnDismissListener) null);
            dismissLoadDialog();
            dialog.show();
        }
    };
}
