/*
 * Collects Chinese and English names for a new city under a country id from the launching intent,
 * and submits them through an AddCityPresenter. The presenter reports through a listener that is
 * added in initViews and removed in onDestroy. Starting the request shows a loading dialog.
 * Success returns the created Destination together with the country id as the activity result, and
 * an error shows the server's message.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.android.pig.travel.R;
import com.android.pig.travel.auth.callback.AddCityView;
import com.android.pig.travel.request.AddCityPresenter;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.view.TitleEditText;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Destination;
import com.squareup.wire.Message;

public class AddCityActivity extends ToolbarActivity {

    private TitleEditText zhNameInput;
    private TitleEditText enNameInput;

    private long countryId;
    private AddCityPresenter cityManager = new AddCityPresenter();

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_add_city;
    }

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Country id from the "value" extra, or 0 if the extra is absent. It is sent with the
        // names and echoed back on success.
        countryId = getIntent().getLongExtra("value", 0);
        cityManager.addListener(cityCallback);
        zhNameInput = findViewById(R.id.zh_name);
        enNameInput = findViewById(R.id.en_name);

        setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String zhName = zhNameInput.getInputText();
                String enName = enNameInput.getInputText();

                // Both names are required and are checked in order. If both are empty, only the
                // Chinese-name toast appears and no request is made.
                if (TextUtils.isEmpty(zhName)) {
                    ToastUtils.showAppToast("请输入该城市中文名称");
                    return;
                }

                if (TextUtils.isEmpty(enName)) {
                    ToastUtils.showAppToast("请输入该城市英文名称");
                    return;
                }

                cityManager.requestAddCity(countryId, zhName, enName);
            }
        });
    }


    /**
     * Initialized at construction, before initViews runs, so addListener receives a non-null
     * listener.
     */
    private AddCityView cityCallback = new AddCityView() {
        @Override
        public final void onCityAdded(Destination destination) {
            hideLoadingDialog();

            Intent intent = new Intent();
            intent.putExtra("value", destination);
            // The country id is returned alongside the Destination under the "country" key, so the
            // result carries both values.
            intent.putExtra("country", countryId);
            setResult(RESULT_OK, intent);

            finish();
        }

        @Override
        public final void onRequestStart(Cmd cmd, Message request) {
            showLoadingDialogWithText("");
        }

        @Override
        public final void onError(int errorCode, String message) {
            // The dialog is hidden before the toast, leaving the form usable so the user can tap
            // save again.
            hideLoadingDialog();
            ToastUtils.showAppToast(message);
        }
    };

    @Override
    protected void onDestroy() {
        // Removed here so that responses arriving after destruction no longer reach this activity.
        cityManager.removeListener(cityCallback);
        super.onDestroy();
    }

}
