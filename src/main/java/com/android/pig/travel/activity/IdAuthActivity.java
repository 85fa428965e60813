/*
 * Collects two ID photos, one of the front side and one of the user holding the ID, uploads both,
 * and submits their URLs for identity verification. currentSide is set by the two upload buttons
 * and decides which slot a photo from the camera or picker fills when it returns in
 * onActivityResult. The shared sample dialog leads to an action sheet that checks camera or
 * storage permission before starting capture or the picker, and onRequestPermissionsResult resumes
 * after a grant. Submit starts one background upload per path; the upload callbacks store URLs by
 * slot, and once both are in they send the verification request, whose success ends the screen
 * with a result code.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;

import com.android.pig.travel.R;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.manager.BackgroundExecutor;
import com.android.pig.travel.photopicker.PhotoPickerActivity;
import com.android.pig.travel.request.IdVerificationRequester;
import com.android.pig.travel.upload.ImageUploader;
import com.android.pig.travel.util.PermissionHelper;
import com.android.pig.travel.util.PhotoCaptureHelper;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.view.ActionSheetDialog;
import com.android.pig.travel.view.custom.DisplayImageView;
import com.android.pig.travel.view.dialog.PhotoSampleDialog;
import com.obririx.api.business.protobuf.Cmd;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.squareup.wire.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class IdAuthActivity extends ToolbarActivity {
    private DisplayImageView frontIdView;
    private DisplayImageView holdIdView;
    /**
     * Local path chosen for the front slot; submit refuses to start while it is empty.
     */
    String frontImagePath;
    /**
     * Local path chosen for the holding slot; submit refuses to start while it is empty.
     */
    String holdImagePath;
    /**
     * Paths in upload order, front first; the index of a path here is the slot its URL fills in
     * uploadedUrls.
     */
    List<String> imagePaths = new ArrayList<>();
    /**
     * Written by upload callbacks and guarded by synchronizing on this list; a null entry marks a
     * slot still waiting for its URL.
     */
    List<String> uploadedUrls = new ArrayList<>();
    // 1: front side of the ID, 2: photo holding the ID
    int currentSide = 1;
    /**
     * The file the camera writes into; the camera result reads its path, and instance state
     * carries it across recreation.
     */
    private File cameraFile;
    /**
     * One dialog serves both sides; each upload button swaps in its own sample and tips before
     * showing it.
     */
    PhotoSampleDialog sampleDialog;
    /** The callback of the running request; its requester holds callbacks weakly, so the screen keeps it. */
    RequestCallback verificationCallback;

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        frontIdView = findViewById(R.id.front_id_view);
        holdIdView = findViewById(R.id.hold_id_view);
        frontIdView.setUploadClickListener(new FrontSideUploadClickListener(this));
        holdIdView.setUploadClickListener(new HoldIdUploadClickListener(this));
        // The toolbar's left action is the submit button, hidden while uploads run and shown again
        // on any failure.
        setLeftClickListener(new SubmitPhotosClickListener(this));
        sampleDialog = new PhotoSampleDialog(this);
        sampleDialog.setSkipAnimation(true);
        sampleDialog.setUploadListener(new SampleUploadClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Starts empty, so an unknown request code leaves it empty and the check below ignores
            // the result.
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
            // Example: currentSide 2 with a camera result sets holdImagePath to the camera file's
            // path, and the holding view shows it with its upload button.
            if (!TextUtils.isEmpty(photoPath)) {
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
        // Keeps the returned file, because the camera result for request 167 reads its path from
        // this field.
        cameraFile = PhotoCaptureHelper.startCameraCapture(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // An empty result array skips both cases, so nothing starts.
        if (grantResults.length > 0) {
            switch (requestCode) {
                // storage permission
                case 194:
                    // A denial does nothing.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        PhotoPickerActivity.start(this, 1, 1);
                    }
                    break;
                // camera permission
                case 196:
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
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
        // Without this, a screen recreated during capture would have a null cameraFile when the
        // camera result arrives.
        PhotoCaptureHelper.saveCaptureFile(outState, cameraFile);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        cameraFile = PhotoCaptureHelper.restoreCaptureFile(savedInstanceState);
    }

    static class FrontSideUploadClickListener implements View.OnClickListener {
        /**
         * Built once per class in the static block; each click turns it into a join point for the
         * click aspect.
         */
        private static final JoinPoint.StaticPart joinPointStaticPart;
        final IdAuthActivity owner;

        static {
            Factory joinPointFactory;
            joinPointFactory = new Factory("IdAuthActivity.java", FrontSideUploadClickListener.class);
            joinPointStaticPart = joinPointFactory.makeSJP("method-execution",
                    joinPointFactory.makeMethodSig("1", "onClick", 
                    "com.android.pig.travel.activity.IdAuthActivity$FrontSideUploadClickListener", "android.view.View", "view", "",
                     "void"), 72);
        }

        FrontSideUploadClickListener(IdAuthActivity owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            JoinPoint makeJoinPoint = Factory.makeJP(joinPointStaticPart, this, this,
                    v);
            try {
                // Tells onActivityResult that the next photo belongs to the front slot.
                this.owner.currentSide = 1;
                this.owner.sampleDialog.setSampleAndTips(R.drawable.img_front_side_sample, R.string
                        .upload_front_side_id_tips);
                this.owner.sampleDialog.show();
            } finally {
                // In finally, so the click is reported to the aspect even if the body throws.
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(makeJoinPoint);
            }
        }
    }

    static class HoldIdUploadClickListener implements View.OnClickListener {
        private static final JoinPoint.StaticPart joinPointStaticPart;
        final IdAuthActivity owner;

        static {
            Factory joinPointFactory;
            joinPointFactory = new Factory("IdAuthActivity.java", HoldIdUploadClickListener.class);
            joinPointStaticPart = joinPointFactory.makeSJP("method-execution",
                    joinPointFactory.makeMethodSig("1", "onClick", 
                    "com.android.pig.travel.activity.IdAuthActivity$HoldIdUploadClickListener",
                     "android.view.View", "view", "", "void"), 79);
        }

        HoldIdUploadClickListener(IdAuthActivity owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            JoinPoint makeJoinPoint = Factory.makeJP(joinPointStaticPart, this,
                    this, v);
            try {
                // Tells onActivityResult that the next photo belongs to the holding slot.
                this.owner.currentSide = 2;
                this.owner.sampleDialog.setSampleAndTips(R.drawable.img_hold_id_sample, R.string
                        .upload_hold_photo_id_tips);
                this.owner.sampleDialog.show();
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(makeJoinPoint);
            }
        }
    }

    static class SubmitPhotosClickListener implements View.OnClickListener {
        private static final JoinPoint.StaticPart joinPointStaticPart;
        final IdAuthActivity owner;

        static {
            Factory joinPointFactory;
            joinPointFactory = new Factory("IdAuthActivity.java", SubmitPhotosClickListener.class);
            joinPointStaticPart = joinPointFactory.makeSJP("method-execution",
                    joinPointFactory.makeMethodSig("1", "onClick",
                     "com.android.pig.travel.activity.IdAuthActivity$SubmitPhotosClickListener",
                      "android.view.View", "view", "", "void"), 87);
        }

        SubmitPhotosClickListener(IdAuthActivity owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            JoinPoint makeJoinPoint = Factory.makeJP(joinPointStaticPart, this, 
                    this, v);
            try {
                // Both slots must hold a photo; a missing one shows a toast and returns before any
                // upload starts.
                if (TextUtils.isEmpty(this.owner.frontImagePath)) {
                    ToastUtils.showAppToast("请上传证件正面照片");
                    return;
                }
                if (TextUtils.isEmpty(this.owner.holdImagePath)) {
                    ToastUtils.showAppToast("请上传手持证件照片");
                    return;
                }
                // Both lists are cleared so URLs from an earlier attempt cannot fill slots in this
                // one.
                this.owner.uploadedUrls.clear();
                this.owner.imagePaths.clear();
                // Front is added first, so slot 0 is always the front photo and slot 1 the holding
                // photo in the submitted list.
                this.owner.imagePaths.add(this.owner.frontImagePath);
                this.owner.imagePaths.add(this.owner.holdImagePath);
                this.owner.showLoadingDialogWithText("资料上传中");
                // Hiding submit blocks a second round while uploads are running; every failure
                // path and VerificationCallback show it again.
                this.owner.setLeftVisible(false);
                for (String path : this.owner.imagePaths) {
                    try {
                        BackgroundExecutor.getInstance().execute(new ImageUploadTask(this.owner, path));
                    } catch (Exception e) {
                        this.owner.hideLoadingDialog();
                        ToastUtils.showToast(this.owner.context, "资料上传失败");
                        this.owner.setLeftVisible(true);
                        e.printStackTrace();
                    }
                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(makeJoinPoint);
            }
        }
    }

    static class SampleUploadClickListener implements View.OnClickListener {
        private static final JoinPoint.StaticPart joinPointStaticPart;
        final IdAuthActivity owner;

        static {
            Factory joinPointFactory;
            joinPointFactory = new Factory("IdAuthActivity.java", SampleUploadClickListener.class);
            joinPointStaticPart = joinPointFactory.makeSJP("method-execution",
                    joinPointFactory.makeMethodSig("1", "onClick",
                    "com.android.pig.travel.activity.IdAuthActivity$SampleUploadClickListener",
                     "android.view.View", "view", "", "void"), 96);
        }

        SampleUploadClickListener(IdAuthActivity owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            JoinPoint makeJoinPoint = Factory.makeJP(joinPointStaticPart, this, 
                    this, v);
            try {
                this.owner.sampleDialog.dismiss();
                ActionSheetDialog actionSheet = new ActionSheetDialog(this.owner);
                actionSheet.addButtonById(R.string.take_photo, 0,
                        new TakePhotoClickListener(this.owner, actionSheet));
                actionSheet.addButtonById(R.string.choose_from_album, 0,
                        new ChooseFromAlbumClickListener(this.owner, actionSheet));
                actionSheet.show();
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(makeJoinPoint);
            }
        }
    }

    static final class ImageUploadTask implements Runnable {
        final IdAuthActivity activity;
        final String path;

        ImageUploadTask(IdAuthActivity activity, String path) {
            this.activity = activity;
            this.path = path;
        }

        @Override
        public final void run() {
            // The callbacks below may arrive off the main thread: onSuccess only touches the lists
            // under the lock, and onFailure posts its screen changes to the main thread.
            ImageUploader.upload(new File(path), "private", new ImageUploader.UploadCallback() {
                @Override
                public void onSuccess(String url) {
                    // The two uploads answer on their own threads, so one at a time fills the list.
                    synchronized (activity.uploadedUrls) {
                        // Each URL is placed at the index of its path, whatever order the uploads finish in.
                        int index = activity.imagePaths.indexOf(path);
                        // The same file in both slots (one camera file) fills the later slot second.
                        if (index < activity.uploadedUrls.size() && activity.uploadedUrls.get(index) != null) {
                            index = activity.imagePaths.lastIndexOf(path);
                        }
                        // Pads with nulls up to the slot: if the holding photo (index 1) finishes
                        // first on an empty list, the list becomes [null, url] and the check below
                        // keeps waiting.
                        while (activity.uploadedUrls.size() <= index) {
                            activity.uploadedUrls.add(null);
                        }
                        activity.uploadedUrls.set(index, url);
                        // With two paths, this fires once, when both slots are filled.
                        if (activity.uploadedUrls.size() == activity.imagePaths.size()
                                && !activity.uploadedUrls.contains(null)) {
                            // The verification request goes out from inside the lock, so the
                            // second upload cannot also pass the check and send it again.
                            IdVerificationRequester idVerificationRequester = new IdVerificationRequester();
                            idVerificationRequester.addListener(activity.verificationCallback =
                                    new VerificationCallback(activity, idVerificationRequester));
                            idVerificationRequester.requestIdVerification(activity.uploadedUrls);
                        }
                    }
                }

                @Override
                public void onFailure(final String message) {
                    // Each failing upload shows its own toast and shows submit again; the photos
                    // stay, so the user can resubmit.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.hideLoadingDialog();
                            ToastUtils.showToast(activity.context, message);
                            activity.setLeftVisible(true);
                        }
                    });
                }
            });
        }
    }

    static class TakePhotoClickListener implements View.OnClickListener {
        private static final JoinPoint.StaticPart joinPointStaticPart;
        final IdAuthActivity activity;
        final ActionSheetDialog actionSheet;

        static {
            Factory joinPointFactory;
            joinPointFactory = new Factory("IdAuthActivity.java", TakePhotoClickListener.class);
            joinPointStaticPart = joinPointFactory.makeSJP("method-execution",
                    joinPointFactory.makeMethodSig("1", "onClick", 
                    "com.android.pig.travel.activity.IdAuthActivity$TakePhotoClickListener",
                     "android.view.View", "v", "", "void"), 179);
        }

        TakePhotoClickListener(IdAuthActivity activity, ActionSheetDialog actionSheet) {
            this.activity = activity;
            this.actionSheet = actionSheet;
        }

        @Override
        public void onClick(View v) {
            JoinPoint makeJoinPoint = Factory.makeJP(joinPointStaticPart, this, 
                    this, v);
            try {
                actionSheet.dismiss();
                // Runtime permission checks apply only from Android M; on older versions, or with
                // the permission held, capture starts at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && !PermissionHelper.hasPermission(activity, "android.permission.CAMERA")) {
                    // When a rationale is due, the settings dialog explains the camera permission
                    // instead of asking again.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                            "android.permission.CAMERA")) {
                        PermissionHelper.showSettingsDialog(activity, activity.getString(R.string
                                .camera_permission_tips));
                    } else {
                        // The answer comes back in onRequestPermissionsResult under code 196,
                        // which starts capture only if the permission is granted.
                        PermissionHelper.requestPermission(activity, "android.permission.CAMERA", 
                                196);
                    }
                } else {
                    activity.createPhotoFile();
                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(makeJoinPoint);
            }
        }
    }

    static class ChooseFromAlbumClickListener implements View.OnClickListener {
        private static final JoinPoint.StaticPart joinPointStaticPart;
        final IdAuthActivity activity;
        final ActionSheetDialog actionSheet;

        static {
            Factory joinPointFactory;
            joinPointFactory = new Factory("IdAuthActivity.java", ChooseFromAlbumClickListener.class);
            joinPointStaticPart = joinPointFactory.makeSJP("method-execution",
                    joinPointFactory.makeMethodSig("1", "onClick",
                     "com.android.pig.travel.activity.IdAuthActivity$ChooseFromAlbumClickListener",
                      "android.view.View", "v", "", "void"), 186);
        }

        ChooseFromAlbumClickListener(IdAuthActivity activity, final ActionSheetDialog actionSheet) {
            this.activity = activity;
            this.actionSheet = actionSheet;
        }

        @Override
        public void onClick(View v) {
            JoinPoint makeJoinPoint = Factory.makeJP(joinPointStaticPart, this,
                    this, v);
            try {
                this.actionSheet.dismiss();
                // Same flow as the camera button, for storage read permission; on a grant,
                // onRequestPermissionsResult under code 194 opens the picker.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && !PermissionHelper.hasPermission(this.activity, "android" +
                        ".permission.READ_EXTERNAL_STORAGE")) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this.activity, "android" +
                            ".permission.READ_EXTERNAL_STORAGE")) {
                        PermissionHelper.showSettingsDialog(this.activity, this.activity.getString(R
                                .string.storage_permission_tips));
                    } else {
                        PermissionHelper.requestPermission(this.activity, "android.permission" +
                                ".READ_EXTERNAL_STORAGE", 194);
                    }
                } else {
                    PhotoPickerActivity.start(this.activity, 1, 1);
                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(makeJoinPoint);
            }
        }
    }

    static final class VerificationCallback implements RequestCallback {
        final IdAuthActivity activity;
        final IdVerificationRequester requester;

        VerificationCallback(IdAuthActivity activity, IdVerificationRequester requester) {
            this.activity = activity;
            this.requester = requester;
        }

        @Override
        public final void onSuccess() {
            // Detaches itself first, so the requester no longer calls this callback after the
            // request has ended.
            this.requester.removeListener(this);
            this.activity.hideLoadingDialog();
            // IdCertificateChooseActivity reacts to result 164 by passing the same code on and
            // closing itself.
            this.activity.setResult(164);
            ToastUtils.showAppToast("身份认证信息提交成功");
            this.activity.setLeftVisible(true);
            this.activity.finish();
        }

        @Override
        public final void onRequestStart(Cmd cmd, Message message) {
        }

        @Override
        public final void onError(int errorCode, String msg) {
            this.requester.removeListener(this);
            this.activity.hideLoadingDialog();
            // The server message is shown with its error code appended; the photos stay, and the
            // next submit clears the old URLs first.
            ToastUtils.showToast(this.activity.context, msg + "错误码：" + errorCode);
            this.activity.setLeftVisible(true);
        }
    }
}
