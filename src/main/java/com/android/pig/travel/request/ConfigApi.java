/*
 * A process-wide handler that asks the server for a setting by key and caches the reply in
 * AppSettingStore under config_data. The whole GetSettingResponse is re-encoded with its protobuf
 * adapter and stored as Base64 text. Readers must therefore decode the Base64 and then parse the
 * result with GetSettingResponse.ADAPTER. No listener is notified, so the stored string is the
 * only output.
 */
package com.android.pig.travel.request;

import android.text.TextUtils;
import android.util.Base64;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.util.AppSettingStore;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.GetSettingRequest;
import com.obririx.api.business.protobuf.GetSettingResponse;
import com.squareup.wire.Message;

/**
 * 获取配置数据
 */
public final class ConfigApi extends BaseHandler {

    private static volatile ConfigApi instance;
    private static Object lock = new Object();

    private ConfigApi() {

    }

    /**
     * Double-checked locking on lock; because instance is volatile, a thread that sees it as
     * non-null also sees the fully built object.
     */
    public static ConfigApi getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConfigApi();
                }
            }
        }
        return instance;
    }


    public final void requestSetting(String key) {
        GetSettingRequest settingRequest = new GetSettingRequest(key);
        send(Cmd.GetSetting, settingRequest);
    }

    @Override
    public final void onResponse(int requestId, Message request, Message response) {
        if (response != null) {
            // The reply to Cmd.GetSetting is taken to be a GetSettingResponse, and the cast is not
            // checked.
            GetSettingResponse settingResponse = (GetSettingResponse) response;
            // A null or empty setting string leaves any earlier cached value in place.
            if (!TextUtils.isEmpty(settingResponse.setting)) {
                if (settingResponse != null) {
                    AppSettingStore.saveString("config_data", Base64.encodeToString(GetSettingResponse.ADAPTER.encode(settingResponse), Base64.DEFAULT));
                }
            }
        }
    }
}
