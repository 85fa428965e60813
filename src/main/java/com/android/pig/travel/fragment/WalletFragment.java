/*
 * Shows the user's wallet balance. The fragment registers with the WalletApi singleton in onCreate
 * and unregisters in onDestroy. It asks for the balance on every resume, on pull-to-refresh, and
 * after the withdraw screen returns OK. onSuccess stores the Wallet and displays it, and the
 * withdraw button passes that Wallet on only once it has loaded. View creation goes through an
 * AspectJ closure, and onResume and the click handlers run their bodies in try/finally so the
 * statistics aspects are always notified.
 */
package com.android.pig.travel.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.activity.WithDrawActivity;
import com.android.pig.travel.request.WalletApi;
import com.android.pig.travel.auth.callback.WalletCallback;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.StringUtils;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.view.LoadingView;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Wallet;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.squareup.wire.Message;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class WalletFragment extends BaseFragment implements View.OnClickListener, WalletCallback {

    // join point descriptors handed to the statistics aspects
    private static final org.aspectj.lang.JoinPoint.StaticPart ON_CREATE_VIEW_PART;
    private static final org.aspectj.lang.JoinPoint.StaticPart ON_RESUME_PART;
    private static final org.aspectj.lang.JoinPoint.StaticPart ON_CLICK_PART;
    private static final org.aspectj.lang.JoinPoint.StaticPart DETAIL_CLICK_PART;

    static {
        // Runs once at class load and describes each wrapped method by name, declaring class,
        // parameter types and return type for the statistics aspects.
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("WalletFragment.java", WalletFragment.class);
        ON_CREATE_VIEW_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "com.android.pig.travel.fragment.WalletFragment",
                        "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                        "inflater:container:savedInstanceState", "", "android.view.View"), 57);
        ON_RESUME_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResume", "com.android.pig.travel.fragment.WalletFragment", "", "", "", "void"), 69);
        ON_CLICK_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.android.pig.travel.fragment.WalletFragment", "android.view.View", "v", "",
                        "void"), 129);
        DETAIL_CLICK_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.android.pig.travel.fragment.WalletFragment$1", "android.view.View",
                        "view", "", "void"), 83);
    }

    private TextView remainMoneyView;
    private Button withdrawButton;
    private PtrFrameLayout refreshLayout;

    /**
     * Null until the first onSuccess; the withdraw click does nothing while it is null.
     */
    private Wallet wallet;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered here and removed in onDestroy, so the listener stays registered for the
        // fragment's whole lifetime, including while its view is recreated.
        WalletApi.getInstance().addListener(this);
    }

    /**
     * Called from WalletFragmentViewCreator.run. It inflates without attaching because the
     * fragment manager adds the returned view.
     */
    static final View inflateWalletView(final LayoutInflater inflater, final ViewGroup container) {
        return inflater.inflate(R.layout.wallet_fragment, container, false);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The join point carries the three real arguments for the advice.
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ON_CREATE_VIEW_PART, this, this,
                new Object[]{inflater, container, savedInstanceState});
        //统计runtime定位
        FragmentAspectj aspectj = FragmentAspectj.aspectOf();
        // The closure reads the inflater and container from slots 1 and 2, so they must stay in
        // that order.
        Object[] state = {this, inflater, container, savedInstanceState, joinPoint};
        return (View) aspectj.fragmentOnCreateViewMethod(new WalletFragmentViewCreator(state).linkClosureAndJoinPoint());
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final View contentView = getView();
        // Hands the layout's loading view to BaseFragment.
        setLoadingView((LoadingView) contentView.findViewById(R.id.loading_view));

        remainMoneyView = contentView.findViewById(R.id.wallet_fragment_remain_money);
        withdrawButton = contentView.findViewById(R.id.wallet_fragment_withdraw_btn);
        // The fragment handles this click itself; onClick dispatches on the view id.
        withdrawButton.setOnClickListener(this);

        contentView.findViewById(R.id.wallet_fragment_finance_detail_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(DETAIL_CLICK_PART, this, this, v);
                try {
                    // Opens the trade-list route through RouterUtils. The finally block reports
                    // the click even if routing throws.
                    RouterUtils.open(getActivity(), RouterUtils.buildUri("inner://", "get_trade_list", null), false, 0);
                } finally {
                    ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
                }
            }
        });

        refreshLayout = (PtrClassicFrameLayout) contentView.findViewById(R.id.ptr_layout);
        refreshLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull may start a refresh only when the content cannot scroll further up;
                // direction -1 checks upward scrolling, so this is true only at the top.
                return !ViewCompat.canScrollVertically(contentView.findViewById(R.id.content_layout), -1);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // onSuccess or onError will call refreshComplete to end the pull indicator.
                WalletApi.getInstance().requestBalance();
            }
        });
    }

    @Override
    public void onResume() {
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ON_RESUME_PART, this, this);
        try {
            // super.onResume runs inside try so the aspect's onResumeMethod runs even if it or the
            // request throws. The balance is reloaded on every resume.
            super.onResume();
            WalletApi.getInstance().requestBalance();
        } finally {
            FragmentAspectj.aspectOf().onResumeMethod(joinPoint);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops WalletApi callbacks from reaching this fragment after it is destroyed.
        WalletApi.getInstance().removeListener(this);
    }

    @Override
    public void onSuccess(final Wallet wallet) {
        // refreshComplete is called for every result, including ones from onResume or a withdraw
        // return that no pull started.
        refreshLayout.refreshComplete();
        this.wallet = wallet;
        // The available balance is converted to a float, formatted by StringUtils, and placed into
        // the wallet_balance string resource.
        remainMoneyView.setText(getString(R.string.wallet_balance, StringUtils.formatFloat(wallet.availableBalance.floatValue())));
    }

    @Override
    public void onError(final int code, final String error) {
        refreshLayout.refreshComplete();
        // The server's error text is shown as a toast after the indicator stops.
        ToastUtils.showAppToast(error);
    }

    @Override
    public void onRequestStart(final Cmd command, final Message message) {

    }

    @Override
    public void onClick(final View v) {
        // The join point is built before the dispatch, and the finally block always reports the
        // click.
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ON_CLICK_PART, this, this, v);
        try {
            if (v.getId() == R.id.wallet_fragment_withdraw_btn) {
                // A tap before the first successful load is ignored.
                if (wallet != null) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), WithDrawActivity.class);
                    // The loaded Wallet is passed to WithDrawActivity under the key "value".
                    intent.putExtra("value", wallet);
                    // Request code 231 is the one onActivityResult checks before it reloads the
                    // balance.
                    startActivityForResult(intent, 231);
                }
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request 231 triggers a balance reload; every result is still
        // passed to super.
        if (resultCode == Activity.RESULT_OK && requestCode == 231) {
            WalletApi.getInstance().requestBalance();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
