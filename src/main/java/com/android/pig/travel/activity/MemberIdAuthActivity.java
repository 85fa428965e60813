/*
 * Lets a member choose one ID photo, from the camera or from a picker that crops it, preview it,
 * and upload it on save. The upload URL is returned under "member_identity_photo". The activity is
 * its own upload listener: onActivityResult stores the chosen path in picUrl and enables the save
 * button, the save click uploads that path, and onSuccess finishes with the URL. The camera output
 * file is saved and restored with the instance state, so a capture survives recreation.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.android.pig.travel.util.PhotoCaptureHelper;
import com.android.pig.travel.util.ToastUtils;

import java.io.File;

/**
 *  会员认证，身份证上传
 */
public class MemberIdAuthActivity extends PhotoPermissionActivity implements UploadListener {

    @BindView(R.id.save_btn)
    Button submitBtn;

    @BindView(R.id.pic)
    ImageView imageView;

    @BindView(R.id.tips)
    TextView tipsView;

    private UploadDispatcher uploader;

    private boolean hasSelectedPic = false;

    private String picUrl;
    private File cameraImageFile;

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ButterKnife.bind(this);

        // The dispatcher is created and given this activity as its listener once in initViews,
        // before any save click can start an upload.
        uploader = UploaderFactory.create();
        uploader.setListener(this);

        setToolbarTitleRes(R.string.activity_member_auth_title);
        tipsView.setText(getString(R.string.label_member_auth));

    }

    @Override protected final int getLayoutId() {
        return R.layout.activity_member_id_auth;
    }

    @OnClick(R.id.save_btn)
    public void onclickBtn(View view){
        showLoadingDialogWithText(getResources().getString(R.string.uploading_photo));
        // Uploads whatever picUrl holds at click time; it is set only by a successful camera or
        // picker result.
        uploader.startUpload(UploadTaskFactory.create(picUrl, 8));
    }


    @Override protected void onResume() {
        super.onResume();
    }

    @Override protected void onStop() {
        super.onStop();
    }

    @OnClick(R.id.select_pic)
    public void selectPic(View view){
        // Opens the photo dialog, whose choices call back into initCameraFile or openPhotoPicker.
        showPhotoDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == RESULT_OK){
            switch (requestCode) {
                case 181:{
                    //相册选取并裁剪的图片
                    picUrl = data.getStringExtra("image_crop_url");
                } break;
                case 167:{
                    // Depends on cameraImageFile, which is restored after recreation in
                    // onRestoreInstanceState.
                    picUrl = cameraImageFile.getAbsolutePath();
                } break;
            }

            // A null or empty path leaves the preview and the save button as they were.
            if (!TextUtils.isEmpty(picUrl)){
                hasSelectedPic = true;
                submitBtn.setEnabled(true);
                ImageUtils.displayImageDefault(imageView, picUrl);
            }
        }
    }

    @Override
    public final void onUploadStart() {

    }

    @Override
    public final void onSuccess(UploadTask task) {
        // On success the dialog is dismissed and the activity finishes with the uploaded URL, not
        // the local path.
        hideLoadingDialog();

        ToastUtils.showAppToast("照片已上传");

        Intent intent = new Intent();
        intent.putExtra("member_identity_photo", task.getUrl());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public final void onFailure(String error) {
        // On failure the activity stays open with picUrl unchanged, so pressing save again retries
        // the same file.
        hideLoadingDialog();
        ToastUtils.showToast(this, error);
    }

    @Override protected final void initCameraFile() {
        cameraImageFile = PhotoCaptureHelper.startCameraCapture(this);
    }

    @Override protected final void openPhotoPicker() {
        PhotoPickerActivity.start(MemberIdAuthActivity.this, 1, 1);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the camera target file so a capture that returns after recreation can still be
        // read.
        PhotoCaptureHelper.saveCaptureFile(outState, cameraImageFile);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        cameraImageFile = PhotoCaptureHelper.restoreCaptureFile(savedInstanceState);
    }
}
