/*
 * A photo picker screen that shows device images in a grid with a folder switcher, then returns
 * the chosen paths to the launching screen. All shared state lives in the PhotoSelection
 * singleton: start sets the mode and limit before launch, the grid adapter reports taps back
 * through onPhotoSelected and onPhotoDeselected, and onDestroy resets it. The two loader callbacks
 * are attached in initViews and deliver cursors to onCursorLoaded and onFolderCursorLoaded. In
 * mode 0 a tap opens a preview and the left button submits the selection. In mode 1 a tap either
 * returns one path under "image_crop_url" or goes through CropImage first, with the cropped path
 * returned under the same key.
 */
package com.android.pig.travel.photopicker;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.activity.ToolbarActivity;
import com.android.pig.travel.photopicker.loader.AlbumMediaCallbacks;
import com.android.pig.travel.photopicker.loader.AllMediaCallbacks;
import com.android.pig.travel.util.DialogUtils;
import com.android.pig.travel.util.ToastUtils;
import com.imagecropper.CropImage;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择列表
 */
public class PhotoPickerActivity extends ToolbarActivity implements AllMediaCallbacks.MediaCursorListener,
        AlbumMediaCallbacks.AlbumCursorListener, PhotoGridAdapter.PhotoSelectListener {
    private GridView gridView;
    /**
     * Null until the first non-empty folder cursor inflates it.
     */
    private ViewStub folderStub;
    /**
     * Stays null until a non-empty folder list arrives, so every use checks for null first.
     */
    private FrameLayout folderLayout;

    TextView folderName;
    private TextView countText;
    /**
     * Created with the activity, attached in initViews and released in onDestroy.
     */
    final AllMediaCallbacks pickerController = new AllMediaCallbacks();
    final AlbumMediaCallbacks previewController = new AlbumMediaCallbacks();
    PhotoGridAdapter adapter;
    PickerMode photoRouter;

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The mode must already be stored in PhotoSelection, as start does before launching,
        // because the router, the title and the button text below all follow from it.
        photoRouter = PickerModes.forMode(PhotoSelection.getInstance().getSelectMode());
        gridView = findViewById(R.id.photo_gridview);
        folderName = findViewById(R.id.floder_name);
        countText = findViewById(R.id.photo_num);
        //初始化适配器
        adapter = new PhotoGridAdapter(this);
        adapter.setListener(this);
        gridView.setAdapter(adapter);
        countText.setText(photoRouter.getPreviewTitle(this));
        setRightText(photoRouter.getButtonText());
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle args = new Bundle();
                // The paths are collected in adapter order, so the tapped position indexes both
                // the grid and imgUrls.
                List<PhotoItem> photoItemList =adapter.getItems();
                ArrayList<String> imgUrls = new ArrayList<>();
                for(PhotoItem photoItem : photoItemList){
                    imgUrls.add(photoItem.getPath());
                }
                // Mode 0 hands the whole path list plus the tapped index to the router's preview;
                // a mode outside 0 and 1 makes the tap do nothing.
                if(PhotoSelection.getInstance().getSelectMode() == 0) {
                    args.putStringArrayList("image_preview_url_array", imgUrls);
                    args.putInt("image_pre_url_position",position);
                    photoRouter.preview(PhotoPickerActivity.this,args);
                } else if(PhotoSelection.getInstance().getSelectMode() == 1) {
                    // When marked completed, the photo goes to the cropper at 1280 by 1280;
                    // otherwise its path is returned at once and the picker closes.
                    if(PhotoSelection.getInstance().isCompleted()){
                        CropImage.startCrop(PhotoPickerActivity.this,imgUrls.get(position),PhotoSelection.getInstance().isCompleted(), 1280, 1280);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("image_crop_url", imgUrls.get(position));
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });
        folderName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        countText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With nothing selected, a tips dialog is shown instead of opening an empty
                // preview.
                if(PhotoSelection.getInstance().isEmpty()){
                    DialogUtils.showMessageDialog(getString(R.string.tips),getString(R.string.empty_select_photo_tips),(DialogInterface.OnDismissListener) null).show();
                }else {
                    PhotoPreviewActivity.startForSelection(PhotoPickerActivity.this,PhotoSelection.getInstance().getSelectedPaths(),0);
                }
            }
        });
        //设置左侧按钮点击
        setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left toolbar button submits the current selection through the router.
                photoRouter.submit(PhotoPickerActivity.this,PhotoSelection.getInstance().getSelectedPaths());
            }
        });
        //切换文件夹列表
        folderName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleFolderList();
            }
        });
        //屏蔽触摸事件
        View bottomBar = findViewById(R.id.photo_picker_bottom_tab_bar);
        bottomBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch on the bottom bar, so none reach the grid
                // beneath it.
                return true;
            }
        });
        pickerController.attach(this, this);
        // savedInstanceState is null on a first launch and holds the saved state after recreation.
        pickerController.restoreState(savedInstanceState);
        previewController.attach(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to the screen, so the grid and the commit button pick up any change
        // to the shared selection made while away.
        pickerController.reload();
        adapter.notifyDataSetChanged();
        updateCommitButton();
    }

    final void toggleFolderList() {
        // A tap before any folders have loaded is ignored.
        if (folderLayout == null) return;
        if (folderLayout.isShown()) {
            folderLayout.setVisibility(View.GONE);
        } else {
            folderLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == Activity.RESULT_OK) {
            // Request 183 submits the selection, just as the left button does.
            if (requestCode == 183) {
                photoRouter.submit(this,PhotoSelection.getInstance().getSelectedPaths());
            } else if(requestCode == 100) { //裁剪图片
                // The cropped image's path is returned under the same key as an uncropped pick, so
                // the caller reads a single extra.
                String path = data.getData().getPath();
                Intent intent = new Intent();
                intent.putExtra("image_crop_url", path);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Mode and limit are written before the intent is sent because initViews reads them; callers
     * get the result under request code 181.
     */
    public static void start(Activity activity, int mode,int maxCount) {
        PhotoSelection.getInstance().setSelectMode(mode);
        PhotoSelection.getInstance().setMaxCount(maxCount);
        Intent intent = new Intent();
        intent.setClass(activity,PhotoPickerActivity.class);
        activity.startActivityForResult(intent, 181);
    }

    public static void start(Activity activity) {
        // Mode 1 plus markCompleted means a tapped photo goes to CropImage.startCrop rather than being
        // returned directly.
        PhotoSelection.getInstance().setSelectMode(1);
        // This overload leaves the max count as it was.
        PhotoSelection.getInstance().markCompleted();
        Intent intent = new Intent();
        intent.setClass(activity,PhotoPickerActivity.class);
        activity.startActivityForResult(intent, 181);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_photo_picker;
    }

    @Override
    public final void onCursorLoaded(Cursor data) {
        // Each photo cursor replaces the grid's whole item list.
        adapter.setItems(PhotoItem.fromCursor(data));
    }


    @Override
    public final void onFolderCursorLoaded(Cursor data) {
        // The selection is reset to index 0 to match the first folder, which is loaded by default
        // at the end of this method.
        pickerController.setSelection(0);

        final List<Album> folders = Album.listFromCursor(data);
        if (folders.size() > 0) {

            // The stub is inflated only once, but the click listener and the folder adapter are
            // rebuilt on every folder cursor.
            if (folderStub == null) {
                folderStub = findViewById(R.id.photo_picker_folder_stub);
                folderStub.inflate();
            }

            folderLayout = findViewById(R.id.photo_picker_folder_layout);
            // An empty click listener makes the overlay consume clicks, so taps on it do not fall
            // through to the grid.
            folderLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            // The list starts hidden and is shown by tapping the folder name.
            folderLayout.setVisibility(View.GONE);

            final ListView listView  = findViewById(R.id.photo_picker_folder_listview);
            final FolderAdapter adapter = new FolderAdapter(this, folders);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Tapping the folder that is already chosen just closes the list without
                    // reloading.
                    if (position == pickerController.getSelection()) {
                        toggleFolderList();
                    } else {
                        pickerController.setSelection(position);
                        // This adapter is the local FolderAdapter, which shadows the grid adapter
                        // field.
                        final Album album = adapter.folders.get(position);
                        previewController.loadAlbum(album);
                        adapter.notifyDataSetChanged();
                        folderName.setText(album.getName());
                        toggleFolderList();
                    }
                }
            });

            // By default we select the first folder at load.
            previewController.loadAlbum(folders.get(0));
        }
    }

    @Override
    public final void onPhotoSelected(String path) {
        // Once the limit is reached the path is not added and a toast shows the limit. For
        // example, with a max of 9 and 8 chosen, the ninth is added and the text reads 9 of 9, and
        // the next tap gets the toast.
        if (PhotoSelection.getInstance().canSelectMore()) {
            PhotoSelection.getInstance().addPath(path);
            // The text is set directly here whatever the mode, unlike updateCommitButton, which
            // only changes it in mode 0.
            setRightText(getString(R.string.photo_commit_btn_text,PhotoSelection.getInstance().getSelectedCount(),PhotoSelection.getInstance().getMaxCount()));
        } else {
            ToastUtils.showToast(this,getString(R.string.image_max_selected,PhotoSelection.getInstance().getMaxCount()));
        }
    }

    @Override
    public final void onPhotoDeselected(String path) {
        PhotoSelection.getInstance().removePath(path);
        updateCommitButton();
    }

    private void updateCommitButton() {
        // In mode 1 the button keeps the router's text from initViews.
        if(PhotoSelection.getInstance().getSelectMode() == 0) {
            if (PhotoSelection.getInstance().isEmpty()) {
                setRightText(getString(R.string.done));
            } else {
                setRightText(getString(R.string.photo_commit_btn_text,PhotoSelection.getInstance().getSelectedCount(),PhotoSelection.getInstance().getMaxCount()));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open folder list before it leaves the screen.
        if (folderLayout != null && folderLayout.isShown()) {
            toggleFolderList();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        pickerController.release();
        previewController.release();
        // Clearing the singleton last makes the next launch start with no mode, limit or paths
        // carried over.
        PhotoSelection.getInstance().reset();
    }
}
