/*
 * Checks with the server whether a newer app version exists and relays the result to
 * VersionCallback listeners. The static notifyListeners entry point allows at most one check per
 * hour, using a timestamp kept in AppSettingStore. It registers a callback that turns a
 * VersionCheckResp into a description and a download url for a VersionUpdateListener, and then
 * sends the request. onResponse stamps the time on every reply, so the hour counts from the last
 * answer, not from the last send.
 */
package com.android.pig.travel.request;

import android.text.TextUtils;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.VersionCallback;
import com.android.pig.travel.util.AppSettingStore;
import com.android.pig.travel.util.CommonUtils;
import com.android.pig.travel.util.DateUtils;
import com.android.pig.travel.util.DeviceInfo;
import com.android.pig.travel.util.LogUtil;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.VersionCheckReq;
import com.obririx.api.business.protobuf.VersionCheckResp;
import com.squareup.wire.Message;

/**
 * 版本更新
 */
public class VersionCheckApi extends BaseHandler<VersionCallback> {

    private static volatile VersionCheckApi instance = null;

    /**
     * Double-checked locking on the class; the volatile instance stops a partly built object from
     * reaching other threads.
     */
    public static VersionCheckApi getInstance() {
        if (instance == null) {
            synchronized (VersionCheckApi.class) {
                if (instance == null) {
                    instance = new VersionCheckApi();
                }
            }
        }
        return instance;
    }

    public final void requestVersionCheck(String versionNumber) {
        // An empty version name sends nothing and leaves the timestamp unchanged, so the next call
        // tries again.
        if (TextUtils.isEmpty(versionNumber)) return;
        // This reset runs only when a request is actually about to be sent.
        LogUtil.reset();
        send(Cmd.UpdateVersion, new VersionCheckReq(versionNumber, 2));
    }

    @Override
    public final void onResponse(int requestId, Message request, final Message response) {

        // The timestamp is written before the type check, so even a null or unexpected reply
        // starts the one-hour wait.
        AppSettingStore.saveLong("last_check_update_ts", DateUtils.currentTimeSeconds());
        if (response != null && response instanceof VersionCheckResp) {

            // A typed reply goes to onSuccess(VersionCheckResp), and the return stops the
            // no-argument onSuccess below from also firing.
            notifyListeners(new WeakCallbackList.CallbackAction<VersionCallback>() {
                @Override
                public void invoke(VersionCallback listener) {
                    listener.onSuccess((VersionCheckResp) response);
                }
            });
            return;
        }
        // Any other reply, including null, triggers the no-argument onSuccess.
        notifyListeners(new WeakCallbackList.CallbackAction<VersionCallback>() {
            @Override
            public void invoke(VersionCallback listener) {
                listener.onSuccess();
            }
        });
    }

    /** The running check's callback: the requester holds callbacks weakly, so it is kept here. */
    private static VersionCallback checkCallback;

    /**
     * Receives the description and url taken from a VersionCheckResp.
     */
    public interface VersionUpdateListener {
        void onUpdate(String description, String downloadUrl);
    }

    /**
     * 距上次检查至少一小时时请求版本更新
     */
    public static void notifyListeners(final VersionUpdateListener listener) {
        // The value is in seconds, the same unit that onResponse stores.
        long lastChecked = AppSettingStore.getLong("last_check_update_ts");

        // Example: a last check at 1000 with the time now at 4500 gives 3500, which is under 3600,
        // so no request is sent; at 4600 the gap is 3600 and a check runs.
        boolean doCheck = DateUtils.currentTimeSeconds() - lastChecked >= 3600;
        if (doCheck) {
            // When CommonUtils.isPackageTravel() is true, the whole check is skipped.
            if (!CommonUtils.isPackageTravel())
            {
                String versionNumber = DeviceInfo.getVersionName();
                // Each call assigns a new callback to the static field, replacing the one held
                // before.
                getInstance().addListener(checkCallback = new VersionCallback() {
                    @Override
                    public void onSuccess(VersionCheckResp versionResponse) {
                        // A null listener still lets the check run and stamp the time; only the
                        // forwarding is skipped.
                        if (listener != null && versionResponse != null) {
                            listener.onUpdate(versionResponse.description, versionResponse.url);
                        }
                    }

                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onRequestStart(Cmd cmd, Message request) {
                    }

                    @Override
                    public void onError(int cmd, String errMessage) {
                    }
                });
                // The callback is added before the request goes out, so it is already in place
                // when any reply arrives.
                getInstance().requestVersionCheck(versionNumber);
            }
        }
    }

}
