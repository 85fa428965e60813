/*
 * Collects a Chinese airport name and submits it, along with an id from the launching intent,
 * through an AirportAddRequester. The requester reports back through a listener that is registered
 * in initViews and removed in onDestroy. A loading dialog covers the request, and on success the
 * returned Airport is handed to the caller as the activity result.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.android.pig.travel.R;
import com.android.pig.travel.auth.callback.AirportCallback;
import com.android.pig.travel.request.AirportAddRequester;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.view.TitleEditText;
import com.obririx.api.business.protobuf.Airport;
import com.obririx.api.business.protobuf.Cmd;
import com.squareup.wire.Message;

public class AddAirportActivity extends ToolbarActivity {

    /**
     * Id read from the "value" extra. It is 0 when the extra is absent and is passed unchanged
     * with the name.
     */
    private long airportId;
    private AirportAddRequester airportManager = new AirportAddRequester();
    private TitleEditText nameInput;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_add_airport;
    }

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        airportId = getIntent().getLongExtra("value", 0);
        airportManager.addListener(airportCallback);
        nameInput = findViewById(R.id.zh_name);

        setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = nameInput.getInputText();

                // An empty name stops here with a toast, so no request is sent.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showAppToast("请输入该机场中文名称");
                    return;
                }

                airportManager.addAirport(airportId, name);
            }
        });

    }


    /**
     * This field is initialized when the object is constructed, before initViews runs, so the
     * listener registered there is never null.
     */
    private AirportCallback airportCallback = new AirportCallback() {
        @Override
        public final void onAirportLoaded(Airport airport) {
            hideLoadingDialog();

            Intent intent = new Intent();
            // The caller reads the saved Airport back from the "value" extra.
            intent.putExtra("value", airport);
            setResult(RESULT_OK, intent);

            finish();
        }

        @Override
        public final void onRequestStart(Cmd cmd, Message request) {
            showLoadingDialogWithText("");
        }

        @Override
        public final void onError(int errorCode, String message) {
            hideLoadingDialog();
            ToastUtils.showAppToast(message);
        }
    };

    @Override
    protected void onDestroy() {
        // Unregistering stops a late response from hiding dialogs on, or finishing, an activity
        // that is already being destroyed.
        airportManager.removeListener(airportCallback);
        super.onDestroy();
    }

}
