/*
 * Callback whose onSuccess receives one Guide message, extending the BaseView contract.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.Guide;

/**
 * GuideSaver, TeamMemberDetailPresenter 的回调.
 */
public interface GuideListener extends BaseView {
    void onSuccess(Guide guide);
}
