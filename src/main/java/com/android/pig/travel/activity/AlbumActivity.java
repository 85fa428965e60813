/*
 * Shows the guide's album as a four-column photo grid and lets the user add, preview and delete
 * photos. A singleton presenter loads the paths into `showPhotos`, which rebuilds `photoItems`
 * (photos only) and `displayItems` (photos plus an optional add tile) and hands the list to the
 * adapter. Adding a photo is a chain of steps: a camera or picker activity returns a path, the
 * uploader sends the file, and `GuideBgApi` registers the returned URL. Deleting sends the
 * selected paths to another presenter. The listeners are registered in `initViews` before the
 * first load and removed in `onDestroy`.
 */
package com.android.pig.travel.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.recyclerview.GuideAlbumAdapter;
import com.android.pig.travel.adapter.recyclerview.GridItemDecoration;
import com.android.pig.travel.adapter.recyclerview.RecyclerItemTouchListener;
import com.android.pig.travel.module.Category;
import com.android.pig.travel.photopicker.PhotoPickerActivity;
import com.android.pig.travel.request.DeleteGuideBgPresenter;
import com.android.pig.travel.request.GuideBgApi;
import com.android.pig.travel.request.GuideBgPresenter;
import com.android.pig.travel.auth.callback.GuideBgView;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.upload.UploadDispatcher;
import com.android.pig.travel.upload.UploadTask;
import com.android.pig.travel.upload.UploadTaskFactory;
import com.android.pig.travel.upload.UploaderFactory;
import com.android.pig.travel.upload.listener.UploadListener;
import com.android.pig.travel.util.DialogUtils;
import com.android.pig.travel.util.LogUtil;
import com.android.pig.travel.util.PermissionHelper;
import com.android.pig.travel.util.PhotoCaptureHelper;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.view.ActionSheetDialog;
import com.android.pig.travel.view.dialog.PhotoSampleDialog;
import com.obririx.api.business.protobuf.Cmd;
import com.squareup.wire.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AlbumActivity extends ToolbarActivity {

    @BindView(R.id.activity_album_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.activity_album_del_layout)
    RelativeLayout mDelLayout;
    @BindView(R.id.activity_album_del_btn)
    TextView mDelBtn;

    GuideAlbumAdapter photoAdapter;
    /**
     * Toggled by the left toolbar button and after a delete; while true, the add tile is left out,
     * so every adapter position is also an index into `photoItems`.
     */
    boolean isEditMode = false;
    /**
     * Lives only in memory: `onSaveInstanceState` does not store it, so a new instance shows the
     * sample dialog again.
     */
    boolean hasSeenGuide = false;
    private List<Category> displayItems = new ArrayList<>();
    List<Category> photoItems = new ArrayList<>();
    /**
     * Maps an adapter position to that photo's path; the positions are valid only until the list
     * is rebuilt.
     */
    Map<Integer, String> selectedPhotos = new HashMap<>();
    private UploadDispatcher uploadService = UploaderFactory.create();
    private UploadListener uploadListener = new UploadListener() {
        @Override
        public void onUploadStart() {
        }

        @Override
        public void onSuccess(UploadTask task) {
            // A new callback is made for each upload and stored in `uploadCallback`, so
            // `onDestroy` can remove only the latest one.
            final String url = task.getUrl();
            uploadCallback = new RequestCallback() {
                @Override
                public void onRequestStart(Cmd appCmd, Message responseMessage) {
                    showLoadingDialogWithText("正在上传照片");
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    hideLoadingDialog();
                    // The callback removes itself on error and on success, so it never reacts to a
                    // later `addGuideBg` request.
                    GuideBgApi.getInstance().removeListener(this);
                    ToastUtils.showAppToast(errorMessage);
                }

                @Override
                public void onSuccess() {
                    hideLoadingDialog();
                    GuideBgApi.getInstance().removeListener(this);
                    Category category = new Category(Category.Kind.TYPE_PRIMARY, url);
                    // Uses the photo count as the position, which puts the new tile just before
                    // the add tile; with 3 photos it goes in at 3 and the add tile moves to 4.
                    int index = photoItems.size();
                    photoItems.add(category);
                    photoAdapter.insertItem(index, category);
                }
            };
            GuideBgApi.getInstance().addListener(uploadCallback);
            // The listener is added before the request starts, so its start callback can show the
            // loading dialog.
            GuideBgApi.getInstance().addGuideBg(url);
        }

        @Override
        public void onFailure(String failure) {
            hideLoadingDialog();
            ToastUtils.showToast(AlbumActivity.this, failure);
        }
    };
    private RequestCallback uploadCallback;
    private GuideBgView photoListListener = new GuideBgView() {
        @Override
        public void onRequestStart(Cmd appCmd, Message responseMessage) {
            showLoadingDialog();
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            hideLoadingDialog();
            showErrorPage(errorCode, errorMessage);
        }

        @Override
        public void showGuideBg(List<String> photos) {
            hideLoadingDialog();
            hideError();
            // The add tile is always appended here, whatever the edit state is at load time.
            showPhotos(photos, true);
        }
    };
    private RequestCallback deleteCallback = new RequestCallback() {
        @Override
        public void onRequestStart(Cmd appCmd, Message responseMessage) {
            updateLoadingText("正在删除照片");
            showLoadingDialog();
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            hideLoadingDialog();
            ToastUtils.showToast(AlbumActivity.this, errorMessage);
        }

        @Override
        public void onSuccess() {
            hideLoadingDialog();
            // 获取所有被选中的图片
            Set<Integer> selected = selectedPhotos.keySet();
            List<Category> willDeleted = new ArrayList<>();
            for (int i : selected) {
                willDeleted.add(photoItems.get(i));
            }
            // Objects are collected first and removed together, because removing by index inside
            // the loop would shift the later indexes.
            photoItems.removeAll(willDeleted);
            displayItems.removeAll(willDeleted);
            selectedPhotos.clear();
            // Flips edit mode back off after the delete, hides the delete bar and brings the add
            // tile back through the rebuild.
            isEditMode = !isEditMode;
            setRightTextRes(isEditMode ? R.string.cancel : R.string.edit);
            mDelLayout.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
            // Rebuild from the remaining paths. With no photos left, showPhotos empties both
            // lists.
            showPhotos(extractPhotoPaths(photoItems), !isEditMode);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_album;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ButterKnife.bind(this);
        setRightTextRes(R.string.edit);
        setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the selection and rebuilding the list resets each tile's selected look
                // when edit mode is entered or left.
                selectedPhotos.clear();
                isEditMode = !isEditMode;
                setRightTextRes(isEditMode ? R.string.cancel : R.string.edit);
                mDelLayout.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
                showPhotos(extractPhotoPaths(photoItems), !isEditMode);
            }
        });
        // Four columns per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.addItemDecoration(new GridItemDecoration());
        photoAdapter = new GuideAlbumAdapter(this);
        mRecyclerView.setAdapter(photoAdapter);
        mRecyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(mRecyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                if (vh instanceof GuideAlbumAdapter.AlbumItemHolder) {
                    int position = vh.getAdapterPosition();
                    LogUtil.log();
                    if (isEditMode) {
                        // Taps toggle membership: a selected position is removed, and an
                        // unselected one is stored with its path.
                        boolean isSelected = selectedPhotos.keySet().contains(position);
                        ((GuideAlbumAdapter.AlbumItemHolder) vh).setSelected(!isSelected);
                        if (isSelected) {
                            selectedPhotos.remove(position);
                        } else {
                            selectedPhotos.put(position, photoItems.get(position).getName());
                        }
                    } else {
                        // Passes every photo path plus the tapped position, so the preview opens
                        // at the tapped photo.
                        RouterUtils.openPhotoPreview(extractPhotoPaths(photoItems), position);
                    }
                } else if (vh instanceof GuideAlbumAdapter.AddItemHolder) {
                    // The first tap on the add tile shows a sample dialog. Its upload button opens
                    // the same action sheet and sets `hasSeenGuide`, so later taps go straight to
                    // the sheet.
                    if (hasSeenGuide) {
                        final ActionSheetDialog sheet = new ActionSheetDialog(AlbumActivity.this);
                        sheet.addButtonById(R.string.take_photo, 0, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sheet.dismiss();
                                // Runtime checks apply only on Marshmallow and later. If a
                                // rationale should be shown, a settings dialog opens instead of a
                                // request; otherwise the request's answer arrives in
                                // `onRequestPermissionsResult`.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                                        !PermissionHelper.hasPermission(AlbumActivity.this, Manifest.permission.CAMERA)) {
                                    if (ActivityCompat.shouldShowRequestPermissionRationale(AlbumActivity.this,
                                            Manifest.permission.CAMERA)) {
                                        PermissionHelper.showSettingsDialog(AlbumActivity.this, getString(R.string.camera_permission_tips));
                                    } else {
                                        // 196: camera permission request
                                        PermissionHelper.requestPermission(AlbumActivity.this, Manifest.permission.CAMERA, 196);
                                    }
                                } else {
                                    createCameraFile();
                                }
                            }
                        });
                        sheet.addButtonById(R.string.choose_from_album, 0, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sheet.dismiss();
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                                        !PermissionHelper.hasPermission(AlbumActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                    if (ActivityCompat.shouldShowRequestPermissionRationale(AlbumActivity.this,
                                            Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                        PermissionHelper.showSettingsDialog(AlbumActivity.this, getString(R.string.storage_permission_tips));
                                    } else {
                                        // 194: storage permission request
                                        PermissionHelper.requestPermission(AlbumActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, 194);
                                    }
                                } else {
                                    PhotoPickerActivity.start(AlbumActivity.this, 1, 1);
                                }
                            }
                        });
                        sheet.show();
                    } else {
                        final PhotoSampleDialog sampleDialog = new PhotoSampleDialog(AlbumActivity.this);
                        sampleDialog.setSampleAndTips(R.drawable.img_guide_album_sample, R.string.label_guide_album_sample);
                        sampleDialog.setSkipAnimation(true);
                        sampleDialog.setUploadListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                sampleDialog.dismiss();
                                final ActionSheetDialog sheet = new ActionSheetDialog(AlbumActivity.this);
                                sheet.addButtonById(R.string.take_photo, 0, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        sheet.dismiss();
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                                                !PermissionHelper.hasPermission(AlbumActivity.this, Manifest.permission.CAMERA)) {
                                            if (ActivityCompat.shouldShowRequestPermissionRationale(AlbumActivity.this,
                                                    Manifest.permission.CAMERA)) {
                                                PermissionHelper.showSettingsDialog(AlbumActivity.this, getString(R.string.camera_permission_tips));
                                            } else {
                                                PermissionHelper.requestPermission(AlbumActivity.this, Manifest.permission.CAMERA, 196);
                                            }
                                        } else {
                                            createCameraFile();
                                        }
                                    }
                                });
                                sheet.addButtonById(R.string.choose_from_album, 0, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        sheet.dismiss();
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                                                !PermissionHelper.hasPermission(AlbumActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                            if (ActivityCompat.shouldShowRequestPermissionRationale(AlbumActivity.this,
                                                    Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                                PermissionHelper.showSettingsDialog(AlbumActivity.this, getString(R.string.storage_permission_tips));
                                            } else {
                                                PermissionHelper.requestPermission(AlbumActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, 194);
                                            }
                                        } else {
                                            PhotoPickerActivity.start(AlbumActivity.this, 1, 1);
                                        }
                                    }
                                });
                                sheet.show();
                                // Set only after the user goes on from the sample, so dismissing
                                // the sample another way shows it again next time.
                                hasSeenGuide = true;
                            }
                        });
                        sampleDialog.show();
                    }
                }
            }
        });
        uploadService.setListener(uploadListener);
        // Registered before `loadGuideBg` so the loading and result callbacks are not missed.
        GuideBgPresenter.getInstance().addListener(photoListListener);
        DeleteGuideBgPresenter.getInstance().addListener(deleteCallback);
        // Its result reaches `photoListListener.showGuideBg`, which fills the grid.
        GuideBgPresenter.getInstance().loadGuideBg();
    }

    @Override
    protected View.OnClickListener createBackClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishWithResult();
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed through `finishWithResult`; every other key returns false.
        switch (keyCode) {
            default:
                break;
            case KeyEvent.KEYCODE_BACK:
                finishWithResult();
                return true;
        }
        return false;
    }

    private void finishWithResult() {
        Intent temp = new Intent();
        // Reports the photo count to the caller under "value"; the add tile is never counted
        // because `photoItems` never holds it.
        temp.putExtra("value", photoItems.size());
        setResult(RESULT_OK, temp);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenters and the API are singletons, so leaving these listeners registered would
        // keep calling into a destroyed activity.
        GuideBgPresenter.getInstance().removeListener(photoListListener);
        DeleteGuideBgPresenter.getInstance().removeListener(deleteCallback);
        if (uploadCallback != null) {
            GuideBgApi.getInstance().removeListener(uploadCallback);
        }
    }

    /**
     * Set when the camera starts, and read when the capture result arrives to get the photo's
     * path.
     */
    private File cameraFile;

    final void createCameraFile() {
        cameraFile = PhotoCaptureHelper.startCameraCapture(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the capture file across recreation, since the camera activity can outlast this
        // instance.
        PhotoCaptureHelper.saveCaptureFile(outState, cameraFile);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        cameraFile = PhotoCaptureHelper.restoreCaptureFile(savedInstanceState);
    }

    @OnClick(R.id.activity_album_del_btn)
    public void onDelBtnClick(View v) {
        // Sends the stored paths, not the positions; with nothing selected it shows a hint dialog
        // instead.
        if (selectedPhotos.size() > 0) {
            List<String> list = new ArrayList<>();
            list.addAll(selectedPhotos.values());
            DeleteGuideBgPresenter.getInstance().deleteGuideBg(list);
        } else {
            DialogUtils.showMessageDialog(getString(R.string.tips), "请选择照片").show();
        }
    }

    /**
     * Replaces both lists from photos. Null or empty input empties them. When extra is
     * true, an add tile with an empty name is appended to displayItems only, so photoItems never
     * holds it.
     */
    public final void showPhotos(List<String> photos, boolean extra) {
        displayItems.clear();
        photoItems.clear();
        if (photos != null && photos.size() > 0) {
            for (String p : photos) {
                Category category = new Category(Category.Kind.TYPE_PRIMARY, p);
                displayItems.add(category);
                photoItems.add(category);
            }
        }
        if (extra) {
            Category category = new Category(Category.Kind.TYPE_SECONDARY, "");
            displayItems.add(category);
        }
        photoAdapter.replaceItems(displayItems);
    }

    /**
     * Returns a new list of names in list order; null or empty input gives an empty list.
     */
    private static List<String> extractPhotoPaths(List<Category> photos) {
        List<String> temp = new ArrayList<>();
        if (photos != null && photos.size() > 0) {
            for (Category category : photos) {
                temp.add(category.getName());
            }
        }
        return temp;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array, which comes back when the request is interrupted, is ignored;
        // only the first entry is checked because each request asks for one permission.
        if (grantResults.length > 0) {
            switch (requestCode) {
                case 196:
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        createCameraFile();
                    }
                    break;
                case 194:
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        PhotoPickerActivity.start(this, 1, 1);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled, and only the crop and camera codes set a path; any
        // other code leaves `uri` empty, so nothing is uploaded. The superclass still receives
        // every result.
        if (resultCode == RESULT_OK) {
            String uri = "";
            switch (requestCode) {
                // 181: cropped image result
                case 181:
                    uri = data.getStringExtra("image_crop_url");
                    break;
                // 167: camera capture result
                case 167:
                    uri = cameraFile.getAbsolutePath();
                    break;
                default:
                    break;
            }
            if (!TextUtils.isEmpty(uri)) {
                updateLoadingText("正在上传照片");
                showLoadingDialog();
                // 上传图片
                uploadService.startUpload(UploadTaskFactory.create(uri, 3));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
