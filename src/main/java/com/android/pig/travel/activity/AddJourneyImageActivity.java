/*
 * Edits one image-and-text entry of a journey. The entry arrives as a serialized
 * JourneyImageTextIntro together with its list position. Its image can be replaced from the camera
 * or the photo picker, and its text is edited in place. A picked or captured image is uploaded
 * through an UploadDispatcher, whose listener swaps the new image into the entry and refreshes the
 * preview. Saving sends the updated entry through a JourneyImageTextSaver, and the saved entry
 * plus the original position become the activity result. The camera file survives activity
 * recreation through the saved instance state.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.auth.callback.JourneyImageTextIntroCallback;
import com.android.pig.travel.photopicker.PhotoPickerActivity;
import com.android.pig.travel.request.JourneyImageTextSaver;
import com.android.pig.travel.upload.UploadDispatcher;
import com.android.pig.travel.upload.UploaderFactory;
import com.android.pig.travel.upload.UploadTask;
import com.android.pig.travel.upload.UploadTaskFactory;
import com.android.pig.travel.upload.listener.UploadListener;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.PhotoCaptureHelper;
import com.android.pig.travel.util.ScreenUtils;
import com.android.pig.travel.util.ToastUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.JourneyImage;
import com.obririx.api.business.protobuf.JourneyImageTextIntro;
import com.squareup.wire.Message;

import java.io.File;

public class AddJourneyImageActivity extends PhotoPermissionActivity {

    /**
     * Position of the entry in the caller's list, or -1 when the extra is missing. It is only
     * echoed back on save.
     */
    int itemPosition;
    /**
     * An immutable message, so every change rebuilds it through newBuilder. While it is null,
     * neither saving nor an upload result changes anything.
     */
    JourneyImageTextIntro journeyImageIntro;

    private ImageView imageView;
    private TextView uploadView;
    EditText textInput;

    /**
     * Target file of the current camera capture, read when the camera result comes back.
     */
    private File imageFile;
    /** The callback of the running request; its requester holds callbacks weakly, so the screen keeps it. */
    private JourneyImageTextIntroCallback saveCallback;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_add_journey_image;
    }

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // imageUploader and uploadCallback are field initializers, so they already exist here even
        // though they are declared further down.
        imageUploader.setListener(uploadCallback);

        journeyImageIntro = (JourneyImageTextIntro) getIntent().getSerializableExtra("value");
        itemPosition = getIntent().getIntExtra("item_position", -1);

        imageView = findViewById(R.id.iv_image);
        uploadView = findViewById(R.id.tv_upload);
        textInput = findViewById(R.id.et_text);

        uploadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhotoDialog();
            }
        });

        setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no entry from the intent, the save tap does nothing. With an entry but no
                // image, the user is asked to upload one first.
                if(journeyImageIntro != null) {
                    if (journeyImageIntro.image == null) {
                        ToastUtils.showToast(AddJourneyImageActivity.this, "请上传图片");
                        return;
                    }

                    // The text field is copied into the entry only at save time. Edits are not
                    // kept in the entry before that.
                    journeyImageIntro = journeyImageIntro.newBuilder().text(textInput.getText().toString()).build();
                    JourneyImageTextSaver textSaver = new JourneyImageTextSaver();
                    // Each tap builds its own saver and listener, replacing the listener
                    // previously held in saveCallback.
                    textSaver.addListener(saveCallback = new JourneyImageTextIntroCallback() {
                        @Override
                        public void onSaved(JourneyImageTextIntro journeyImageText) {
                            hideLoadingDialog();

                            Intent intent = new Intent();
                            // The caller gets the server's saved entry, not the local copy, along
                            // with the position it passed in.
                            intent.putExtra("value", journeyImageText);
                            intent.putExtra("item_position", itemPosition);
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                        @Override
                        public void onRequestStart(Cmd cmd, Message request) {
                            showLoadingDialogWithText("保存中...");
                        }

                        @Override
                        public void onError(int errorCode, String message) {
                            hideLoadingDialog();
                            ToastUtils.showAppToast(message);
                        }
                    });
                    textSaver.saveJourneyImageText(journeyImageIntro);
                }
            }
        });

        if(journeyImageIntro != null) {
            if (journeyImageIntro.image != null) {
                loadImage(journeyImageIntro.image.url);
            }

            if (!TextUtils.isEmpty(journeyImageIntro.text)) {
                textInput.setText(journeyImageIntro.text);
                // The caret goes to the end of the text but no further than 300. For a
                // 450-character text it lands at position 300.
                int length = journeyImageIntro.text.length();
                if (length > 300) {
                    length = 300;
                }

                textInput.setSelection(length);
            }
        }
    }

    private void loadImage(String imageUrl) {
        // The preview is the screen width minus the horizontal padding on both sides, by 200 dp.
        // On a 1080-pixel screen with 32-pixel padding, this requests a thumbnail 1016 pixels wide
        // and 200 dp high in pixels.
        int imageWidth = ScreenUtils.getScreenWidth() - getResources().getDimensionPixelOffset(R.dimen.padding_h)*2;
        int imageHeight = ScreenUtils.dp2px(this, 200.0F);

        String url = ImageUtils.buildThumbnailUrl(imageUrl, imageWidth, imageHeight);
        ImageUtils.displayImageWithPlaceholder(this, imageView, url);
    }

    @Override
    protected final void initCameraFile() {
        imageFile = PhotoCaptureHelper.startCameraCapture(this);
    }

    @Override
    protected final void openPhotoPicker() {
        PhotoPickerActivity.start(this, 1, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result, or a request code other than the two handled, leaves localImagePath
        // null, so nothing is uploaded.
        if (resultCode == RESULT_OK) {
            String localImagePath = null;
            switch (requestCode) {
                // camera capture
                case 167: {
                    // This file was created in initCameraFile before the camera started.
                    localImagePath = imageFile.getAbsolutePath();
                    break;
                }
                // cropped photo from the picker
                case 181: {
                    localImagePath = data.getStringExtra("image_crop_url");
                    break;
                }
            }

            if (!TextUtils.isEmpty(localImagePath)) {
                showLoadingDialogWithText(getResources().getString(R.string.uploading_photo));
                // The dialog shown here is hidden by either the success or the failure callback of
                // the upload.
                imageUploader.startUpload(UploadTaskFactory.create(localImagePath, 10));
            }
        }

        // Runs for every result, handled or not, so the parent activity still sees it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private UploadDispatcher imageUploader = UploaderFactory.create();

    private UploadListener uploadCallback = new UploadListener() {
        @Override
        public void onUploadStart() {

        }

        @Override
        public void onSuccess(UploadTask task) {
            hideLoadingDialog();

            // The uploaded URL and the task's dimensions form the new JourneyImage, which replaces
            // any earlier image in the entry. The preview is then reloaded from that URL.
            String imagePath = task.getUrl();
            JourneyImage image = new JourneyImage(imagePath, task.getWidth(), task.getHeight());
            if (journeyImageIntro != null) {
                JourneyImageTextIntro.Builder builder = journeyImageIntro.newBuilder();
                journeyImageIntro = builder.image(image).build();
            }

            loadImage(imagePath);
        }

        @Override
        public void onFailure(String message) {
            hideLoadingDialog();
            ToastUtils.showAppToast(message);
        }
    };

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the capture file so that a camera result delivered after the activity is recreated
        // still finds imageFile.
        PhotoCaptureHelper.saveCaptureFile(outState, imageFile);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        imageFile = PhotoCaptureHelper.restoreCaptureFile(savedInstanceState);
    }
}
