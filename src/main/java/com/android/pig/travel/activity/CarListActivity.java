/*
 * Lists the user's cars so one can be picked, and returns the chosen car's id and label to the
 * caller with the section and item positions it was opened with. The base list screen gets the
 * requester, callback and adapter from createPresenter, createModel and createAdapter. loadData
 * asks the requester for the list, and the callback toggles the loading view, then fills the
 * adapter or shows an error page. Editing or adding a car opens the car manager; its result either
 * finishes this screen with the new car or reloads the list.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.recyclerview.BaseListAdapter;
import com.android.pig.travel.adapter.recyclerview.CarAdapter;
import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.BaseView;
import com.android.pig.travel.request.CarListRequester;
import com.android.pig.travel.auth.callback.CarListCallback;
import com.android.pig.travel.util.Navigator;
import com.obririx.api.business.protobuf.Car;
import com.obririx.api.business.protobuf.CarListResponse;
import com.obririx.api.business.protobuf.Cmd;
import com.squareup.wire.Message;

public class CarListActivity extends BaseServiceListActivity {
    private CarListRequester carPresenter;
    private CarAdapter carAdapter;
    private CarListCallback listCallback;
    private int sectionPosition;
    private int itemPosition;
    /**
     * True only while an add started from the footer is under way; an edit clears it, so a car
     * coming back from editing reloads the list instead of being picked.
     */
    private boolean selectPending;

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        // Both positions default to 0 and are only echoed back in returnCarResult.
        sectionPosition = getIntent().getIntExtra("section_position", 0);
        itemPosition = getIntent().getIntExtra("item_position", 0);
        super.initViews(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected final int getHeaderTextResId() {
        return R.string.add_car_tips;
    }

    @Override
    protected final int getFooterButtonTextResId() {
        return R.string.label_add_car;
    }

    @Override
    protected final BaseListAdapter createAdapter() {
        carAdapter = new CarAdapter(this);
        carAdapter.setListener(new CarAdapter.OnCarActionListener() {
            @Override
            public final void onCarEdit(Car car) {
                selectPending = false;
                Navigator.openCarManager(CarListActivity.this, car.id.intValue());
            }

            @Override
            public final void onCarClick(Car car) {
                returnCarResult(car);
            }
        });
        return carAdapter;
    }

    @Override
    protected final void loadData() {
        // carPresenter is set only in createPresenter, so loading and the reload in
        // onActivityResult depend on that having run first.
        carPresenter.getCarList();
    }

    @Override
    protected final BaseHandler createPresenter() {
        carPresenter = new CarListRequester();
        return carPresenter;
    }

    @Override
    protected final BaseView createModel() {
        listCallback = new CarListCallback() {
            @Override
            public final void onCarListLoaded(CarListResponse result) {
                hideLoadingView();
                carAdapter.replaceAll(result.cars);
            }

            @Override
            public final void onRequestStart(Cmd processingCmd, Message requestBody) {
                showLoadingView();
            }

            @Override
            public final void onError(int errorCode, String errorMessage) {
                hideLoadingView();
                showErrorPage(errorCode, errorMessage);
            }
        };
        return listCallback;
    }

    @Override
    protected final int getTitleResId() {
        return R.string.activity_car_list_title;
    }

    @Override
    protected final void onFooterButtonClick() {
        selectPending = true;
        // Id 0 opens the car manager for a new car, unlike the real id passed on edit.
        Navigator.openCarManager(this, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 215:
                    // A Car arriving while selectPending is set is returned at once; a missing car
                    // or the result of an edit only refreshes the list.
                    Car car = (Car) data.getSerializableExtra("value");
                    if (car != null && selectPending) {
                        returnCarResult(car);
                    } else {
                        carPresenter.getCarList();
                    }
                    break;
                default:
                    break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private void returnCarResult(Car car) {
        Intent intent = new Intent();
        intent.putExtra("section_position", sectionPosition);
        intent.putExtra("item_position", itemPosition);
        intent.putExtra("value", String.valueOf(car.id));
        // The id is sent as a String, and the year digits follow the model directly with no
        // separator, before the suffix.
        intent.putExtra("text", car.model + car.year + "款");
        setResult(RESULT_OK, intent);
        finish();
    }
}
