/*
 * Lets the user compose a circle post from text, up to nine images, an optional journey link and
 * an optional location, then publish it. initViews wires the views. Results from the camera, photo
 * picker, journey selector and place list return through onActivityResult, which fills
 * selectedImagePaths and publishParams. The toolbar's left action shows only while there is text
 * or an image. Pressing it uploads the images one after another through SequentialUploader, then
 * passes the resulting URLs and params to CircleInfoPublisher, whose callback shows feedback and,
 * on success, dispatches the new item and closes the screen.
 */
package com.android.pig.travel.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.CachedItemAdapter;
import com.android.pig.travel.adapter.CommentImageAdapter;
import com.android.pig.travel.adapter.ItemViewCreator;
import com.android.pig.travel.location.LocationInfo;
import com.android.pig.travel.location.LocationListener;
import com.android.pig.travel.location.LocationManager;
import com.android.pig.travel.manager.SequentialUploader;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.module.CirclePostParams;
import com.android.pig.travel.monitor.EventDispatcher;
import com.android.pig.travel.photopicker.PhotoPickerActivity;
import com.android.pig.travel.request.CircleInfoPublisher;
import com.android.pig.travel.auth.callback.CircleInfoItemCallback;
import com.android.pig.travel.photopicker.PhotoPreviewActivity;
import com.android.pig.travel.upload.UploadTask;
import com.android.pig.travel.util.DeviceInfo;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.LogUtil;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.PermissionHelper;
import com.android.pig.travel.util.PhotoCaptureHelper;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.ScreenUtils;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.view.ActionSheetDialog;
import com.android.pig.travel.view.ListGridView;
import com.android.pig.travel.view.PostJourneyView;
import com.obririx.api.business.protobuf.CircleInfoItem;
import com.obririx.api.business.protobuf.Cmd;
import com.sensorsdata.analytics.android.runtime.AdapterViewOnItemClickListenerAspectj;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.squareup.wire.Message;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Handles clicks on the location row and the journey view itself; every other click goes to a
 * static nested listener, which reaches back through its activity field.
 */
public class PostCircleActivity extends ToolbarActivity implements View.OnClickListener {

    // Join point used by the click-tracking aspect.
    private static final JoinPoint.StaticPart ON_CLICK_STATIC_PART;

    /**
     * Its text becomes the post subtitle at publish time, and each change re-runs
     * updateSubmitState.
     */
    EditText inputEditText;

    private ListGridView imageGridView;
    private PostJourneyView journeyView;
    private TextView locationText;
    private CachedItemAdapter imageAdapter;

    /**
     * Local paths of the chosen images, at most nine; the grid cells, the add-cell rule and the
     * upload all read from this list.
     */
    ArrayList<String> selectedImagePaths = new ArrayList<>();
    /**
     * Collects the publish fields from the journey and place results and from the input text; its
     * getters feed publishCircle.
     */
    CirclePostParams publishParams = new CirclePostParams();
    SequentialUploader imageUploader = new SequentialUploader();
    /**
     * Path the camera writes to, set before capture and read back on result 167; it is saved
     * across recreation.
     */
    private String cameraImagePath;
    private LocationInfo location;
    /**
     * 0 means no location is used; requestLocation sets it to 1 on a fix, and the place list
     * result overwrites it.
     */
    private int locationPosition = 0;
    /**
     * Side length in pixels of each grid cell, computed once in initViews and passed to every
     * cell.
     */
    private int imageSize;

    CircleInfoPublisher publisher = new CircleInfoPublisher();

    static {
        // Built once per class, so each onClick only has to create a join point from this shared
        // static part.
        Factory factory = new Factory("PostCircleActivity.java", PostCircleActivity.class);
        ON_CLICK_STATIC_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.android.pig.travel.activity.PostCircleActivity",
                        "android.view.View", "v", "", "void"), 264);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_post_circle;
    }

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Paired with removeListener in onDestroy.
        publisher.addListener(publishCallback);
        // The toolbar's left action; PublishClickListener uploads any images first, then
        // publishes.
        setLeftClickListener(new PublishClickListener(this));

        inputEditText = findViewById(R.id.post_circle_input);
        imageGridView = findViewById(R.id.post_circle_grid_view);
        journeyView = findViewById(R.id.post_circle_journey_view);
        locationText = findViewById(R.id.post_circle_location_text);
        // Stays disabled until a location is resolved or picked.
        locationText.setEnabled(false);
        findViewById(R.id.post_circle_location_Layout).setOnClickListener(this);
        journeyView.setOnClickListener(this);
        inputEditText.addTextChangedListener(textWatcher);
        imageAdapter = new CachedItemAdapter(this);
        imageGridView.setAdapter(imageAdapter);
        imageGridView.setOnItemClickListener(new ImageGridItemClickListener(this));

        /**
         *  宽度计算，容器宽度范围),.GridView左右的margin值为16dp、需要注意的是每个Item之间的间隔也占一个margin的位置,3个间隔宽度+2个margin宽度+2个padding
         */
        int padding = imageGridView.getPaddingLeft() + imageGridView.getPaddingRight();
        int itemMargin = ScreenUtils.dp2px(this, 8.0F);
        int spaceWidth = ScreenUtils.dp2px(this, 16.0F) * 2;
        // Four cells share the width left after the grid padding, three gaps of itemMargin and two
        // 16dp margins. For example, on a 1080px screen at density 3 with no padding: 1080 - 0 -
        // 72 - 96 = 912, so imageSize = 228.
        int w = DeviceInfo.screenWidth - padding - itemMargin * 3 - spaceWidth;
        imageSize = w / 4;
        List<ItemViewCreator> items = new ArrayList<>();
        // Starts with one cell that has no image, which the grid shows as the add button.
        items.add(new CommentImageAdapter(imageSize));
        imageAdapter.setItems(items);
        findViewById(R.id.circle_rule_layout).setOnClickListener(new RuleClickListener(this));
        // Hides the publish action, since the form starts empty.
        updateSubmitState();
        // On M and above, a missing fine-location permission is requested and the method returns,
        // so location lookup then starts only from the permission result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!(PermissionHelper.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION))) {
                requestLocationPermission();
                return;
            }
        }
        requestLocation();
    }

    /**
     * Appends the given paths to selectedImagePaths, then rebuilds every grid cell from the full
     * list; null input changes nothing.
     */
    private void addImages(ArrayList<String> imagePaths) {
        if (imagePaths == null) {
            return;
        }
        for (int i = 0; i < imagePaths.size(); ++i) {
            selectedImagePaths.add(imagePaths.get(i));
        }
        List<ItemViewCreator> items = new ArrayList<>();
        for (int j = 0; j < selectedImagePaths.size(); ++j) {
            items.add(new CommentImageAdapter(imageSize, ImageUtils.addFilePrefix(selectedImagePaths.get(j))));
        }
        // The add cell is appended only below nine images. With 3 images, positions 0 to 2 are
        // images and position 3 is the add cell, which matches the check in the grid click
        // listener.
        if (selectedImagePaths.size() < 9) {
            items.add(new CommentImageAdapter(imageSize));
        }
        imageAdapter.setItems(items);
        updateSubmitState();
    }

    /**
     * The toolbar publish action is hidden only when both the text and the image list are empty;
     * any text or at least one image shows it.
     */
    private void updateSubmitState() {
        String inputStr = inputEditText.getText().toString();
        if (TextUtils.isEmpty(inputStr) && selectedImagePaths.size() == 0) {
            setLeftVisible(false);
        } else {
            setLeftVisible(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        publisher.removeListener(publishCallback);
    }

    /**
     * Reacts to the publish request: it shows a loading dialog on start and a toast on error, and
     * on success it dispatches the item when present and closes the screen.
     */
    private CircleInfoItemCallback publishCallback = new CircleInfoItemCallback() {
        @Override
        public void onRequestStart(Cmd cmd, Message responseMsg) {
            showLoadingDialog();
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            hideLoadingDialog();
            ToastUtils.showToast(PostCircleActivity.this, errorMsg);
        }

        @Override
        public void onCircleInfoItemLoaded(CircleInfoItem circleInfoItem) {
            LogUtil.d(tag);
            hideLoadingDialog();
            if (circleInfoItem != null) {
                EventDispatcher.getInstance().postCircleInfo(circleInfoItem);
            }
            finish();
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            updateSubmitState();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    public void onClick(View v) {
        // The join point is made before the switch and handed to the tracking aspect in finally,
        // so tracking runs even if a branch throws.
        JoinPoint joinPoint = Factory.makeJP(ON_CLICK_STATIC_PART, this, this, v);
        try {
            switch (v.getId()) {
                case R.id.post_circle_location_Layout:
                    Intent intent = new Intent(this, PoiListActivity.class);
                    Bundle params = new Bundle();
                    // The current position and the last fix let the place list show the present
                    // choice; its result returns under request code 200.
                    params.putInt("position", locationPosition);
                    if (location != null) {
                        params.putSerializable("location", location);
                    }
                    intent.putExtras(params);
                    startActivityForResult(intent, 200);
                    break;
                case R.id.post_circle_journey_view:
                    long userId = UserSession.getInstance().getUserId();
                    // Opens the journey selector for the current user and expects a result, which
                    // returns under request code 199.
                    RouterUtils.navigate(this,
                            RouterUtils.buildUri("select_journey", new Pair("guide_no",
                                            Long.valueOf(userId)),
                                    new Pair("user_create_order", Boolean.valueOf(false)),
                                    new Pair("need_result", Boolean.valueOf(true))),
                            true,
                            199);
                    break;
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }


    /**
     * Shows a loading text, then asks the locator for a fix. Success stores the location and sets
     * locationPosition to 1; failure falls back to the no-location text.
     */
    private void requestLocation() {
        showLocationText(R.string.loading_location);
        LocationManager.createLocator(getApplicationContext())
                .locate(new LocationListener() {
                    @Override
                    public void onLocationSuccess(LocationInfo location) {
                        LogUtil.e(tag + "on location success latitude=" + location.getLatitude()
                                + " longitude=" + location.getLongitude());
                        PostCircleActivity.this.location = location;
                        PostCircleActivity.this.locationPosition = 1;
                        setLocationText(location.getCity(), true);
                    }

                    @Override
                    public void onLocationFailed(int errorCode, final String errorMessage) {
                        LogUtil.e(tag + "location failed errorCode=" + errorCode
                                + " error message=" + errorMessage);
                        // UI updates are posted with runOnUiThread, since the thread of the
                        // failure callback is not assumed.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoadingView();
                                showLocationText(R.string.dont_use_location);
                                ToastUtils.showToast(PostCircleActivity.this, errorMessage);
                            }
                        });
                    }
                });
    }

    /**
     * Acts only on RESULT_OK results, dispatched by request code; every result also reaches super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 167) {
                // Uses the path stored before the camera launched, not the intent data; an empty
                // path adds nothing.
                String imagePath = this.cameraImagePath;
                if (!TextUtils.isEmpty(imagePath)) {
                    ArrayList<String> imagePaths = new ArrayList<>();
                    imagePaths.add(imagePath);
                    addImages(imagePaths);
                }
            } else if (requestCode == 199) {
                Bundle params = data.getExtras();
                long journeyId = params.getLong("key_journey_id");
                String coverUrl = params.getString("cover_url");
                String title = params.getString("journey_name");
                journeyView.bindJourney(coverUrl, title);
                // The journey id and link go into publishParams, so the next publish carries them.
                publishParams.setTimeMillis(journeyId);
                publishParams.setLink(coverUrl, title);
            } else if (requestCode == 200) {
                Bundle resultBundle = data.getExtras();
                this.locationPosition = resultBundle.getInt("location_position");
                boolean enable = true;
                String text = "";
                // Position 0 means the user chose no location, so title and description are
                // cleared and the label is disabled.
                if (locationPosition == 0) {
                    publishParams.setTitle("");
                    publishParams.setDescription("");
                    enable = false;
                    text = getString(R.string.dont_use_location);
                } else {
                    text = resultBundle.getString("poi_str");
                    publishParams.setTitle(text);
                    publishParams.setDescription(resultBundle.getString("poi_ID"));
                }
                setLocationText(text, enable);
            } else if (requestCode == 181) {
                ArrayList<String> selectedImagePathList = data.getStringArrayListExtra("image_pick_url_array");
                addImages(selectedImagePathList);
            } else if (requestCode == 182) {
                ArrayList<String> selectedImagePathList = data.getStringArrayListExtra("image_pick_url_array");
                // Result 182 replaces the selection with the returned list, whereas result 181
                // appends to it.
                selectedImagePaths.clear();
                addImages(selectedImagePathList);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    final void openPhotoPicker() {
        // Asks only for the remaining slots; for example, 4 selected images leave 5.
        int remain = 9 - selectedImagePaths.size();
        PhotoPickerActivity.start(this, 0, remain);
    }

    /**
     * On failure the path is cleared, so a later camera result adds nothing.
     */
    final void createCameraImageFile() {
        try {
            cameraImagePath = PhotoCaptureHelper.startCameraCaptureToDcim(this);
        } catch (IOException e) {
            cameraImagePath = null;
            e.printStackTrace();
            ToastUtils.showToast(this, "无法启动相机");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // An empty grant array is ignored, and only the first grant result is checked.
        if (grantResults.length > 0) {
            switch (requestCode) {
                case 196:
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        createCameraImageFile();
                    }
                    break;
                case 194:
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        openPhotoPicker();
                    }
                    break;
                case 198:
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        requestLocation();
                    } else {
                        // A denied location permission leaves the no-location label in place.
                        showLocationText(R.string.dont_use_location);
                    }
                    break;
            }
        }
    }

    /**
     * Sets a string-resource label and disables it; used for the loading and no-location states.
     */
    private void showLocationText(int res) {
        locationText.setText(res);
        locationText.setEnabled(false);
    }

    private void setLocationText(String text, boolean enabled) {
        locationText.setText(text);
        locationText.setEnabled(enabled);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera path if the activity is recreated while the camera is open, so result
        // 167 still finds the file; onRestoreInstanceState reads it back.
        outState.putString("camera_image_path", cameraImagePath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        cameraImagePath = savedInstanceState.getString("camera_image_path");
    }

    /**
     * Publishes the post when the toolbar's left action is pressed.
     */
    static class PublishClickListener implements View.OnClickListener {
        // Join point used by the click-tracking aspect.
        private static final JoinPoint.StaticPart ON_CLICK_STATIC_PART;
        final PostCircleActivity activity;

        static {
            Factory factory = new Factory("PostCircleActivity.java", PublishClickListener.class);
            ON_CLICK_STATIC_PART = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.android.pig.travel.activity.PostCircleActivity$PublishClickListener",
                            "android.view.View", "v", "", "void"), 138);
        }

        PublishClickListener(PostCircleActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            JoinPoint joinPoint = Factory.makeJP(ON_CLICK_STATIC_PART, this, this, v);
            try {
                // Copies the current text into the params before either path reads getSubtitle.
                activity.publishParams.setSubtitle(activity.inputEditText.getText().toString());
                // With images, upload first; ImageUploadCallback then publishes with the returned
                // URLs. Without images, publish at once with whatever image list the params already
                // hold.
                if (activity.selectedImagePaths.size() > 0) {
                    // Shown only on the upload path; ImageUploadCallback.onError hides it when an
                    // upload fails.
                    activity.showLoadingDialogWithText("发布中...");
                    activity.imageUploader.uploadAll(activity.selectedImagePaths, new ImageUploadCallback(activity));

                } else {
                    activity.publisher.publishCircle(
                            activity.publishParams.getSubtitle(),
                            activity.publishParams.getImages(),
                            activity.publishParams.getTimeMillis(),
                            activity.publishParams.getTitle(),
                            activity.publishParams.getDescription()
                    );
                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }

    /**
     * Opens the posting rules page in a browser when the rule row is tapped.
     */
    static class RuleClickListener implements View.OnClickListener {
        // Join point used by the click-tracking aspect.
        private static final JoinPoint.StaticPart ON_CLICK_STATIC_PART;
        final PostCircleActivity activity;

        static {
            Factory factory = new Factory("PostCircleActivity.java", RuleClickListener.class);
            ON_CLICK_STATIC_PART = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.android.pig.travel.activity.PostCircleActivity$RuleClickListener",
                            "android.view.View", "view", "", "void"), 158);
        }

        RuleClickListener(PostCircleActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            JoinPoint joinPoint = Factory.makeJP(ON_CLICK_STATIC_PART, this, this, view);
            try {
                Navigator.openBrowserPage(activity, "http://h5.moments-app.example/moments/rule.html");
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }

    /**
     * Decides, for the tapped grid cell, whether to add images or preview one.
     */
    static class ImageGridItemClickListener implements AdapterView.OnItemClickListener {
        // Join point used by the item-click-tracking aspect.
        private static final JoinPoint.StaticPart ON_ITEM_CLICK_STATIC_PART;
        final PostCircleActivity activity;

        static {
            Factory factory = new Factory("PostCircleActivity.java", ImageGridItemClickListener.class);
            ON_ITEM_CLICK_STATIC_PART = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onItemClick", "com.android.pig.travel.activity.PostCircleActivity$ImageGridItemClickListener",
                            "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "",
                            "void"), 172);
        }

        ImageGridItemClickListener(PostCircleActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            JoinPoint joinPoint = Factory.makeJP(ON_ITEM_CLICK_STATIC_PART, this, this,
                    new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
            try {
                // The add cell exists only below nine images and sits at index size. Any other
                // position is an image, which opens in a preview that can delete it.
                if (activity.selectedImagePaths.size() < 9 && position == activity.selectedImagePaths.size()) {
                    final ActionSheetDialog dialog = new ActionSheetDialog(activity);
                    dialog.addButtonById(R.string.take_photo, 0, new TakePhotoClickListener(this, dialog));
                    dialog.addButtonById(R.string.choose_from_album, 0, new ChooseFromAlbumClickListener(this, dialog));
                    dialog.show();
                } else {
                    PhotoPreviewActivity.startForDeletion(activity, activity.selectedImagePaths,
                            position);
                }
            } finally {
                AdapterViewOnItemClickListenerAspectj.aspectOf().onItemClickAOP(joinPoint);
            }
        }

        /**
         * Dismisses the sheet, then on M and above checks the camera permission before starting a
         * capture.
         */
        static class TakePhotoClickListener implements View.OnClickListener {
            // Join point used by the click-tracking aspect.
            private static final JoinPoint.StaticPart ON_CLICK_STATIC_PART;
            final ImageGridItemClickListener parent;

            final ActionSheetDialog dialog;

            static {
                Factory factory = new Factory("PostCircleActivity.java", TakePhotoClickListener.class);
                ON_CLICK_STATIC_PART = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.android.pig.travel.activity.PostCircleActivity$ImageGridItemClickListener$TakePhotoClickListener",
                                "android.view.View", "v", "", "void"), 177);
            }

            TakePhotoClickListener(ImageGridItemClickListener parent, ActionSheetDialog dialog) {
                this.parent = parent;
                this.dialog = dialog;
            }

            @Override
            public void onClick(View view) {
                JoinPoint joinPoint = Factory.makeJP(ON_CLICK_STATIC_PART, this, this, view);
                try {
                    dialog.dismiss();
                    PostCircleActivity activity = parent.activity;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!(PermissionHelper.hasPermission(activity, Manifest.permission.CAMERA))) {
                            // When a rationale should be shown, the user gets a settings dialog
                            // instead of a new request. Otherwise the permission is requested, and
                            // capture resumes from the permission result.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                                    Manifest.permission.CAMERA)) {
                                PermissionHelper.showSettingsDialog(activity, activity.getString(R.string.camera_permission_tips));
                            } else {
                                PermissionHelper.requestPermission(activity, Manifest.permission.CAMERA, 196);
                            }
                            // Returns without capturing; the finally block still reports the
                            // click.
                            return;
                        }
                    }
                    activity.createCameraImageFile();
                } finally {
                    ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
                }
            }
        }

        /**
         * Follows the same flow as TakePhotoClickListener, but is gated on the read-storage
         * permission and ends in the photo picker.
         */
        static class ChooseFromAlbumClickListener implements View.OnClickListener {
            // Join point used by the click-tracking aspect.
            private static final JoinPoint.StaticPart ON_CLICK_STATIC_PART;
            final ImageGridItemClickListener parent;

            final ActionSheetDialog dialog;

            static {
                Factory factory = new Factory("PostCircleActivity.java", ChooseFromAlbumClickListener.class);
                ON_CLICK_STATIC_PART = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.android.pig.travel.activity.PostCircleActivity$ImageGridItemClickListener$ChooseFromAlbumClickListener",
                                "android.view.View", "v", "", "void"), 184);
            }

            ChooseFromAlbumClickListener(ImageGridItemClickListener parent, ActionSheetDialog dialog) {
                this.parent = parent;
                this.dialog = dialog;
            }

            @Override
            public void onClick(View v) {
                JoinPoint joinPoint = Factory.makeJP(ON_CLICK_STATIC_PART, this, this, v);
                try {
                    dialog.dismiss();
                    PostCircleActivity activity = parent.activity;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!(PermissionHelper.hasPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE))) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                                    Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                PermissionHelper.showSettingsDialog(activity, activity.getString(R.string.storage_permission_tips));
                            } else {
                                PermissionHelper.requestPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE, 194);
                            }
                            return;
                        }
                    }
                    activity.openPhotoPicker();
                } finally {
                    ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
                }
            }
        }
    }

    /**
     * Receives the result of the sequential upload started by PublishClickListener.
     */
    static final class ImageUploadCallback implements SequentialUploader.Callback {
        final PostCircleActivity activity;

        ImageUploadCallback(PostCircleActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onError(String errorMessage) {
            // Nothing is published and the selected paths stay, so the user can press publish
            // again.
            activity.hideLoadingDialog();
            ToastUtils.showToast(activity, errorMessage);
        }

        @Override
        public void onAllUploaded(List<UploadTask> uploadTasks) {
            List<String> urls = new ArrayList<>();
            // The URLs keep the order of the task list passed to this callback.
            for (UploadTask task : uploadTasks) {
                urls.add(task.getUrl());
            }
            // The URLs replace the params' image list before publishing, so getImages returns
            // them.
            activity.publishParams.setImageUrls(urls);
            activity.publisher.publishCircle(
                    activity.publishParams.getSubtitle(),
                    activity.publishParams.getImages(),
                    activity.publishParams.getTimeMillis(),
                    activity.publishParams.getTitle(),
                    activity.publishParams.getDescription()
            );
        }
    }
}
