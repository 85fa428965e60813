/*
 * Edits an album of at most 10 photos, whose paths or URLs arrive in the "image_list" extra and
 * are returned under the same key. The photos are shown in a 4-column grid wrapped in a
 * LoadMoreAdapter. Its footer acts as an "add" item and is shown only while the album holds fewer
 * than 10 photos and edit mode is off. Tapping "add" opens the photo dialog; picker or camera
 * results are uploaded, and each uploaded URL is appended to the album. In edit mode, taps toggle
 * selection and the delete button removes the selected photos. Both the toolbar back action and
 * the hardware back key return the list with RESULT_OK.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.recyclerview.AlbumAdapter;
import com.android.pig.travel.adapter.recyclerview.GridItemDecoration;
import com.android.pig.travel.adapter.recyclerview.RecyclerItemTouchListener;
import com.android.pig.travel.module.Category;
import com.android.pig.travel.photopicker.PhotoPickerActivity;
import com.android.pig.travel.upload.UploadDispatcher;
import com.android.pig.travel.upload.UploadTask;
import com.android.pig.travel.upload.UploadTaskFactory;
import com.android.pig.travel.upload.UploaderFactory;
import com.android.pig.travel.upload.listener.UploadListener;
import com.android.pig.travel.util.ListUtils;
import com.android.pig.travel.util.PhotoCaptureHelper;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.ToastUtils;
import com.colin.library.loadmore.LoadMoreAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册界面
 * 上传图片
 * 10张图片
 */
public class MemberAlbumActivity extends PhotoPermissionActivity {

    View delLayout;

    AlbumAdapter adapter;
    LoadMoreAdapter loadMoreAdapter;
    View addItemView;

    // all photos
    List<Category> photos = new ArrayList<>();
    /**
     * Selected photos keyed by adapter position at tap time. Positions match photo indexes because
     * the footer is removed while edit mode is on.
     */
    SparseArray<Category> selectedPhotos = new SparseArray<>();
    boolean editMode = false;

    // 上传器
    private UploadDispatcher uploader = UploaderFactory.create();
    private File cameraImageFile;

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        RecyclerView photoGridView = findViewById(R.id.photo_list);

        // Four columns; the footer add item occupies one cell because full-span footers are
        // disabled below.
        photoGridView.setLayoutManager(new GridLayoutManager(this, 4));
        photoGridView.addItemDecoration(new GridItemDecoration());

        adapter = new AlbumAdapter(MemberAlbumActivity.this);
        loadMoreAdapter = new LoadMoreAdapter(adapter);
        loadMoreAdapter.disableFullSpan();
        photoGridView.setAdapter(loadMoreAdapter);

        photoGridView.addOnItemTouchListener(new RecyclerItemTouchListener(photoGridView) {
            @Override public void onItemClick(RecyclerView.ViewHolder vh) {
                int position = vh.getAdapterPosition();
                if (editMode) {
                    // Selection state lives both in the map and on each Category, and the two are
                    // flipped together so the adapter can render the flag.
                    boolean selected = selectedPhotos.get(position) != null;
                    photos.get(position).setSelected(!selected);
                    if (selected) {
                        selectedPhotos.remove(position);
                    } else {
                        selectedPhotos.put(position, photos.get(position));
                    }
                    adapter.replaceAll(photos);
                } else {

                    // A position past the last photo can only be the footer add item, e.g. with 3
                    // photos the footer sits at position 3.
                    if (position >= photos.size()) {
                        if (photos.size() < 10) {
                            showPhotoDialog();
                        } else {
                            // The limit of 10 is passed as the format argument of the message.
                            ToastUtils.showToast(MemberAlbumActivity.this, getResources().getString(R.string.label_too_many_photo, 10));
                        }
                    } else {
                        // Preview receives every photo's name plus the tapped index, so it opens
                        // on that photo.
                        RouterUtils.openPhotoPreview(getPhotoPaths(photos), position);
                    }
                }
            }
        });
        addItemView = LayoutInflater.from(this).inflate(R.layout.album_recycler_view_add_item_layout, photoGridView, false);

        ArrayList<String> list = getIntent().getStringArrayListExtra("image_list");
        if (!ListUtils.isListEmpty(list)) {
            for (String t : list) {
                Category d = new Category(Category.Kind.TYPE_PRIMARY, t);
                photos.add(d);
            }
            adapter.replaceAll(photos);
            // Incoming lists of 10 or more get no add footer, e.g. 10 paths give a grid with no
            // add cell.
            if (list.size() < 10) {
                loadMoreAdapter.addFooterView(addItemView);
            }
        } else {
            loadMoreAdapter.addFooterView(addItemView);
        }

        // 右侧编辑按钮
        setRightTextRes(R.string.edit);
        // The left click listener toggles edit mode; updateEditButton swaps the right-side text
        // between edit and cancel to match.
        setLeftClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (editMode) {
                    delLayout.setVisibility(View.GONE);
                    // Records whether any selection flag was cleared, so the adapter is refreshed
                    // only when something visible changed.
                    boolean update = false;
                    for (int i = 0; i < photos.size(); i++) {
                        Category dict = photos.get(i);
                        if (dict.isSelected()) {
                            dict.setSelected(false);
                            update = true;
                        }
                    }
                    editMode = false;
                    updateEditButton();

                    if (update) {
                        adapter.replaceAll(photos);
                    }
                    selectedPhotos.clear();
                    if (photos.size() < 10) {
                        loadMoreAdapter.addFooterView(addItemView);
                    }
                } else {
                    editMode = true;
                    delLayout.setVisibility(View.VISIBLE);
                    updateEditButton();
                    selectedPhotos.clear();
                    // Removing the footer keeps every tapped position inside the photo list while
                    // selecting.
                    loadMoreAdapter.removeFooterView(addItemView);
                }
            }
        });
        // Assigned after the toggle listener is created; that is fine because the listener reads
        // the field only when clicked.
        delLayout = findViewById(R.id.del_layout);
        findViewById(R.id.album_del_btn).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                deleteSelectedPhotos();
                delLayout.setVisibility(View.GONE);
            }
        });
    }


    @Override protected void onDestroy() {
        super.onDestroy();
    }

    private void deleteSelectedPhotos() {
        if (selectedPhotos.size() > 0) {
            // Photos are removed by object, not by index, so earlier removals do not shift the
            // items still to be removed.
            for (int i = 0; i < selectedPhotos.size(); i++) {
                int key = selectedPhotos.keyAt(i);
                Category photo = selectedPhotos.get(key);
                photos.remove(photo);
            }
            adapter.replaceAll(photos);
            selectedPhotos.clear();
            editMode = false;
            updateEditButton();
            // Deleting drops the album below the limit again, so the add footer returns.
            if (photos.size() < 10) {
                loadMoreAdapter.addFooterView(addItemView);
            }
        }
    }

    @Override
    protected final View.OnClickListener createBackClickListener() {
        return new View.OnClickListener() {
            @Override public void onClick(View view) {
                returnResult();
            }
        };
    }

    final void updateEditButton() {
        if (editMode) {
            setRightTextRes(R.string.cancel);
        } else {
            setRightTextRes(R.string.edit);
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_member_album;
    }

    /**
     * Returns an empty list for null or empty input; each entry is the Category name, which holds
     * either an original path or an uploaded URL.
     */
    private static ArrayList<String> getPhotoPaths(List<Category> items) {
        ArrayList<String> paths = new ArrayList<>();
        if (items != null && items.size() > 0) {
            for (Category d : items) {
                paths.add(d.getName());
            }
        }
        return paths;
    }

    @Override protected final void openPhotoPicker() {
        // Caps the picker at the remaining capacity, e.g. 7 photos allow 3 more.
        PhotoPickerActivity.start(MemberAlbumActivity.this, 0, 10 - photos.size());
    }

    @Override protected final void initCameraFile() {
        cameraImageFile = PhotoCaptureHelper.startCameraCapture(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 181: {
                    List<String> paths = data.getStringArrayListExtra("image_pick_url_array");
                    uploadPhotos(paths);
                } break;
                case 167: {
                    // Relies on cameraImageFile, which survives activity recreation through the
                    // saved instance state.
                    String path = cameraImageFile.getAbsolutePath();
                    ArrayList<String> paths = new ArrayList<>();
                    paths.add(path);
                    uploadPhotos(paths);
                } break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void uploadPhotos(final List<String> paths) {
        // Null or empty input returns before the loading dialog is shown.
        if (paths == null || paths.size() == 0) return;

        showLoadingDialogWithText(getResources().getString(R.string.uploading_photo));
        // Counts successful uploads; the loading dialog closes only when every path has succeeded,
        // while any failure closes it at once.
        final List<String> uploadedUrls = new ArrayList<>();
        UploadListener listener = new UploadListener() {

            @Override public final void onSuccess(UploadTask task) {
                hideError();
                uploadedUrls.add(task.getUrl());

                Category category = new Category(Category.Kind.TYPE_PRIMARY, task.getUrl());
                photos.add(category);
                adapter.replaceAll(photos);

                // For example, with 3 paths the third success hides the dialog, and if the album
                // has then reached 10, the add footer is removed.
                if (uploadedUrls.size() == paths.size()) {
                    hideLoadingDialog();
                    if (photos.size() >= 10) {
                        loadMoreAdapter.removeFooterView(addItemView);
                    }
                }
            }

            @Override public final void onUploadStart() {

            }

            @Override public final void onFailure(String error) {
                hideLoadingDialog();
                ToastUtils.showToast(MemberAlbumActivity.this, error);
            }
        };
        // The dispatcher holds one listener, so each batch replaces the listener of the previous
        // batch.
        uploader.setListener(listener);
        for (String path : paths) {
            uploader.startUpload(UploadTaskFactory.create(path, 7));
        }
    }

    private void returnResult() {
        Intent data = new Intent();
        // Returns the current list whether or not anything changed, so callers always receive
        // RESULT_OK with the album.
        data.putStringArrayListExtra("image_list", getPhotoPaths(photos));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so it returns the album rather than cancelling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnResult();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending camera file across recreation, so the camera result can still find the
        // captured image.
        PhotoCaptureHelper.saveCaptureFile(outState, cameraImageFile);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        cameraImageFile = PhotoCaptureHelper.restoreCaptureFile(savedInstanceState);
    }
}
