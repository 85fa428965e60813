package com.android.pig.travel.activity;

import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.ToastUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.GuideRegisterType;
import com.squareup.wire.Message;

/**
 * Callback for the become-guide request. It holds the activity and the chosen type so the form
 * opens with that type's template.
 */
final class GuideTypeActivity$3 implements RequestCallback {
    final GuideTypeActivity activity;
    final GuideRegisterType type;

    GuideTypeActivity$3(GuideTypeActivity activity, GuideRegisterType type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onSuccess() {
        activity.hideLoadingDialog();
        // The session's user info is refreshed after a successful registration, before the form
        // opens.
        UserSession.getInstance().refreshUserInfo();
        // templateId is unboxed here, so a null templateId throws.
        Navigator.openGuideInfoInput(activity, type.templateId.intValue());
    }

    @Override
    public final void onRequestStart(Cmd cmd, Message message) {
        activity.showLoadingDialogWithText("");
    }

    @Override
    public final void onError(int i, String str) {
        activity.hideLoadingDialog();
        ToastUtils.showAppToast(str);
    }
}
