/*
 * Runs the splash screen. onCreateView inflates the layout through an AspectJ closure so the
 * statistics aspect wraps it. onViewCreated may show a privacy dialog, gated by a stored flag, and
 * then starts a SplashPresenter. The presenter's listener decides when to tell SplashCallback that
 * the splash is done: after the ad's duration, at once, or after one second. The callback and
 * privacyDialog fields are shared by every listener. Finish timers are scheduled only while no
 * dialog is showing; otherwise the dialog's confirm button sends the finish. Each listener reads
 * callback when it fires, so a null callback silences it.
 */
package com.android.pig.travel.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.module.SplashAdInfo;
import com.android.pig.travel.request.SplashPresenter;
import com.android.pig.travel.util.AppSettingStore;
import com.android.pig.travel.util.ScreenUtils;
import com.android.pig.travel.util.SystemUtils;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.view.dialog.PrivacyDialog;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

public class SplashFragment extends Fragment {

    // join point descriptors handed to the statistics aspects
    private static final org.aspectj.lang.JoinPoint.StaticPart ON_CREATE_VIEW_PART;
    private static final org.aspectj.lang.JoinPoint.StaticPart IMAGE_CLICK_PART;
    private static final org.aspectj.lang.JoinPoint.StaticPart JUMP_CLICK_PART;

    static {
        // Runs once at class load. It builds one static join-point part per wrapped method. Each
        // part records the method's name, declaring class, parameter types and return type, so the
        // aspects can tell which execution they are observing.
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("SplashFragment.java", SplashFragment.class);
        ON_CREATE_VIEW_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "com.android.pig.travel.fragment.SplashFragment",
                        "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                        "inflater:container:savedInstanceState", "", "android.view.View"), 42);
        IMAGE_CLICK_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.android.pig.travel.fragment.SplashFragment$2$1", "android.view.View",
                        "view", "", "void"), 102);
        JUMP_CLICK_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.android.pig.travel.fragment.SplashFragment$2$2", "android.view.View",
                        "view", "", "void"), 112);
    }

    /**
     * onSplashFinish is sent when the splash should end. onSplashError receives the ad URL when
     * the ad image is tapped.
     */
    public interface SplashCallback {
        void onSplashFinish();

        void onSplashError(String url);
    }

    /**
     * inflateSplashView sets this field, and onViewCreated replaces it with a fresh presenter
     * before calling start().
     */
    private SplashPresenter adLoader;
    /**
     * Read inside every listener at the moment it fires, not captured, so a later setCallback is
     * still seen.
     */
    SplashCallback callback;
    PrivacyDialog privacyDialog;
    ImageView flashImage;
    TextView jumpButton;

    /**
     * Called from SplashFragmentViewCreator.run while the aspect proceeds. It inflates with
     * attachToRoot false because the fragment manager attaches the returned view. It also caches
     * the image and skip-button views, which the ad listener later uses.
     */
    static final View inflateSplashView(final SplashFragment fragment, final LayoutInflater inflater,
                                        final ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_splash, container, false);
        fragment.adLoader = new SplashPresenter();
        fragment.flashImage = view.findViewById(R.id.flash_image);
        fragment.jumpButton = view.findViewById(R.id.splash_jump_btn);
        return view;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // The join point carries the three real arguments so the advice can report them.
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ON_CREATE_VIEW_PART, this, this,
                new Object[]{inflater, container, savedInstanceState});
        //统计runtime定位
        FragmentAspectj aspectj = FragmentAspectj.aspectOf();
        // The slot order must match SplashFragmentViewCreator.run, which reads the fragment,
        // inflater and container from slots 0, 1 and 2.
        Object[] state = {this, inflater, container, savedInstanceState, joinPoint};
        return (View) aspectj.fragmentOnCreateViewMethod(new SplashFragmentViewCreator(state).linkClosureAndJoinPoint());
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The default is true, so the dialog appears until the user confirms once; only onConfirm
        // stores false.
        if (AppSettingStore.getBoolean("show_privacy_dialog", true)) {
            // An existing dialog is reused instead of being rebuilt when the view is created
            // again.
            if (privacyDialog == null) {
                privacyDialog = new PrivacyDialog(getActivity());
                // Touching outside cannot dismiss it, so the user has to answer through the
                // listener.
                privacyDialog.setCanceledOnTouchOutside(false);
                privacyDialog.setListener(new PrivacyDialog.PrivacyListener() {
                    @Override
                    public void onConfirm() {
                        // The flag is saved before dismissing so the next launch skips the dialog.
                        // Finish is sent from here because the ad listener schedules no timer
                        // while the dialog is showing.
                        AppSettingStore.saveBoolean("show_privacy_dialog", false);
                        privacyDialog.dismiss();

                        if (callback != null) {
                            callback.onSplashFinish();
                        }
                    }

                    @Override
                    public void onCancel() {
                        // Cancel only shows a toast; no finish callback is sent on this path.
                        ToastUtils.showAppToast("需要获得您的同意才能继续使用云途提供的服务");
                    }
                });
            }
            privacyDialog.show();
        }

        // The listener is set before start() is called.
        adLoader = new SplashPresenter();
        adLoader.setListener(new SplashPresenter.SplashListener() {
            @Override
            public void onAdReady(final SplashAdInfo adInfo) {
                // A null bitmap goes to the else branch, which finishes without showing an ad.
                if (adInfo.getBitmap() != null) {
                    //显示, 最大高度为屏幕高
                    int height =
                            ScreenUtils.getScreenWidth() * adInfo.getBitmap().getHeight()
                                    / adInfo.getBitmap().getWidth();
                    // Caps the height at the screen height. With a 1800-pixel screen, the 1920
                    // from the example becomes 1800.
                    flashImage.getLayoutParams().height = Math.min(height, ScreenUtils.getScreenHeight());
                    flashImage.setImageBitmap(adInfo.getBitmap());

                    flashImage.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(final View v) {
                            // The join point is built first, and the finally block reports the
                            // click to the aspect even if the callback throws.
                            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(IMAGE_CLICK_PART, this, this, v);
                            try {
                                if (callback != null) {
                                    callback.onSplashError(adInfo.getUrl());
                                }
                            } finally {
                                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
                            }
                        }
                    });

                    // A positive duration shows the skip button; zero or less hides it.
                    if (adInfo.getDuration() > 0) {
                        jumpButton.setVisibility(View.VISIBLE);
                        jumpButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(JUMP_CLICK_PART, this, this, v);
                                try {
                                    if (callback != null) {
                                        callback.onSplashFinish();
                                    }
                                } finally {
                                    ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
                                }
                            }
                        });
                    } else {
                        jumpButton.setVisibility(View.GONE);
                    }

                    // No timer is posted while the privacy dialog is up; onConfirm finishes
                    // instead. The duration is in seconds and is multiplied by 1000 to get
                    // milliseconds, so a duration of 3 posts the finish after 3000 ms.
                    if (privacyDialog == null || !privacyDialog.isShowing()) {
                        //广告有效时长为0，则应该马上走
                        SystemUtils.postToMainThreadDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onSplashFinish();
                                }
                            }
                        }, adInfo.getDuration() * 1000);
                    }
                } else {
                    // With no bitmap, the finish is posted with no delay, again only when no
                    // dialog is showing.
                    if (privacyDialog == null || !privacyDialog.isShowing()) {
                        SystemUtils.postToMainThreadDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onSplashFinish();
                                }
                            }
                        }, 0);
                    }
                }
            }

            @Override
            public void onNoAd() {
                // With no ad, the splash finishes after 1000 ms unless the privacy dialog is
                // showing.
                if (privacyDialog == null || !privacyDialog.isShowing()) {
                    SystemUtils.postToMainThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onSplashFinish();
                            }
                        }
                    }, 1000);
                }
            }

            @Override
            public void onTimeout() {
                // A timeout finishes with no delay, under the same dialog check.
                if (privacyDialog == null || !privacyDialog.isShowing()) {
                    SystemUtils.postToMainThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onSplashFinish();
                            }
                        }
                    }, 0);
                }
            }
        });
        adLoader.start();
    }

    /**
     * Only stores the reference. Callbacks that fire before this is called find it null and do
     * nothing.
     */
    public void setCallback(final SplashCallback callback) {
        this.callback = callback;
    }
}
