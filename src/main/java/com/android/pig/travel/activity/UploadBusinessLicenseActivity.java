/*
 * Lets the user build a list of license images, upload each new one, and save the resulting URL
 * list as one itinerary field. Images come from the camera or a picker; onActivityResult uploads
 * the file, then either appends the returned URL or replaces the one at editingIndex, and pushes
 * the whole imagePaths list to the adapter. Tapping an existing image sets editingIndex to its
 * position and the footer tile sets it to -1, so the mode is fixed before the photo dialog opens.
 * Saving turns imagePaths into JSON, sends it through GuideInfoSaver, and on success returns the
 * JSON to the caller along with the section and item positions.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.recyclerview.BusinessLicenseAdapter;
import com.android.pig.travel.photopicker.PhotoPickerActivity;
import com.android.pig.travel.request.GuideInfoSaver;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.upload.UploadDispatcher;
import com.android.pig.travel.upload.UploadTask;
import com.android.pig.travel.upload.UploaderFactory;
import com.android.pig.travel.upload.UploadTaskFactory;
import com.android.pig.travel.upload.listener.UploadListener;
import com.android.pig.travel.util.JsonUtils;
import com.android.pig.travel.util.PhotoCaptureHelper;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.view.custom.DisplayImageView;
import com.colin.library.loadmore.LoadMoreAdapter;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.ItineraryDataItem;
import com.obririx.api.business.protobuf.ItineraryItem;
import com.squareup.wire.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadBusinessLicenseActivity extends PhotoPermissionActivity {
    /** The running requests' callbacks: their requesters hold callbacks weakly, so they are kept here. */
    private RequestCallback saveCallback;

    private LoadMoreAdapter loadMoreAdapter;
    BusinessLicenseAdapter imageAdapter;
    /**
     * Camera output file created by initCameraFile; it is kept across saved instance state so the
     * camera result can still be read after the activity is recreated.
     */
    private File tempPhotoFile;

    protected ItineraryItem itineraryItem;
    protected int sectionPosition;
    protected int itemPosition;
    /**
     * These values come from extras in initViews; the positions default to 0 and are sent back in
     * the result so the caller can find the edited item.
     */
    int templateId;

    /**
     * Slot the next upload fills: -1 appends, and a list position replaces the image there.
     */
    int editingIndex = -1;

    @Override
    protected final void openPhotoPicker() {
        PhotoPickerActivity.start(this, 1, 1);
    }

    @Override
    protected final void initCameraFile() {
        tempPhotoFile = PhotoCaptureHelper.startCameraCapture(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results skip the upload, but super still receives every result.
        if (resultCode == RESULT_OK) {
            String path = "";
            // For any other request code the path stays empty, so nothing is uploaded.
            switch (requestCode) {
                // The camera result is read from the temp file that initCameraFile created before
                // capture.
                case 167:
                    path = tempPhotoFile.getAbsolutePath();
                    break;
                case 181:
                    path = data.getStringExtra("image_crop_url");
                    break;
            }

            if (!TextUtils.isEmpty(path)) {
                // Captured now so that taps made while the upload runs cannot change which slot
                // gets replaced.
                final int index = editingIndex;
                showLoadingDialogWithText("");
                UploadDispatcher dispatcher = UploaderFactory.create();
                dispatcher.setListener(new UploadListener() {
                    @Override
                    public void onUploadStart() {

                    }

                    @Override
                    public void onSuccess(UploadTask task) {
                        hideLoadingDialog();
                        // Example: with three images and index 1, the old URL at 1 is removed and
                        // the new one is inserted there, so the list keeps three images; with -1
                        // it grows to four.
                        if (index < 0) {
                            imagePaths.add(task.getUrl());
                        } else {
                            imagePaths.remove(index);
                            imagePaths.add(index, task.getUrl());
                        }

                        // The adapter is always given the full list rather than single-item
                        // changes.
                        imageAdapter.replaceAll(imagePaths);
                    }

                    @Override
                    public void onFailure(String error) {
                        hideLoadingDialog();
                        ToastUtils.showToast(UploadBusinessLicenseActivity.this, error);
                    }
                });

                UploadTask task = UploadTaskFactory.create(path, 11);
                dispatcher.startUpload(task);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Holds the uploaded image URLs; the adapter only mirrors this list through replaceAll.
     */
    List<String> imagePaths = new ArrayList<>();

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        itineraryItem = (ItineraryItem) getIntent().getSerializableExtra("value");
        sectionPosition = getIntent().getIntExtra("section_position", 0);
        itemPosition = getIntent().getIntExtra("item_position", 0);
        templateId = getIntent().getIntExtra("template_id", 0);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        imageAdapter = new BusinessLicenseAdapter(this);
        // Wrapping the image adapter in LoadMoreAdapter provides the footer support used for the
        // add-image tile below.
        loadMoreAdapter = new LoadMoreAdapter(imageAdapter);
        recyclerView.setAdapter(loadMoreAdapter);
        imageAdapter.setListener(new BusinessLicenseAdapter.OnLicenseActionListener() {
            @Override
            public void onPreview(int position) {
                // Remembering the tapped position makes the next upload replace that image instead
                // of appending.
                editingIndex = position;
                showPhotoDialog();
            }

            @Override
            public void onDelete(int position) {
                imagePaths.remove(position);
                imageAdapter.replaceAll(imagePaths);
            }
        });

        // The footer tile reuses the item layout with its delete button hidden, and its upload
        // click switches to append mode.
        View view = LayoutInflater.from(this).inflate(R.layout.item_business_license, recyclerView, false);
        ((DisplayImageView) view.findViewById(R.id.display_image_view)).setUploadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editingIndex = -1;
                showPhotoDialog();
            }
        });
        view.findViewById(R.id.btn_delete).setVisibility(View.GONE);
        loadMoreAdapter.addFooterView(view);

        setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no images, saving does nothing and the screen stays open.
                if (imagePaths.size() == 0) {
                    return;
                }

                final String imagePath = JsonUtils.toJson(imagePaths);
                GuideInfoSaver saver = new GuideInfoSaver();
                // The saved item keeps the original id and disabled flag; its value is the JSON
                // array of URLs, with a fixed status text.
                ItineraryDataItem dataItem = new ItineraryDataItem(itineraryItem.id, imagePath, "已上传", itineraryItem.disabled);
                List<ItineraryDataItem> list = new ArrayList<>();
                list.add(dataItem);
                final String text = "已上传";
                saver.addListener(saveCallback = new RequestCallback() {
                    @Override
                    public void onSuccess() {
                        hideLoadingDialog();
                        Intent data = new Intent();
                        data.putExtra("value", imagePath);
                        data.putExtra("section_position", sectionPosition);
                        data.putExtra("item_position", itemPosition);
                        data.putExtra("text", text);
                        // The result carries the JSON, both positions and the status text, and
                        // then the screen closes.
                        setResult(RESULT_OK, data);
                        finish();
                    }

                    @Override
                    public void onRequestStart(Cmd cmd, Message message) {
                        showLoadingDialogWithText("");
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoadingDialog();
                        ToastUtils.showAppToast(msg);
                    }
                });
                saver.saveGuideInfo(templateId, list);
            }
        });

        // The existing value is parsed as a JSON string list to fill the screen; a null or empty
        // list leaves it empty, and any exception is only logged.
        try {
            List<String> list = JsonUtils.parseStringList(itineraryItem.value);
            if (list != null && list.size() > 0) {
                imagePaths.addAll(list);
                imageAdapter.replaceAll(imagePaths);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_business_license;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the camera file so it survives recreation of the activity between capture and
        // result.
        PhotoCaptureHelper.saveCaptureFile(outState, tempPhotoFile);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Brings back the camera file so a result that arrives after recreation can still find the
        // photo.
        tempPhotoFile = PhotoCaptureHelper.restoreCaptureFile(savedInstanceState);
    }
}
