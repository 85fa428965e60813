/*
 * Shows the signed-in user's profile rows and lets the user change the avatar, nickname, country,
 * sex and introductions, and start phone, email, ID and WeChat flows. Row taps open other pages
 * through RouterUtils; results come back in onActivityResult, which builds an edited copy of the
 * session User and sends it through userRequestHelper, or asks UserSession to reload. An avatar
 * goes from camera or picker, through an optional crop, to avatarUploader, whose onSuccess sends
 * the uploaded URL as an edit. The presenter, session and WeChat-bind listeners share one loading
 * dialog, and refreshUserInfo redraws every row from UserSession. Listeners are added in initViews
 * and onResume and removed in onDestroy and onStop.
 */
package com.android.pig.travel.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.ItemViewCreator;
import com.android.pig.travel.auth.callback.BindListener;
import com.android.pig.travel.auth.callback.EmptyCallback;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.request.EditUserInfoPresenter;
import com.android.pig.travel.upload.UploadDispatcher;
import com.android.pig.travel.upload.UploadTask;
import com.android.pig.travel.upload.UploadTaskFactory;
import com.android.pig.travel.upload.UploaderFactory;
import com.android.pig.travel.upload.listener.UploadListener;
import com.android.pig.travel.util.CommonUtils;
import com.android.pig.travel.util.DialogUtils;
import com.android.pig.travel.util.LogUtil;
import com.android.pig.travel.util.PermissionHelper;
import com.android.pig.travel.util.PhotoCaptureHelper;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.StringUtils;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.photopicker.PhotoPickerActivity;
import com.android.pig.travel.view.ActionSheetDialog;
import com.android.pig.travel.view.UserAvaInfoView;
import com.android.pig.travel.view.UserInfoView;
import com.android.pig.travel.wxapi.BindWechatManager;
import com.imagecropper.CropImage;
import com.obririx.api.business.protobuf.Address;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.LoginType;
import com.obririx.api.business.protobuf.User;
import com.obririx.api.business.protobuf.VerifyState;
import com.squareup.wire.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own UploadListener, so avatarUploader reports into onUploadStart, onSuccess and
 * onFailure below.
 */
public class UserInfoActivity extends BaseActivity implements UploadListener {

    @BindView(R.id.user_ava_view)
    UserAvaInfoView userAvaView;

    @BindView(R.id.nick_name_view)
    UserInfoView nickNameView;

    @BindView(R.id.country_zone)
    UserInfoView countryView;

    @BindView(R.id.sex_view)
    UserInfoView sexView;

    @BindView(R.id.intro_view)
    UserInfoView introView;

    @BindView(R.id.id_auth_view)
    UserInfoView idAuthView;

    @BindView(R.id.personal_introduce)
    UserInfoView personalView;

    @BindView(R.id.album_view)
    UserInfoView albumView;

    @BindView(R.id.phone_number_view)
    UserInfoView phoneNumberView;

    @BindView(R.id.email_view)
    UserInfoView emailView;

    @BindView(R.id.bind_wechat_view)
    UserInfoView bindWechatView;

    /**
     * Sends edited User objects; its callbacks arrive in userRequestListener, registered at the
     * end of initViews.
     */
    EditUserInfoPresenter userRequestHelper = new EditUserInfoPresenter();

    List<ItemViewCreator> userInfoItems = new ArrayList<>();

    private UploadDispatcher avatarUploader;

    /**
     * Camera target file, read again when request code 167 returns so the crop knows which file to
     * open; it is kept in the saved state because the activity can be recreated while the camera
     * is in front.
     */
    private File photoFile;

    /**
     * Guards against a second bind request while one is running.
     */
    private boolean bindingWeChat = false;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        // Restores the pending capture file after recreation, so a camera result that arrives
        // later still has a path to crop.
        if (savedInstanceState != null) {
            photoFile = PhotoCaptureHelper.restoreCaptureFile(savedInstanceState);
        }
        // Each activity gets its own uploader, with this activity as listener.
        avatarUploader = UploaderFactory.create();
        avatarUploader.setListener(this);
        // Registered before the first draw, so session updates that arrive later also redraw the
        // rows.
        UserSession.getInstance().addListener(userStateListener);
        refreshUserInfo();

        userRequestHelper.addListener(userRequestListener);
    }

    @OnClick(R.id.user_ava_view)
    public void onclickUserAva(View view) {
        // Action sheet with two sources: the camera, or picking from the album.
        ActionSheetDialog dialog = new ActionSheetDialog(this);
        dialog.addButtonById(R.string.take_photo, 0x00, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Below Android M, permissions are granted at install time, so capture starts
                // without a runtime check.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionHelper.hasPermission(UserInfoActivity.this, Manifest.permission.CAMERA)) {
                    createPhotoFile();
                } else {
                    // When a rationale should be shown, the user has denied before, so a dialog
                    // pointing to settings is shown instead of asking again; otherwise the request
                    // uses code 196, which onRequestPermissionsResult matches to resume capture.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(UserInfoActivity.this, Manifest.permission.CAMERA)) {
                        PermissionHelper.showSettingsDialog(UserInfoActivity.this, getString(R.string.camera_permission_tips));
                    } else {
                        PermissionHelper.requestPermission(UserInfoActivity.this, Manifest.permission.CAMERA, 196);
                    }
                }
            }
        });
        dialog.addButtonById(R.string.choose_from_album, 0x00, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Same flow as the camera button, for storage, with code 194 leading back to the
                // photo picker.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionHelper.hasPermission(UserInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    PhotoPickerActivity.start(UserInfoActivity.this);
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(UserInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        PermissionHelper.showSettingsDialog(UserInfoActivity.this, getString(R.string.storage_permission_tips));
                    } else {
                        PermissionHelper.requestPermission(UserInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, 194);
                    }
                }
            }
        });
        dialog.show();
    }

    @OnClick(R.id.nick_name_view)
    public void onclickNickName(View view) {
        // onActivityResult reads a new nickname under result code 158 with the key_user_nick_name
        // extra.
        RouterUtils.openPage(BaseActivity.getCurrent(), RouterUtils.buildUrl("inner://", "edit_user_nick_name", null), true, 0);
    }

    @OnClick(R.id.country_zone)
    public void clickCountryZone() {
        RouterUtils.openPage(BaseActivity.getCurrent(), RouterUtils.buildUrl("inner://", "select_country", null), true, 0);
    }

    @OnClick(R.id.sex_view)
    public void onclickSex(View view) {
        RouterUtils.openPage(BaseActivity.getCurrent(), RouterUtils.buildUrl("inner://", "edit_user_sex", null), true, 0);
    }

    @OnClick(R.id.intro_view)
    public void onclickIntroView(View view) {

    }

    @OnClick(R.id.phone_number_view)
    public void onclickPhoneNumberView(View view) {
        String topicName = getString(R.string.title_auth_phone_number);
        RouterUtils.openPage(context, RouterUtils.buildUrl("mobileVerify", new Pair<>("topic_name", topicName)));
    }

    @OnClick(R.id.email_view)
    public void onclickEmail(View view) {
        RouterUtils.openPage(context, RouterUtils.buildUrl("inner://", "emailVerify", null), true, 0);
    }

    @OnClick(R.id.id_auth_view)
    public void onclickIdAuthView(View view) {
        RouterUtils.openPage(context, RouterUtils.buildUrl("inner://", "idVerify", null), true, 0);
    }

    @OnClick(R.id.bind_wechat_view)
    public void onClickIdBindWeChatView(View view) {
        // Ignores taps once bound or while a bind is in flight; bindingWeChat is set in
        // onRequestStart and cleared on success or error.
        if (UserSession.getInstance().isWechatBound() || bindingWeChat) {
            return;
        }
        DialogUtils.showConfirmDialog(getString(R.string.bind_wechat), getString(R.string.bind_wechat_tips),
                new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The outcome arrives through wechatBindCallback, which is registered only between
                // onResume and onStop.
                BindWechatManager.getInstance().requestBind();
            }
        }).show();
    }

    @OnClick(R.id.album_view)
    void onAlbumLayoutClick(View view) {
        RouterUtils.openPage(this, RouterUtils.buildUrl("inner://", "album", null), false, 0);
    }

    @OnClick(R.id.personal_introduce)
    void onPersonalIntroLayoutClick(View view) {
        // The editor gets a title, a 500-character limit and the current introduction as its
        // starting text; onActivityResult reads the result under code 191 with key_user_introduce.
        RouterUtils.openPage(this,
                RouterUtils.buildUrl("edit_intro_profile",
                        new Pair<Object, Object>("topic_name", "个人介绍"),
                        new Pair<Object, Object>("text_number_limit", 500),
                        new Pair<Object, Object>("default_content",
                                UserSession.getInstance().getIntroduction())
                ),
                true,
                0
        );
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Bind results are heard only while the activity is between onResume and onStop.
        BindWechatManager.getInstance().addListener(wechatBindCallback);
    }

    @Override
    protected void onStop() {
        super.onStop();
        BindWechatManager.getInstance().removeListener(wechatBindCallback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // At most one request follows: an edit wins over a session reload.
        boolean needEditUser = false;
        boolean needRefreshSession = false;
        User user = UserSession.getInstance().getUser();
        // Without a session user nothing can be edited, so every result, photo results included,
        // is dropped.
        if (user == null) {
            return;
        }
        // Each branch rebuilds user from this builder only when the new value differs, so results
        // that change nothing send no request.
        User.Builder builder = user.newBuilder();
        // Photo results come back with RESULT_OK; the edit pages report through their own result codes
        switch(resultCode) {
            case RESULT_OK: {
                switch (requestCode) {
                    case 167:
                        // A camera result is cropped to 300 by 300 before upload; the crop returns
                        // under request code 181 with the image_crop_url extra.
                        CropImage.startCrop(this, photoFile.getAbsolutePath(), true, 300, 300);
                        break;
                    case 100:
                        // Request 100 uploads the path of the returned URI directly, without
                        // cropping.
                        uploadAvatar(data.getData().getPath());
                        break;
                    case 181:
                        uploadAvatar(data.getStringExtra("image_crop_url"));
                        break;
                }
                break;
            }
            case 164: {
                needRefreshSession = true;
                break;
            }
            case 165: {
                needRefreshSession = true;
                break;
            }
            case 166: {
                String selectCounty = data.getStringExtra("select_country_name");
                String countryId = data.getStringExtra("select_country_id");
                if (!TextUtils.isEmpty(selectCounty) && !TextUtils.isEmpty(countryId)) {
                    // Only the country name goes into the Address; countryId must be non-empty to
                    // get here but is not stored, and the other fields are empty or zero.
                    Address address = new Address(
                            selectCounty,
                            "",
                            0,
                            0
                    );
                    builder.address(address);
                    user = builder.build();
                    needEditUser = true;
                }
                break;
            }
            case 158: {
                String nickName = data.getStringExtra("key_user_nick_name");
                // An empty or unchanged nickname ends here with no request.
                if (!TextUtils.isEmpty(nickName) && !nickName.equals(user.nickname)) {
                    builder.nickname(nickName);
                    user = builder.build();
                    needEditUser = true;
                }
                break;
            }
            case 159: {
                // No emptiness check: a missing extra gives -1, which is compared with user.sex
                // like any other value.
                int sex = data.getIntExtra("key_user_sex", -1);
                if (sex != user.sex) {
                    builder.sex(sex);
                    user = builder.build();
                    needEditUser = true;
                }
                break;
            }
            case 161: {
                // Two result codes, 161 and 191, both write the introduction field, each read from
                // its own extra key.
                String intro = data.getStringExtra("key_user_intro");
                if (!TextUtils.isEmpty(intro) && !intro.equals(user.introduction)) {
                    builder.introduction(intro);
                    user = builder.build();
                    needEditUser = true;
                }
                break;
            }
            case 191: {
                String introduce = data.getStringExtra("key_user_introduce");
                if (!TextUtils.isEmpty(introduce) && !introduce.equals(user.introduction)) {
                    builder.introduction(introduce);
                    user = builder.build();
                    needEditUser = true;
                }
                break;
            }
        }
        // For example, a changed nickname (158) sends one edit; a 164 or 165 result only reloads
        // the session, which then redraws through userStateListener.
        if (needEditUser) {
            userRequestHelper.editUserInfo(user);
        } else if (needRefreshSession) {
            UserSession.getInstance().refreshUserInfo();
        }
    }

    private void uploadAvatar(String avatarPath) {
        // An empty path starts no upload and shows no dialog.
        if (!TextUtils.isEmpty(avatarPath)) {
            avatarUploader.startUpload(UploadTaskFactory.create(avatarPath, 1));
        }
    }

    private void refreshUserInfo() {
        // Every request cycle ends here, so the loading dialog opened in the onRequestStart
        // callbacks is closed at this point.
        hideLoadingDialog();
        LogUtil.clear();
        User user = UserSession.getInstance().getUser();
        if (user != null) {
            countryView.setDetail(UserSession.getInstance().getCountry());
            userAvaView.setAvatar(user.avatar);
            nickNameView.setDetail(user.nickname);
            sexView.setDetail(StringUtils.genderName(user.sex));
            introView.setDetail(UserSession.getInstance().getLoginName());
            introView.clearDrawables();

            // The ID row is shown only for a guide whose ID is verified.
            if (UserSession.getInstance().isGuide() && UserSession.getInstance().isIdVerified()) {
                idAuthView.setVisibility(View.VISIBLE);
            } else {
                idAuthView.setVisibility(View.GONE);
            }

            bindWechatView.setDetail(getString(UserSession.getInstance().isWechatBound() ? R.string.wechat_binded : R.string.wechat_unbind));

            // Introduction and album rows are shown only for a guide while the app is in guide
            // mode.
            if (UserSession.getInstance().isGuide() && CommonUtils.isGuideMode()) {
                personalView.setVisibility(View.VISIBLE);
                albumView.setVisibility(View.VISIBLE);
                setItemValue(personalView,
                        TextUtils.isEmpty(UserSession.getInstance().getIntroduction()),
                        "未填写", UserSession.getInstance().getIntroduction());
            } else {
                personalView.setVisibility(View.GONE);
                albumView.setVisibility(View.GONE);
            }

            // An unverified phone shows the placeholder through setContent; a verified one shows
            // the number suffix through setDetail.
            setItemValue(phoneNumberView,
                    !UserSession.getInstance().isMobileVerified(),
                    "未验证", UserSession.getInstance().getMobileSuffix());
            // Both text arguments are the same verify text; the test only picks the slot, so the
            // "未验证" and "验证中" states go to the content slot and every other state goes to the
            // detail slot.
            setItemValue(emailView,
                    UserSession.getInstance().getEmailVerifyText().equals("未验证") || UserSession.getInstance().getEmailVerifyText().equals("验证中"),
                    UserSession.getInstance().getEmailVerifyText(), UserSession.getInstance().getEmailVerifyText());
            setItemValue(idAuthView,
                    UserSession.getInstance().getIdVerifyText().equals("未验证") || UserSession.getInstance().getIdVerifyText().equals("验证中"),
                    UserSession.getInstance().getIdVerifyText(), UserSession.getInstance().getIdVerifyText());
        }
    }

    /**
     * nullValue picks the slot: true writes the placeholder content, false writes the real value
     * as detail.
     */
    private static void setItemValue(UserInfoView view, boolean nullValue, String content, String value) {
        if (nullValue) {
            view.setContent(content);
        } else {
            view.setDetail(value);
        }
    }

    /**
     * Presenter callbacks: onEmpty redraws the rows, and refreshUserInfo also closes the dialog
     * that onRequestStart opened.
     */
    EmptyCallback userRequestListener = new EmptyCallback() {
        @Override
        public void onEmpty() {
            refreshUserInfo();
        }

        @Override
        public void onRequestStart(Cmd command, Message request) {
            showLoadingDialog();
        }

        @Override
        public void onError(int errorCode, String message) {
            // On error the rows are not redrawn, so they keep their old values while the server
            // message is toasted.
            hideLoadingDialog();
            ToastUtils.showToast(context, message);
        }
    };

    private BindListener wechatBindCallback = new BindListener() {
        @Override
        public void onBindSuccess() {
            // Clearing the flag first lets the row be tapped again if the session copy below is
            // not updated.
            bindingWeChat = false;
            hideLoadingDialog();
            String bindSuccess = getResources().getString(R.string.bind_wechat_success);
            ToastUtils.showToast(UserInfoActivity.this, bindSuccess);
            bindWechatView.setDetail(getString(R.string.wechat_binded));
            UserSession session = UserSession.getInstance();
            User user = session.getUser();
            // The session copy is saved with the WeChat bind state set to SUCCESS, so the user
            // stored in the session shows the bind; without a user or verification, only the row
            // text changes.
            if (user != null && user.verification != null) {
                session.saveLogin(user.newBuilder()
                        .verification(user.verification.newBuilder().wechatBindState(VerifyState.SUCCESS).build())
                        .build(), LoginType.SYSTEM);
            }
        }

        @Override
        public void onRequestStart(Cmd cmd, Message message) {
            showLoadingDialog();
            bindingWeChat = true;
        }

        @Override
        public void onError(int errorCode, String message) {
            bindingWeChat = false;
            hideLoadingDialog();
            ToastUtils.showToast(UserInfoActivity.this, message);
        }
    };

    @Override
    public final void onSuccess(UploadTask task) {
        User user = UserSession.getInstance().getUser();
        if (user != null) {
            User.Builder builder = user.newBuilder();
            builder.avatar(task.getUrl());
            userRequestHelper.editUserInfo(builder.build());
        }
    }

    @Override
    public final void onUploadStart() {
        // The text is set before the dialog opens, so it reads as an upload message from the
        // start.
        updateLoadingText(getString(R.string.pic_upload));
        showLoadingDialog();
    }

    @Override
    public final void onFailure(String msg) {
        // No edit is sent; a fixed message is shown and msg is not used.
        LogUtil.clear();
        hideLoadingDialog();
        ToastUtils.showToast(context, getString(R.string.img_upload_filed));
    }

    /**
     * Session callbacks, including those from the reload at the end of onActivityResult: updates
     * redraw the rows, requests show the dialog, and errors only close it without a toast.
     */
    private UserSession.SessionListener userStateListener = new UserSession.SessionListener() {
        @Override
        public void onUserInfoUpdated() {
            refreshUserInfo();
        }

        @Override
        public void onRequestStart(Cmd cmd, Message message) {
            showLoadingDialog();
        }

        @Override
        public void onError(int errorCode, String message) {
            hideLoadingDialog();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registrations in initViews.
        userRequestHelper.removeListener(userRequestListener);
        UserSession.getInstance().removeListener(userStateListener);
    }

    private void createPhotoFile() {
        // The helper starts the camera and returns the file it will write into, kept for the 167
        // branch of onActivityResult.
        photoFile = PhotoCaptureHelper.startCameraCapture(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the capture path across recreation; initViews reads it back.
        PhotoCaptureHelper.saveCaptureFile(outState, photoFile);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array carries no grant or denial, so it is ignored.
        if (grantResults.length <= 0) {
            return;
        }
        switch (requestCode) {
            // A grant continues the action the user first chose; a denial does nothing.
            case 196:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    createPhotoFile();
                }
                break;
            case 194:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoPickerActivity.start(this);
                }
                break;
        }
    }
}
