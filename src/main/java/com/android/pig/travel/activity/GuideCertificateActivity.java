package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.pig.travel.R;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.photopicker.PhotoPickerActivity;
import com.android.pig.travel.upload.UploadDispatcher;
import com.android.pig.travel.upload.UploadTaskFactory;
import com.android.pig.travel.upload.UploaderFactory;
import com.android.pig.travel.util.PhotoCaptureHelper;
import com.android.pig.travel.view.custom.DisplayImageView;
import com.obririx.api.business.protobuf.ItineraryItem;

import java.io.File;

/**
 * Lets a guide pick or shoot one certificate photo, upload it, and save its URL into the itinerary
 * item.
 */
public class GuideCertificateActivity extends PhotoPermissionActivity {
    protected ItineraryItem item;
    protected int sectionPosition;
    protected int itemPosition;
    int templateId;
    String value;
    /** Kept here because the saver holds its listener weakly, and a GC before the answer would lose it. */
    RequestCallback saveCallback;

    private DisplayImageView imageView;
    private File tempFile;

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The "value" extra must hold an ItineraryItem; item.value is read below without a null
        // check.
        item = (ItineraryItem) getIntent().getSerializableExtra("value");
        // Positions default to 0 and are only echoed back in the result.
        sectionPosition = getIntent().getIntExtra("section_position", 0);
        itemPosition = getIntent().getIntExtra("item_position", 0);
        templateId = getIntent().getIntExtra("template_id", 0);

        imageView = (DisplayImageView) findViewById(R.id.display_image_view);
        imageView.setUploadClickListener(new GuideCertificateActivity$1(this));

        value = item.value;

        showImage(value);

        setLeftClickListener(new GuideCertificateActivity$2(this));
    }

    void showImage(String uri) {
        // A null or empty URL leaves the image view unchanged.
        if(TextUtils.isEmpty(uri)) {
            return;
        }
        imageView.setImageUrl(uri);
        imageView.showUploadButton();
    }

    @Override
    protected final void openPhotoPicker() {
        PhotoPickerActivity.start(this, 1, 1);
    }

    @Override
    protected final void initCameraFile() {
        // The capture file is kept so the result for request 167 can read its path.
        tempFile = PhotoCaptureHelper.startCameraCapture(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Starts empty, so an unknown request code or a missing extra skips the upload.
            String url = "";
            switch (requestCode) {
                // 181 delivers the cropped image location in an extra; 167 uses the camera file
                // from initCameraFile.
                case 181:
                    url = data.getStringExtra("image_crop_url");
                    break;
                case 167:
                    url = tempFile.getAbsolutePath();
                    break;
            }

            if (!TextUtils.isEmpty(url)) {
                showLoadingDialogWithText("");

                // Each result gets a new uploader; its listener stores the uploaded URL in value.
                UploadDispatcher uploader = UploaderFactory.create();
                uploader.setListener(new GuideCertificateActivity$3(this));
                uploader.startUpload(UploadTaskFactory.create(url, 11));
            }
        }
        // super runs for every result, so the base class still receives requests it handles
        // itself.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_guide_certificate;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        PhotoCaptureHelper.saveCaptureFile(outState, tempFile);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        tempFile = PhotoCaptureHelper.restoreCaptureFile(savedInstanceState);
    }
}
