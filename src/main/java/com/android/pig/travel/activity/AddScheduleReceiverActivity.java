/*
 * Collects a receiver's name, phone and photo, then submits them as a new ScheduleReceiver and
 * hands the server's copy back to the calling screen. The photo comes either from the picker
 * (result 181, a cropped path) or the camera (result 167, captureFile). Either way it goes through
 * uploadImage, whose success fills the image field with the uploaded URL and size. The save button
 * refuses to submit until name, phone and image are all set. It then registers a callback on the
 * requester before starting the request, and the callback detaches itself on success or on error.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.android.pig.travel.R;
import com.android.pig.travel.auth.callback.ReceiverCallback;
import com.android.pig.travel.photopicker.PhotoPickerActivity;
import com.android.pig.travel.request.AddScheduleReceiverRequester;
import com.android.pig.travel.upload.UploadDispatcher;
import com.android.pig.travel.upload.UploadTask;
import com.android.pig.travel.upload.UploadTaskFactory;
import com.android.pig.travel.upload.UploaderFactory;
import com.android.pig.travel.upload.listener.UploadListener;
import com.android.pig.travel.util.PhotoCaptureHelper;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.view.TitleEditText;
import com.android.pig.travel.view.custom.DisplayImageView;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Image;
import com.obririx.api.business.protobuf.ScheduleReceiver;
import com.squareup.wire.Message;

import java.io.File;

/**
 * 编辑接待人员
 * <p/>
 */
public class AddScheduleReceiverActivity extends PhotoPermissionActivity {

    private DisplayImageView imageView;
    TitleEditText nameView, phoneView;

    /**
     * Set by initCameraFile and read back by the 167 branch of onActivityResult.
     */
    private File captureFile;
    /**
     * Stays null until an upload succeeds; the save button checks it and builds the request from
     * it.
     */
    Image image;

    /**
     * One requester for the life of the screen, so every save attempt adds its callback to the
     * same instance.
     */
    AddScheduleReceiverRequester requester = new AddScheduleReceiverRequester();
    /** The callback of the running request; its requester holds callbacks weakly, so the screen keeps it. */
    private ReceiverCallback addCallback;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_add_schedule_receiver;
    }

    @Override
    protected final void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        nameView = findViewById(R.id.name_view);
        phoneView = findViewById(R.id.phone_view);
        // Checks run in order: name, then phone, then photo; the first missing one shows its toast
        // and stops the save.
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = nameView.getValue();
                String phone = phoneView.getValue();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showAppToast("请填写接待人姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showAppToast("请填写联系电话");
                    return;
                }
                if (image == null) {
                    ToastUtils.showAppToast("请上传接待人照片");
                    return;
                }
                Image imageTmp = image;
                // Registered before the request is sent so that onRequestStart, which shows the
                // loading dialog, is not missed.
                requester.addListener(addCallback = new ReceiverCallback() {
                    @Override
                    public void onReceiverAdded(ScheduleReceiver receiver) {
                        hideLoadingDialog();
                        // Detaches before finishing; each save click adds a new callback, and
                        // removing it on both outcomes keeps a retry from receiving the events
                        // twice.
                        requester.removeListener(this);
                        Intent data = new Intent();
                        // The created receiver is returned under "value" with RESULT_OK for the
                        // caller's onActivityResult.
                        data.putExtra("value", receiver);
                        setResult(RESULT_OK, data);
                        finish();
                    }

                    @Override
                    public void onRequestStart(Cmd cmd, Message request) {
                        showLoadingDialogWithText("");
                    }

                    @Override
                    public void onError(int status, String message) {
                        hideLoadingDialog();
                        ToastUtils.showAppToast(message);
                        // On error the screen stays open with its inputs intact, so the user can
                        // press save again.
                        requester.removeListener(this);
                    }
                });
                ScheduleReceiver receiver = new ScheduleReceiver(0L, name, phone, imageTmp);
                requester.addScheduleReceiver(receiver);
            }
        });
        imageView = findViewById(R.id.display_image_view);
        // The upload button opens the parent's photo dialog; the overrides below give its picker
        // and camera steps.
        imageView.setUploadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhotoDialog();
            }
        });
    }

    @Override
    protected final void openPhotoPicker() {
        PhotoPickerActivity.start(this, 1, 1);
    }

    @Override
    protected final void initCameraFile() {
        captureFile = PhotoCaptureHelper.startCameraCapture(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        PhotoCaptureHelper.saveCaptureFile(outState, captureFile);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        captureFile = PhotoCaptureHelper.restoreCaptureFile(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, so the current photo is kept.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The picker returns the cropped file's path in the "image_crop_url" extra.
                case 181:
                    String croppedUrl = data.getStringExtra("image_crop_url");
                    uploadImage(croppedUrl);
                    break;

                case 167:
                    // Uses the file that initCameraFile chose for the capture.
                    uploadImage(captureFile.getAbsolutePath());
                    break;
            }
        }
        // Called for every result, so the parent still sees request codes this screen does not
        // handle.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each call builds its own dispatcher and listener. A failed upload only shows a toast and
     * leaves any earlier image in place. A later successful upload replaces both the preview and
     * the image field.
     */
    private void uploadImage(String path) {
        UploadDispatcher dispatcher = UploaderFactory.create();
        dispatcher.setListener(new UploadListener() {
            @Override
            public void onUploadStart() {
                showLoadingDialogWithText("正在上传照片");
            }

            @Override
            public void onSuccess(UploadTask task) {
                hideLoadingDialog();
                imageView.setImageUrl(task.getUrl());
                image = new Image(task.getUrl(), task.getWidth(), task.getHeight());
            }

            @Override
            public void onFailure(String msg) {
                hideLoadingDialog();
                ToastUtils.showAppToast(msg);
            }
        });
        UploadTask task = UploadTaskFactory.create(path, 12);
        dispatcher.startUpload(task);
    }

}
