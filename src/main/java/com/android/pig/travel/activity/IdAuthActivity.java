package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.pig.travel.R;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.photopicker.PhotoPickerActivity;
import com.android.pig.travel.util.PhotoCaptureHelper;
import com.android.pig.travel.view.custom.DisplayImageView;
import com.android.pig.travel.view.dialog.PhotoSampleDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects two ID photos, the front side and one holding the ID, and submits both for verification
 * from the toolbar's left button.
 */
public class IdAuthActivity extends ToolbarActivity {
    private DisplayImageView frontIdView;
    private DisplayImageView holdIdView;
    String frontImagePath;
    String holdImagePath;
    /**
     * Filled on submit with the two local paths. uploadedUrls collects URLs as uploads finish, and
     * the verification request is sent once both lists are the same size.
     */
    List<String> imagePaths = new ArrayList<>();
    List<String> uploadedUrls = new ArrayList<>();
    // 1: front side of the ID, 2: photo holding the ID
    int currentSide = 1;
    /**
     * Set by createPhotoFile and read when the camera result comes back.
     */
    private File cameraFile;
    PhotoSampleDialog sampleDialog;
    /** The callback of the running request; its requester holds callbacks weakly, so the screen keeps it. */
    RequestCallback verificationCallback;

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        frontIdView = (DisplayImageView) findViewById(R.id.front_id_view);
        holdIdView = (DisplayImageView) findViewById(R.id.hold_id_view);
        frontIdView.setUploadClickListener(new IdAuthActivity$1(this));
        holdIdView.setUploadClickListener(new IdAuthActivity$2(this));
        setLeftClickListener(new IdAuthActivity$3(this));
        sampleDialog = new PhotoSampleDialog(this);
        sampleDialog.setSkipAnimation(true);
        sampleDialog.setUploadListener(new IdAuthActivity$4(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Stays empty for any other request code or a missing extra, and then nothing changes.
            String photoPath = "";
            switch (requestCode) {
                // photo taken with the camera
                case 167:
                    photoPath = cameraFile.getAbsolutePath();
                    break;
                // cropped photo from the picker
                case 181:
                    photoPath = data.getStringExtra("image_crop_url");
                    break;
            }
            if (!TextUtils.isEmpty(photoPath)) {
                // currentSide was set by whichever upload button started the flow, so the photo
                // goes to that slot and replaces any earlier path.
                if (currentSide == 1) {
                    frontImagePath = photoPath;
                    frontIdView.setImageUrl(frontImagePath);
                    frontIdView.showUploadButton();
                } else if (currentSide == 2) {
                    holdImagePath = photoPath;
                    holdIdView.setImageUrl(holdImagePath);
                    holdIdView.showUploadButton();
                }
            }
        }
    }

    final void createPhotoFile() {
        cameraFile = PhotoCaptureHelper.startCameraCapture(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // An empty grantResults array means the request was interrupted, and then nothing happens.
        if (grantResults.length > 0) {
            switch (requestCode) {
                // storage permission
                case 194:
                    // 0 equals PackageManager.PERMISSION_GRANTED. A denial does nothing.
                    if (grantResults[0] == 0) {
                        // Codes 194 and 196 are the ones the action sheet listeners pass when
                        // asking for storage and camera access.
                        PhotoPickerActivity.start(this, 1, 1);
                    }
                    break;
                // camera permission
                case 196:
                    if (grantResults[0] == 0) {
                        createPhotoFile();
                    }
                    break;
            }
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_id_auth;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        PhotoCaptureHelper.saveCaptureFile(outState, cameraFile);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        cameraFile = PhotoCaptureHelper.restoreCaptureFile(savedInstanceState);
    }
}
