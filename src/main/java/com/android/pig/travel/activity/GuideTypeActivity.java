/*
 * Lists guide registration types and registers the user as the type they pick. The requester built
 * in createPresenter fetches the list when loadData runs. The callback built in createModel
 * switches between the loading view, the error page and the filled adapter. Tapping a type in the
 * adapter sends a become-guide request. Its callback blocks the screen with a dialog and, on
 * success, refreshes the session and opens the guide info input screen for that type's template.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;

import com.android.pig.travel.R;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.adapter.recyclerview.BaseListAdapter;
import com.android.pig.travel.adapter.recyclerview.GuideTypeAdapter;
import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.BaseView;
import com.android.pig.travel.request.BecomeGuideRequester;
import com.android.pig.travel.request.GuideTypeListRequester;
import com.android.pig.travel.auth.callback.GuideInfoTypeCallback;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.ToastUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.GuideInfoTypeResponse;
import com.obririx.api.business.protobuf.GuideRegisterType;
import com.squareup.wire.Message;

public class GuideTypeActivity extends BaseRecyclerActivity {

    /**
     * Created in createPresenter; loadData calls through it, so createPresenter must have run
     * before loadData.
     */
    private GuideTypeListRequester guideTypePresenter;
    private GuideInfoTypeCallback guideTypeCallback;
    /**
     * Set in createAdapter and filled by the list callback, which relies on createAdapter having
     * run before the list arrives.
     */
    private GuideTypeAdapter guideTypeAdapter;
    /** Kept here because the requester holds its listener weakly, and a GC before the answer would lose it. */
    private RequestCallback becomeGuideCallback;

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setToolbarTitleRes(R.string.guide_type_title);
    }

    @Override
    protected final BaseListAdapter createAdapter() {
        guideTypeAdapter = new GuideTypeAdapter(this);
        guideTypeAdapter.setClickListener(new GuideTypeAdapter.OnGuideTypeClickListener() {
            @Override
            public void onGuideTypeSelected(final GuideRegisterType guideRegisterType) {
                // Each tap makes a new requester and a new callback bound to the tapped type, so
                // the answer opens the template of the type that was sent.
                BecomeGuideRequester becomeGuideRequester = new BecomeGuideRequester();
                becomeGuideRequester.addListener(
                        becomeGuideCallback = new BecomeGuideCallback(GuideTypeActivity.this, guideRegisterType));
                becomeGuideRequester.becomeGuide(guideRegisterType);
            }
        });
        return guideTypeAdapter;
    }

    @Override
    protected final void loadData() {
        guideTypePresenter.requestGuideTypeList();
    }

    @Override
    protected final BaseHandler createPresenter() {
        guideTypePresenter = new GuideTypeListRequester();
        return guideTypePresenter;
    }

    @Override
    protected final BaseView createModel() {
        guideTypeCallback = new GuideInfoTypeCallback() {
            @Override
            public void onGuideInfoTypeLoaded(GuideInfoTypeResponse response) {
                // Clears the loading view and any earlier error page before the new list is shown,
                // so a retry after an error ends on the list view.
                hideLoadingView();
                hideError();
                guideTypeAdapter.replaceAll(response.guideTypeList);
                getLoadMoreContainer().loadMoreFinish(false, false);
            }

            @Override
            public void onRequestStart(Cmd cmd, Message message) {
                // Shown when the request is sent and hidden again by onGuideInfoTypeLoaded or
                // onError.
                showLoadingView();
            }

            @Override
            public void onError(int code, String msg) {
                // The error page takes the place of the loading view that onRequestStart showed.
                hideLoadingView();
                showErrorPage(code, msg);
            }
        };
        return guideTypeCallback;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this exact pair of result and request codes closes the screen; any other result
        // goes straight on to the superclass.
        if (resultCode == 233 && requestCode == 221) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Static, so it reaches the screen only through its field; each instance carries the chosen
     * type through to onSuccess.
     */
    static final class BecomeGuideCallback implements RequestCallback {
        final GuideTypeActivity activity;
        final GuideRegisterType type;

        BecomeGuideCallback(GuideTypeActivity activity, GuideRegisterType type) {
            this.activity = activity;
            this.type = type;
        }

        @Override
        public final void onSuccess() {
            activity.hideLoadingDialog();
            // Refreshes the session once the server accepts, then opens the info input screen with
            // the type's template id.
            UserSession.getInstance().refreshUserInfo();
            Navigator.openGuideInfoInput(activity, type.templateId.intValue());
        }

        @Override
        public final void onRequestStart(Cmd cmd, Message message) {
            // Shows a blocking dialog with empty text until onSuccess or onError hides it.
            activity.showLoadingDialogWithText("");
        }

        @Override
        public final void onError(int errorCode, String msg) {
            activity.hideLoadingDialog();
            ToastUtils.showAppToast(msg);
        }
    }
}
