/*
 * Lets the user edit their profile: replace the avatar with a camera photo or a gallery picture,
 * and open routed editors for nickname, personal introduction and album. Tapping the avatar row
 * shows an action sheet. On Android M and later, each choice first checks its runtime permission;
 * when the permission is missing, it asks for it with a request code that
 * onRequestPermissionsResult matches so the chosen action can resume once granted. The camera's
 * output file is kept in cameraImageFile and survives activity recreation through the
 * instance-state callbacks. onActivityResult sends picked or cropped image paths to the upload
 * presenter, and this activity, as the presenter's listener, shows or hides progress and displays
 * the uploaded URL.
 */
package com.android.pig.travel.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pig.travel.R;
import com.android.pig.travel.photopicker.PhotoPickerActivity;
import com.android.pig.travel.upload.UploadDispatcher;
import com.android.pig.travel.upload.UploadTask;
import com.android.pig.travel.upload.UploadTaskFactory;
import com.android.pig.travel.upload.UploaderFactory;
import com.android.pig.travel.upload.listener.UploadListener;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.PermissionHelper;
import com.android.pig.travel.util.PhotoCaptureHelper;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.view.ActionSheetDialog;
import com.android.pig.travel.view.UserProfileItemView;
import com.imagecropper.CropImage;

import java.io.File;

/**
 * 用户编辑个人资料页
 */

public class UserProfileActivity extends ToolbarActivity implements UploadListener {

    /**
     * ButterKnife.bind in initViews assigns these package-private fields. They stay null until
     * that call runs.
     */
    @BindView(R.id.user_avatar_item_layout)
    RelativeLayout avatarLayout;
    @BindView(R.id.user_profile_nickname_view)
    UserProfileItemView nickNameLayout;
    @BindView(R.id.user_profile_personal_introduce)
    UserProfileItemView personalIntroduceLayout;
    @BindView(R.id.user_profile_identify_validate)
    UserProfileItemView identifyLayout;
    @BindView(R.id.user_profile_album)
    UserProfileItemView albumLayout;
    @BindView(R.id.user_profile_to_homepage_btn)
    Button homePageBtn;
    @BindView(R.id.user_profile_avatar)
    ImageView avatarImage;
    /**
     * The presenter is created together with the activity, but it reports upload events only after
     * initViews registers this activity as its listener.
     */
    private UploadDispatcher presenter = UploaderFactory.create();
    /**
     * The file the camera writes into. createImageFile sets it, the instance-state callbacks carry
     * it across activity recreation, and result code 167 reads it to start cropping.
     */
    private File cameraImageFile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_profile;
    }

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Binding has to come before any use of the annotated fields or any @OnClick handler.
        ButterKnife.bind(this);
        presenter.setListener(this);
    }

    @OnClick(R.id.user_avatar_item_layout)
    void onAvatarLayoutClick(View view) {
        // The dialog is declared final so that both button listeners can dismiss it before they
        // act.
        final ActionSheetDialog dialog = new ActionSheetDialog(this);
        dialog.addButtonById(R.string.take_photo, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Below Android M, permissions are granted at install time, so the else branch
                // starts the capture without checking.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (PermissionHelper.hasPermission(UserProfileActivity.this, Manifest.permission.CAMERA)) {
                        createImageFile();
                    } else {
                        // When the system says a rationale should be shown, the code opens a
                        // settings dialog with the camera tips text instead of asking again.
                        // Otherwise it asks for the permission with code 196, which
                        // onRequestPermissionsResult handles by starting the capture.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(UserProfileActivity.this, Manifest.permission.CAMERA)) {
                            PermissionHelper.showSettingsDialog(UserProfileActivity.this, getString(R.string.camera_permission_tips));
                        } else {
                            PermissionHelper.requestPermission(UserProfileActivity.this, Manifest.permission.CAMERA, 196);
                        }
                    }
                } else {
                    createImageFile();
                }
            }
        });
        dialog.addButtonById(R.string.choose_from_album, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (PermissionHelper.hasPermission(UserProfileActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        PhotoPickerActivity.start(UserProfileActivity.this);
                    } else {
                        // This follows the same pattern as the camera choice, but for
                        // READ_EXTERNAL_STORAGE with code 194. On a grant,
                        // onRequestPermissionsResult opens the photo picker.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(UserProfileActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            PermissionHelper.showSettingsDialog(UserProfileActivity.this, getString(R.string.storage_permission_tips));
                        } else {
                            PermissionHelper.requestPermission(UserProfileActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, 194);
                        }
                    }
                } else {
                    PhotoPickerActivity.start(UserProfileActivity.this);
                }
            }
        });
        dialog.show();
    }

    /**
     * startCameraCapture returns the file the camera will write to. It is kept here so the later
     * camera result can find the photo.
     */
    private void createImageFile() {
        cameraImageFile = PhotoCaptureHelper.startCameraCapture(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the path here means that, if the activity is recreated while the camera is open,
        // the crop step can still find the captured file.
        PhotoCaptureHelper.saveCaptureFile(outState, cameraImageFile);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This restores the path saved above, so cameraImageFile is set again before the camera
        // result arrives.
        cameraImageFile = PhotoCaptureHelper.restoreCaptureFile(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty results array means the request finished without an answer, so nothing runs.
        // Each request asks for a single permission, so only the first result is checked.
        if (grantResults.length > 0) {
            switch (requestCode) {
                case 194:
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        PhotoPickerActivity.start(UserProfileActivity.this);
                    }
                    break;
                case 196:
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        createImageFile();
                    }
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored here and only passed on to super. Code 181
        // uploads the cropped image path found in the "image_crop_url" extra. Code 167 crops the
        // captured camera file at 300 by 300. Code 100 uploads the path of the returned data Uri.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 181) {
                String croppedUri = data.getStringExtra("image_crop_url");
                presenter.startUpload(UploadTaskFactory.create(croppedUri,1));
            } else if (requestCode == 167) {
                CropImage.startCrop(this, cameraImageFile.getAbsolutePath(), true, 300, 300);
            } else if (requestCode == 100) {
                String url = data.getData().getPath();
                presenter.startUpload(UploadTaskFactory.create(url,1));
            }
        }
        // super runs for every result, whether or not one of the branches above handled it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.user_profile_nickname_view)
    void onNicknameLayoutClick(View view) {
        RouterUtils.open(UserProfileActivity.this,
                RouterUtils.buildUrl("inner://", "edit_user_nick_name", null),
                true,
                0);
    }


    @OnClick(R.id.user_profile_personal_introduce)
    void onPersonalIntroLayoutClick(View view) {
        // The route passes the editor a topic name and a text limit of 500 as key-value pairs.
        String url = RouterUtils.buildUrl("edit_intro_profile",
                new Pair<>("topic_name", "个人介绍"),
                new Pair<Object, Object>("text_number_limit", 500)
        );
        RouterUtils.open(this, url, true, 0);
    }

    @OnClick(R.id.user_profile_identify_validate)
    void onIdentifyValidateLayoutClick(View view) {
    }

    @OnClick(R.id.user_profile_album)
    void onAlbumLayoutClick(View view) {
        // Opens the album route. Unlike the nickname and introduction routes, it passes false as
        // the flag.
        RouterUtils.open(UserProfileActivity.this,
                RouterUtils.buildUrl("inner://", "album", null),
                false,
                0);
    }

    @OnClick(R.id.user_profile_to_homepage_btn)
    void onHomePageBtnClick(View view) {
    }

    @Override
    public final void onSuccess(UploadTask task) {
        hideLoadingDialog();
        ImageUtils.displayImageDefault(avatarImage, task.getUrl());
    }

    @Override
    public final void onUploadStart() {
        // The text is set before the dialog is shown, so the dialog opens already showing the
        // upload message.
        updateLoadingText(getString(R.string.pic_upload));
        showLoadingDialog();
    }

    @Override
    public final void onFailure(String msg) {
        // Hides the loading dialog and shows a fixed upload-failed toast. The msg argument is not
        // shown to the user.
        hideLoadingDialog();
        ToastUtils.showToast(context,getString(R.string.img_upload_filed));
    }
}
