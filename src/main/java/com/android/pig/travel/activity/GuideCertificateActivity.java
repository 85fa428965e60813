/*
 * Lets the user view, replace and save one certificate image for an itinerary item. initViews
 * reads the item, its section and item positions and the template id from the intent, then shows
 * the item's existing image URL if there is one. Choosing a picture (request 181, cropped URL) or
 * taking a photo (request 167, camera file) starts an upload. When the upload succeeds, the
 * uploaded URL goes into value and the image is redrawn. The toolbar's left button saves value
 * through GuideInfoSaver; on success it returns value, both positions and a fixed status text to
 * the caller as the activity result.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.android.pig.travel.R;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.photopicker.PhotoPickerActivity;
import com.android.pig.travel.request.GuideInfoSaver;
import com.android.pig.travel.upload.UploadDispatcher;
import com.android.pig.travel.upload.UploadTask;
import com.android.pig.travel.upload.UploadTaskFactory;
import com.android.pig.travel.upload.UploaderFactory;
import com.android.pig.travel.upload.listener.UploadListener;
import com.android.pig.travel.util.PhotoCaptureHelper;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.view.custom.DisplayImageView;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.ItineraryDataItem;
import com.obririx.api.business.protobuf.ItineraryItem;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.squareup.wire.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GuideCertificateActivity extends PhotoPermissionActivity {
    protected ItineraryItem item;
    protected int sectionPosition;
    protected int itemPosition;
    int templateId;
    /**
     * Starts as the item's stored value and is replaced by each successful upload's URL. While it
     * is empty, the save button does nothing.
     */
    String value;
    /** Kept here because the saver holds its listener weakly, and a GC before the answer would lose it. */
    RequestCallback saveCallback;

    private DisplayImageView imageView;
    /**
     * The camera output file set by initCameraFile. It is written to and read back from instance
     * state, so request 167 can still find it after the activity is recreated.
     */
    private File tempFile;

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The "value" extra must hold an ItineraryItem, because item.value is read below without a
        // check. The positions and the template id default to 0 when absent.
        item = (ItineraryItem) getIntent().getSerializableExtra("value");
        sectionPosition = getIntent().getIntExtra("section_position", 0);
        itemPosition = getIntent().getIntExtra("item_position", 0);
        templateId = getIntent().getIntExtra("template_id", 0);

        imageView = findViewById(R.id.display_image_view);
        imageView.setUploadClickListener(new UploadClickListener(this));

        value = item.value;

        showImage(value);

        setLeftClickListener(new SaveCertificateClickListener(this));
    }

    /**
     * A null or empty URI leaves the view untouched. Otherwise the image is loaded and the upload
     * button is shown again.
     */
    void showImage(String uri) {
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
        tempFile = PhotoCaptureHelper.startCameraCapture(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // For any other request code, url stays empty and no upload starts.
            String url = "";
            switch (requestCode) {
                // 181 delivers the cropped image location in an extra; 167 uses the camera file
                // from initCameraFile.
                case 181:
                    url = data.getStringExtra("image_crop_url");
                    break;
                case 167:
                    // Depends on tempFile having been set by initCameraFile or restored in
                    // onRestoreInstanceState.
                    url = tempFile.getAbsolutePath();
                    break;
            }

            if (!TextUtils.isEmpty(url)) {
                // The loading dialog covers the whole upload. Both upload outcomes in
                // CertificateUploadListener hide it.
                showLoadingDialogWithText("");

                // Each result gets its own uploader and listener, so a second pick starts a
                // separate upload.
                UploadDispatcher uploader = UploaderFactory.create();
                uploader.setListener(new CertificateUploadListener(this));
                uploader.startUpload(UploadTaskFactory.create(url, 11));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_guide_certificate;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The file path survives recreation, for example while the camera app is in front.
        PhotoCaptureHelper.saveCaptureFile(outState, tempFile);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        tempFile = PhotoCaptureHelper.restoreCaptureFile(savedInstanceState);
    }

    static class UploadClickListener implements View.OnClickListener {
        private static final JoinPoint.StaticPart joinPoint;
        final GuideCertificateActivity activity;

        static {
            Factory joinPointFactory;
            joinPointFactory = new Factory("GuideCertificateActivity.java", UploadClickListener.class);
            joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.android.pig.travel.activity.GuideCertificateActivity$UploadClickListener", "android.view.View", "view", "", "void"), 88);
        }

        UploadClickListener(GuideCertificateActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            JoinPoint joinPoint = Factory.makeJP(UploadClickListener.joinPoint, this, this, view);
            try {
                // Opens the inherited photo dialog, which leads on to openPhotoPicker or
                // initCameraFile.
                activity.showPhotoDialog();
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }

    static class SaveCertificateClickListener implements View.OnClickListener {
        private static final JoinPoint.StaticPart joinPoint;
        final GuideCertificateActivity activity;

        static {
            Factory joinPointFactory;
            joinPointFactory = new Factory("GuideCertificateActivity.java", SaveCertificateClickListener.class);
            joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.android.pig.travel.activity.GuideCertificateActivity$SaveCertificateClickListener", "android.view.View", "view", "", "void"), 99);
        }

        SaveCertificateClickListener(GuideCertificateActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            JoinPoint joinPoint = Factory.makeJP(SaveCertificateClickListener.joinPoint, this, this, view);
            try {
                // When no image has been uploaded and none was stored, the tap is ignored and the
                // screen stays open.
                if (!TextUtils.isEmpty(activity.value)) {
                    String coverUrl = activity.value;
                    GuideInfoSaver saver = new GuideInfoSaver();
                    // The saved entry keeps the item's id and disabled flag. It uses the current
                    // image URL as its value and the fixed status text as its text.
                    ItineraryDataItem item = new ItineraryDataItem(activity.item.id, coverUrl, "\u5df2\u4e0a\u4f20", activity.item.disabled);
                    List<ItineraryDataItem> list = new ArrayList<>();
                    list.add(item);
                    // Each tap creates a new saver and a new callback. The callback captures the
                    // URL and text at tap time, and the field keeps it alive until the answer
                    // arrives.
                    saver.addListener(activity.saveCallback = new SaveCertificateCallback(activity, coverUrl, "\u5df2\u4e0a\u4f20"));
                    saver.saveGuideInfo(activity.templateId, list);
                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }

    static final class CertificateUploadListener implements UploadListener {
        final GuideCertificateActivity activity;

        CertificateUploadListener(GuideCertificateActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onUploadStart() {
        }

        @Override
        public final void onSuccess(UploadTask task) {
            activity.hideLoadingDialog();
            // The uploaded URL only replaces value here. Nothing is saved until the left button is
            // tapped.
            activity.value = task.getUrl();
            activity.showImage(activity.value);
        }

        @Override
        public final void onFailure(String error) {
            activity.hideLoadingDialog();
            // On failure, value keeps its previous URL and the old image stays on screen.
            ToastUtils.showToast(activity, error);
        }
    }

    /**
     * onRequestStart shows the loading dialog, and both onSuccess and onError hide it. On success,
     * the result carries the URL captured when save was tapped, not whatever value holds at answer
     * time, plus the positions received from the intent.
     */
    static final class SaveCertificateCallback implements RequestCallback {
        final GuideCertificateActivity activity;
        final String value;
        final String text;

        SaveCertificateCallback(GuideCertificateActivity activity, String value, String text) {
            this.activity = activity;
            this.value = value;
            this.text = text;
        }

        @Override
        public final void onSuccess() {
            activity.hideLoadingDialog();
            Intent intent = new Intent();
            intent.putExtra("value", this.value);
            intent.putExtra("section_position", activity.sectionPosition);
            intent.putExtra("item_position", activity.itemPosition);
            intent.putExtra("text", this.text);
            activity.setResult(RESULT_OK, intent);
            activity.finish();
        }

        @Override
        public final void onRequestStart(Cmd cmd, Message message) {
            activity.showLoadingDialogWithText("");
        }

        @Override
        public final void onError(int errorCode, String msg) {
            activity.hideLoadingDialog();
            // The screen stays open on error, so the user can tap save again.
            ToastUtils.showAppToast(msg);
        }
    }
}
