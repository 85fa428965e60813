/*
 * Listener with two success forms, one carrying a VersionCheckResp and one carrying nothing;
 * errors come through BaseView.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.VersionCheckResp;

/**
 * VersionCheckApi 的回调.
 */
public interface VersionCallback extends BaseView {
    void onSuccess(VersionCheckResp versionResponse);
    void onSuccess();
}
