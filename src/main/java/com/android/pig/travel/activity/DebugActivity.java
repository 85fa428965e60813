/*
 * Builds a debug screen as a vertical list of DebugView rows, most of which run one action on
 * click: loading coupons or home data, opening the camera or gallery, switching the API base URL,
 * posting a notification, deleting the app directory, logging out of the Tencent IM session, and
 * recording and replaying a short audio clip. The recording rows share the mediaRecorder and
 * mediaPlayer fields and one output path, and each of their steps is posted to the main thread.
 * releaseRecorder and onDestroy free whatever recorder or player is still held. The HomeView
 * callbacks have empty bodies.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.R;
import com.android.pig.travel.auth.callback.HomeView;
import com.android.pig.travel.manager.NotificationHelper;
import com.android.pig.travel.net.ApiRequestTask;
import com.android.pig.travel.request.CouponPresenter;
import com.android.pig.travel.request.HomeDataRequester;
import com.android.pig.travel.util.DateUtils;
import com.android.pig.travel.util.FileUtils;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.SystemUtils;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.view.DebugView;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.HomeData;
import com.squareup.wire.Message;
import com.tencent.imsdk.TIMManager;

import java.io.File;
import java.io.IOException;

public class DebugActivity extends BaseActivity implements HomeView {
    /**
     * Static, so it is shared by every instance of this screen; each notification click appends
     * the current value and then bumps it, giving successive contents ending in 0, 1, 2 and so on.
     */
    public static int clickCount = 0;
    LinearLayout contentLayout;
    /**
     * Non-null only while a recorder is prepared or recording; it is nulled after every release so
     * the stop row and releaseRecorder can test for it.
     */
    MediaRecorder mediaRecorder;
    MediaPlayer mediaPlayer;

    /**
     * Rows are added to contentLayout in the order they appear here, so that order is also the
     * screen order.
     */
    @Override
    protected final void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_debug);
        contentLayout = findViewById(R.id.debug_content);

        TextView textView = new TextView(context);
        String text = "test<big><big>ere</big></big>";
        // Html.fromHtml turns the nested big tags into spans, so the tail of the text renders
        // larger than the start.
        textView.setText(Html.fromHtml(text));
        contentLayout.addView(textView);

        DebugView debugCouponView = new DebugView(context, "测试首页数据", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CouponPresenter.getInstance().loadCoupons();
            }
        });
        contentLayout.addView(debugCouponView);

        DebugView debugHomeDataView = new DebugView(context, "测试首页数据", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new HomeDataRequester().requestHome();
            }
        });
        contentLayout.addView(debugHomeDataView);

        DebugView debugCameraView = new DebugView(context, "打开系统相机", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, 1);
            }
        });
        contentLayout.addView(debugCameraView);

        DebugView debugGalleryView = new DebugView(context, "打开系统图库", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 2);
            }
        });
        contentLayout.addView(debugGalleryView);

        DebugView debugProdServerView = new DebugView(context, "切换为正式环境", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both server rows call the same static setter; whichever was tapped last decides
                // the base URL that ApiRequestTask holds.
                ApiRequestTask.setBaseUrl("http://api.travel.example/travel-api");
            }
        });
        contentLayout.addView(debugProdServerView);
        DebugView debugTestServerView = new DebugView(context, "切换为测试环境", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiRequestTask.setBaseUrl("http://203.0.113.10:8080/travel-api");
            }
        });
        contentLayout.addView(debugTestServerView);
        DebugView debugNotificationView = new DebugView(context, "展示消息通知", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The route built for "chat" is handed to the notification helper together with
                // the current time and the numbered content.
                NotificationHelper.getInstance().showNotification("测试", "内容" + clickCount++, DateUtils.currentTimeMillis(), RouterUtils.buildUrl("chat"));
            }
        });
        contentLayout.addView(debugNotificationView);

        DebugView debugDeleteCacheView = new DebugView(context, "删除缓存数据", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes the whole app directory returned by FileUtils, not only the cache
                // directory used below.
                FileUtils.deleteFile(FileUtils.getAppDir());
            }
        });
        contentLayout.addView(debugDeleteCacheView);
        DebugView debugTencentIMView = new DebugView(context, "获取会话信息", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        contentLayout.addView(debugTencentIMView);
        DebugView debugLogoutView = new DebugView(context, "注销会话", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TIMManager.getInstance().logout(null);
            }
        });
        contentLayout.addView(debugLogoutView);

        // getApplicationInfo can throw, and metaData is null when the manifest declares none; both
        // cases land in the catch, and the channel row is then simply not added.
        try {
            ApplicationInfo appInfo = AstApp.getInstance().getPackageManager()
                    .getApplicationInfo(AstApp.getInstance().getPackageName(),
                            PackageManager.GET_META_DATA);
            Object installChannel = appInfo.metaData.get("InstallChannel");
            // The listener is null, so this row only displays the channel value.
            DebugView debugInstallChannelView = new DebugView(context, "InstallChannel：" + installChannel, null);
            contentLayout.addView(debugInstallChannelView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        DebugView debugTestFileUploadView = new DebugView(context, "测试文件上传", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        contentLayout.addView(debugTestFileUploadView);

        // Final because the anonymous runnables below capture it; the recorder writes this file
        // and the player reads it.
        final String SAVE_REC_PATH = new File(FileUtils.getCacheDir(), "ava_test").getPath();
        try {
            // A failure here is only printed, so a problem with the file shows up later as an
            // IOException from prepare() in the recorder or player.
            FileUtils.ensureFile(new File(SAVE_REC_PATH), false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        DebugView startRecordView = new DebugView(context, "开始录音", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemUtils.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Frees any earlier recorder first, so tapping start twice stops and
                        // releases the old one instead of leaving it holding the microphone.
                        releaseRecorder();
                        mediaRecorder = new MediaRecorder();
                        // MediaRecorder needs the source before the output format, and the format
                        // before the encoder, or it throws IllegalStateException.
                        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                        mediaRecorder.setOutputFile(SAVE_REC_PATH);
                        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                        try {
                            mediaRecorder.prepare();
                        } catch (IOException e) {
                            Log.e(tag, "prepare() failed");
                            mediaRecorder.release();
                            mediaRecorder = null;
                            return;
                        }
                        mediaRecorder.start();
                    }
                });
            }
        });
        contentLayout.addView(startRecordView);
        DebugView stopRecordView = new DebugView(context, "结束录音", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemUtils.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Returns when recording never started, failed to prepare, or was already
                        // stopped.
                        if (mediaRecorder == null) {
                            return;
                        }
                        mediaRecorder.stop();
                        mediaRecorder.release();
                        mediaRecorder = null;
                    }
                });
            }
        });
        contentLayout.addView(stopRecordView);

        DebugView playRecordView = new DebugView(context, "听录音", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemUtils.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Releases the previous player so repeated taps do not keep several
                            // players alive.
                            if (mediaPlayer != null) {
                                mediaPlayer.release();
                            }
                            mediaPlayer = new MediaPlayer();
                            mediaPlayer.setDataSource(SAVE_REC_PATH);
                            mediaPlayer.prepare();
                            mediaPlayer.start();
                        } catch (IOException e) {
                            Log.e(tag, "播放失败");
                        }
                    }
                });
            }
        });
        contentLayout.addView(playRecordView);


    }


    @Override
    protected void onDestroy() {
        // The recorder and player are freed before super.onDestroy() so neither outlives the
        // activity.
        releaseRecorder();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    private void releaseRecorder() {
        if (mediaRecorder == null) {
            return;
        }
        // stop() throws a RuntimeException when it is called right after start() with no valid
        // audio recorded; catching it lets release() still run.
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            Log.e(tag, "stop() failed");
        }
        mediaRecorder.release();
        mediaRecorder = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 170 is handled; the camera and gallery results, requested with codes 1
        // and 2, fall through without any action.
        if (requestCode == 170) {
            String result = data.getExtras().getString("pay_result");
            String errorMsg = data.getExtras().getString("error_msg");
            String extraMsg = data.getExtras().getString("extra_msg");
            ToastUtils.showToast(context, "result|" + result + "|" + errorMsg + "|" + extraMsg);

        }


    }

    /**
     * All three HomeView callbacks are empty, so request errors, request starts and loaded home
     * data show nothing on this screen.
     */
    @Override
    public final void onError(int code, String message) {
    }

    @Override
    public final void onRequestStart(Cmd cmd, Message body) {
    }

    @Override
    public final void onHomeDataLoaded(HomeData homeData) {
    }
}
