/*
 * Creates or edits a car with model, year, seat and baggage counts and three photos (group, outer
 * and inner), then saves it and returns the saved car to the caller. A positive id in the "value"
 * extra triggers a detail load that fills the form; otherwise the form starts empty. Each photo
 * slot sets photoType before the photo dialog opens. The camera or crop result comes back through
 * onActivityResult and is uploaded, and uploadCallback stores the URL in the image that matches
 * photoType. The left title action validates the form, builds the Car and hands it to a CarSaver,
 * whose callback finishes the screen with the result.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.android.pig.travel.R;
import com.android.pig.travel.module.PickerIntItem;
import com.android.pig.travel.photopicker.PhotoPickerActivity;
import com.android.pig.travel.request.CarDetailRequester;
import com.android.pig.travel.request.CarSaver;
import com.android.pig.travel.auth.callback.CarDetailCallback;
import com.android.pig.travel.auth.callback.CarListener;
import com.android.pig.travel.upload.UploadDispatcher;
import com.android.pig.travel.upload.UploadTask;
import com.android.pig.travel.upload.UploadTaskFactory;
import com.android.pig.travel.upload.UploaderFactory;
import com.android.pig.travel.upload.listener.UploadListener;
import com.android.pig.travel.util.PhotoCaptureHelper;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.view.CommonListItem;
import com.android.pig.travel.view.CommonNumberView;
import com.android.pig.travel.view.TitleEditText;
import com.android.pig.travel.view.UploadImageView;
import com.bigkoo.pickerview.OptionsPickerView;
import com.obririx.api.business.protobuf.Car;
import com.obririx.api.business.protobuf.CarImage;
import com.obririx.api.business.protobuf.CarImageType;
import com.obririx.api.business.protobuf.Cmd;
import com.squareup.wire.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CarManagerActivity extends PhotoPermissionActivity implements View.OnClickListener {
    //车辆照片类型
    private int photoType = 1;
    private File cameraFile;
    Car car;
    TitleEditText titleEdit;
    /**
     * Each slot starts with its image type set and no URL; the save check treats a missing URL as
     * not uploaded, and an upload or a loaded image replaces the whole object.
     */
    CarImage groupImage = new CarImage.Builder().imageType(CarImageType.TOGETHER_IMG).build();
    CarImage outerImage = new CarImage.Builder().imageType(CarImageType.OUTER_IMG).build();
    CarImage innerImage = new CarImage.Builder().imageType(CarImageType.INNER_IMG).build();
    CommonListItem yearItem;
    /**
     * 0 means no year has been chosen yet; saving is refused while it stays 0.
     */
    int selectedYear;
    CommonNumberView seatNumberView;
    CommonNumberView packageNumberView;
    UploadImageView groupPhotoView;
    UploadImageView outerPhotoView;
    UploadImageView innerPhotoView;
    private OptionsPickerView yearPicker;
    /**
     * Indexed the same way as the picker, so a selected index maps straight to a year.
     */
    List<PickerIntItem> yearOptions;
    /** The callbacks of the running requests; their requesters hold callbacks weakly, so the screen keeps them. */
    private CarListener saveCallback;
    private CarDetailCallback loadCallback;

    private UploadListener uploadCallback = new UploadListener() {
        @Override
        public void onUploadStart() {
        }

        @Override
        public void onSuccess(UploadTask task) {
            // The dialog was opened in onActivityResult before the upload started, so both
            // outcomes close it.
            hideLoadingDialog();

            // photoType 1 and 2 select group and outer; any other value, normally 3, lands on
            // inner. The builder keeps the image type and adds URL, width and height.
            if (photoType == 1) {
                groupImage = groupImage.newBuilder().url(task.getUrl()).width(task.getWidth()).height(task.getHeight()).build();
                groupPhotoView.setImage(task.getUrl());
            } else if (photoType == 2) {
                outerImage = outerImage.newBuilder().url(task.getUrl()).width(task.getWidth()).height(task.getHeight()).build();
                outerPhotoView.setImage(task.getUrl());
            } else {
                innerImage = innerImage.newBuilder().url(task.getUrl()).width(task.getWidth()).height(task.getHeight()).build();
                innerPhotoView.setImage(task.getUrl());
            }
        }

        @Override
        public void onFailure(String errorMsg) {
            hideLoadingDialog();
            ToastUtils.showAppToast(errorMsg);
        }
    };

    /**
     * Created along with the field, but its listener is attached only in initViews.
     */
    private UploadDispatcher uploader = UploaderFactory.create();

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_car_manager;
    }

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // Set before any upload can start, since uploads begin only from onActivityResult, so
        // every result reaches uploadCallback.
        uploader.setListener(uploadCallback);

        titleEdit = findViewById(R.id.car_name_view);
        yearItem = findViewById(R.id.car_year_view);
        seatNumberView = findViewById(R.id.car_seat_number_view);
        packageNumberView = findViewById(R.id.car_package_view);
        groupPhotoView = findViewById(R.id.group_photo_view);
        outerPhotoView = findViewById(R.id.outer_photo_view);
        innerPhotoView = findViewById(R.id.inner_photo_view);

        groupPhotoView.setOnClickListener(this);
        outerPhotoView.setOnClickListener(this);
        innerPhotoView.setOnClickListener(this);
        yearItem.setOnClickListener(this);

        setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in the order model, year, photos; the first failure shows a toast
                // and aborts the save.
                String model = titleEdit.getTitle();
                if (TextUtils.isEmpty(model)) {
                    ToastUtils.showAppToast("请填写车辆型号");
                    return;
                }
                if (selectedYear == 0) {
                    ToastUtils.showAppToast("请填写车辆年份");
                    return;
                }

                if (TextUtils.isEmpty(groupImage.url) || TextUtils.isEmpty(outerImage.url) || TextUtils.isEmpty(innerImage.url)) {
                    ToastUtils.showAppToast("请上传车辆照片");
                    return;
                }

                List<CarImage> images = new ArrayList<>();
                images.add(groupImage);
                images.add(outerImage);
                images.add(innerImage);

                // An existing car keeps its id and other fields through newBuilder; a new one is
                // built with id 0, which onCarSaved replaces with the id from the save response.
                if (car != null) {
                    car = car.newBuilder().model(model).year(selectedYear).seats(seatNumberView.getNumber()).baggages(packageNumberView.getNumber()).images(images).build();
                } else {
                    car = new Car(0, model, selectedYear, seatNumberView.getNumber(), packageNumberView.getNumber(), images);
                }

                // Captured so that the callback builds its result from exactly the car that was
                // sent, even if car is reassigned later.
                final Car carToSave = car;

                final CarSaver saver = new CarSaver();

                // Assigned to saveCallback as the field note describes; success and error both
                // detach it from the saver.
                saver.addListener(saveCallback = new CarListener() {
                    @Override
                    public void onRequestStart(Cmd processingCmd, Message requestBody) {
                        showLoadingDialogWithText("正在保存");
                    }

                    @Override
                    public void onCarSaved(Car car) {
                        hideLoadingDialog();
                        saver.removeListener(this);

                        Intent intent = new Intent();
                        // The result is the sent car carrying the id from the response, so a new
                        // car comes back with its assigned id rather than 0; CarListActivity reads
                        // a Car from this same "value" key.
                        intent.putExtra("value", carToSave.newBuilder().id(car.id).build());
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        hideLoadingDialog();
                        ToastUtils.showAppToast(errorMsg);
                        saver.removeListener(this);
                    }

                });
                saver.saveCar(carToSave);
            }
        });

        List<PickerIntItem> years = new ArrayList<>();
        // Offers the current year and the 30 years before it, 31 options with the newest first:
        // with current year Y, index 0 is Y and index 30 is Y-30.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 0; i <= 30; i++) {
            years.add(new PickerIntItem(year - i));
        }
        yearOptions = years;

        yearPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                // options1 indexes yearOptions; the other two picker columns go unused because
                // only one list is set.
                selectedYear = yearOptions.get(options1).getValue();
                yearItem.setContent(String.valueOf(selectedYear));
            }
        }).build();

        yearPicker.setPicker(yearOptions);


        // Id 0, which is also the default when the extra is absent, skips loading and leaves the
        // form set up for a new car.
        int carId = getIntent().getIntExtra("value", 0);

        if (carId > 0) {
            final CarDetailRequester requester = new CarDetailRequester();
            requester.addListener(loadCallback = new CarDetailCallback() {
                @Override
                public void onRequestStart(Cmd processingCmd, Message requestBody) {
                    showLoadingView();
                }

                @Override
                public void onCarDetailLoaded(Car result) {
                    hideLoadingView();
                    requester.removeListener(this);

                    // Assigned even when null; in that case the form stays empty and a later save
                    // creates a new car with id 0.
                    car = result;

                    if (result != null) {
                        titleEdit.setTitle(result.model);

                        // A missing year, seat count or baggage count falls back to empty text or
                        // 0, so a car without a year must be given one before it can be saved.
                        String yearStr = result.year != null ? String.valueOf(result.year) : "";
                        selectedYear = result.year != null ? result.year.intValue() : 0;
                        yearItem.setContent(yearStr);

                        int seats = result.seats != null ? result.seats.intValue() : 0;
                        int baggages = result.baggages != null ? result.baggages.intValue() : 0;
                        seatNumberView.setNumber(seats);
                        packageNumberView.setNumber(baggages);

                        if (result.images != null) {
                            // Images are routed by type, not by position; unknown types are
                            // ignored, and when a type repeats the last one wins.
                            for (CarImage image : result.images) {

                                if (image.imageType == CarImageType.TOGETHER_IMG) {
                                    groupImage = image;
                                    groupPhotoView.setImage(groupImage.url);
                                } else if (image.imageType == CarImageType.INNER_IMG) {
                                    innerImage = image;
                                    innerPhotoView.setImage(innerImage.url);
                                } else if (image.imageType == CarImageType.OUTER_IMG) {
                                    outerImage = image;
                                    outerPhotoView.setImage(outerImage.url);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    hideLoadingView();
                    ToastUtils.showAppToast(errorMsg);
                    requester.removeListener(this);
                }
            });

            requester.getCarDetail(carId);
        }
    }

    @Override
    protected final void initCameraFile() {
        // Keeps the file that the capture helper returns; case 167 in onActivityResult uploads
        // from it.
        cameraFile = PhotoCaptureHelper.startCameraCapture(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The capture file is saved with instance state and restored in onRestoreInstanceState, so
        // it is still known if the screen is recreated while the camera is open.
        PhotoCaptureHelper.saveCaptureFile(outState, cameraFile);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        cameraFile = PhotoCaptureHelper.restoreCaptureFile(savedInstanceState);
    }

    @Override
    protected final void openPhotoPicker() {
        PhotoPickerActivity.start(this, 1, 1);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.car_year_view:
                yearPicker.show();
                break;
            case R.id.group_photo_view:
                // photoType must be set before showPhotoDialog, because the later upload result is
                // routed by it.
                photoType = 1;
                showPhotoDialog();
                break;

            case R.id.outer_photo_view:
                photoType = 2;
                showPhotoDialog();
                break;

            case R.id.inner_photo_view:
                photoType = 3;
                showPhotoDialog();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // dir stays null for other request codes, and an empty path skips the upload without
            // showing the dialog.
            String dir = null;

            switch (requestCode) {
                // Code 167 uploads the file that initCameraFile stored in cameraFile. Code 181
                // uploads the path in "image_crop_url".
                case 167:
                    dir = cameraFile.getAbsolutePath();
                    break;


                case 181:
                    dir = data.getStringExtra("image_crop_url");
                    break;

                default:
                    break;
            }

            if (!TextUtils.isEmpty(dir)) {
                showLoadingDialogWithText(getResources().getString(R.string.uploading_photo));
                // Results go to uploadCallback, which was set in initViews and hides this dialog
                // on success or failure.
                uploader.startUpload(UploadTaskFactory.create(dir, 9));
            }
        }

        // super still receives every result, including the ones handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
