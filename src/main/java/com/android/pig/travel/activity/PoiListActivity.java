/*
 * Lets the user pick a nearby place or opt out of location, and returns the choice through
 * setResult. The list has a header row at layout position 0 for opting out, followed by address
 * items that the presenter loads from a longitude and latitude. If no location came in the intent
 * extras, the screen first checks the coarse location permission, locates the device and then
 * loads; otherwise it loads at once. A tap updates the check mark, builds the result bundle and
 * finishes.
 */
package com.android.pig.travel.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.recyclerview.AddressAdapter;
import com.android.pig.travel.adapter.recyclerview.BaseListAdapter;
import com.android.pig.travel.adapter.recyclerview.RecyclerItemTouchListener;
import com.android.pig.travel.location.LocationInfo;
import com.android.pig.travel.location.LocationListener;
import com.android.pig.travel.location.LocationManager;
import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.BaseView;
import com.android.pig.travel.request.AddressListPresenter;
import com.android.pig.travel.auth.callback.AddressListCallback;
import com.android.pig.travel.util.ListUtils;
import com.android.pig.travel.util.LogUtil;
import com.android.pig.travel.util.PermissionHelper;
import com.android.pig.travel.util.ToastUtils;
import com.obririx.api.business.protobuf.AddressItem;
import com.obririx.api.business.protobuf.AddressListResponse;
import com.obririx.api.business.protobuf.Cmd;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public class PoiListActivity extends BaseRecyclerActivity {
    /**
     * Layout position of the checked row, header included: 0 means the header. The adapter index
     * is this value minus one, so 0 maps to -1, meaning no address is checked.
     */
    private int selectedPosition = 0;

    private LocationInfo locationInfo;
    private AddressAdapter addressAdapter;
    private AddressListPresenter addressListPresenter = new AddressListPresenter();

    @Override
    protected final BaseListAdapter createAdapter() {
        addressAdapter = new AddressAdapter(this);
        return addressAdapter;
    }

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setToolbarTitleRes(R.string.activity_poi_list_title);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            selectedPosition = bundle.getInt("position", 0);
            // Either extra may be absent; a null location triggers device location further down.
            locationInfo = (LocationInfo) bundle.getSerializable("location");
        }
        View headView = LayoutInflater.from(this).inflate(R.layout.adapter_sex_select, recyclerView, false);
        TextView titleView = headView.findViewById(R.id.title);
        titleView.setText(getString(R.string.dont_use_location));

        ImageView selectedImageView = headView.findViewById(R.id.confirm_btn);
        selectedImageView.setVisibility(selectedPosition == 0 ? View.VISIBLE : View.GONE);
        getLoadMoreAdapter().addHeaderView(headView);
        // Passing selectedPosition - 1 offsets for the header: for an incoming position of 3, the
        // adapter checks its item at index 2.
        addressAdapter.setSelectedPosition(selectedPosition - 1);

        recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                final int position = holder.getLayoutPosition();
                LogUtil.d(tag, "select position");
                // Tapping the row that is already selected skips the check-mark update but still
                // returns that row as the result.
                if (position != selectedPosition) {
                    int old = selectedPosition;
                    selectedPosition = position;
                    // When both the old and new rows are addresses, only the adapter changes. If
                    // either one is the header, the header's check mark must also be toggled, and
                    // the adapter gets -1 when the header is picked.
                    if (old > 0 && selectedPosition > 0) {
                        addressAdapter.setSelectedPosition(position - 1);
                    } else {
                        View headView = getLoadMoreAdapter().getHeaderView();
                        ImageView imageView = headView.findViewById(R.id.confirm_btn);
                        imageView.setVisibility(selectedPosition == 0 ? View.VISIBLE : View.GONE);
                        addressAdapter.setSelectedPosition(position - 1);
                    }
                }
                String poiText;
                String poiId = "";
                // Position 0 returns the opt-out text and an empty id. Position 1 returns only the
                // item's name, since, when a city is known, that row holds the city-only item
                // built in onAddressListLoaded. Later rows return city plus name and the poiId.
                if (position == 0) {
                    poiText = getString(R.string.dont_use_location);
                } else {
                    // A tap past the loaded items returns without setting a result, but the
                    // selection change above has already been applied.
                    if (position - 1 >= addressAdapter.getItems().size()) {
                        return;
                    }
                    AddressItem addressItem = addressAdapter.getItems().get(position - 1);
                    if (position == 1) {
                        poiText = addressItem.name;
                    } else {
                        poiText = addressItem.city + " " + addressItem.name;
                        poiId = addressItem.poiId;
                    }
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("location_position", position);
                bundle.putString("poi_str", poiText);
                bundle.putString("poi_ID", poiId);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Without a location from the caller, coordinates must come from the device, which on API
        // 23 and later needs the coarse location permission first. A granted or pre-M path goes
        // straight to requestLocation.
        if (locationInfo == null) {
            findViewById(R.id.loading_dialog_view).setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PermissionHelper.hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                requestLocationPermission();
            } else {
                requestLocation();
            }
        } else {
            loadData();
        }
    }

    @Override
    protected final void loadData() {
        // Does nothing until a location exists, so calls made before locating finishes are
        // dropped.
        if (locationInfo != null) {
            addressListPresenter.requestAddressList(locationInfo.getLongitude(), locationInfo.getLatitude());
        }
    }

    private AddressListCallback addressListCallback = new AddressListCallback() {
        @Override
        public final void onAddressListLoaded(AddressListResponse response) {
            hideLoadingDialog();
            boolean isEmpty = ListUtils.isListEmpty(response.addressList);
            boolean hasNext = response.hasNext;
            getLoadMoreContainer().loadMoreFinish(isEmpty, hasNext);
            // When the presenter's page is 2 and the location has a city, a synthetic item with
            // the city as both city and name is placed ahead of the response items. It therefore
            // sits at layout position 1.
            if (addressListPresenter.getPage() == 2 && locationInfo != null && !TextUtils.isEmpty(locationInfo.getCity())) {
                AddressItem item = new AddressItem.Builder().city(locationInfo.getCity()).name(locationInfo.getCity()).build();
                List<AddressItem> list = new ArrayList<>();
                list.add(item);
                for (AddressItem item1 : response.addressList) {
                    list.add(item1);
                }
                addressAdapter.addAll(list);
                return;
            }
            addressAdapter.addAll(response.addressList);
        }

        @Override
        public final void onRequestStart(Cmd cmd, Message request) {
            showLoadingDialog();
        }

        @Override
        public final void onError(int errorCode, String message) {
            hideLoadingDialog();
            ToastUtils.showToast(PoiListActivity.this, message);
        }
    };

    /**
     * Returns the same presenter instance that loadData calls, paired with addressListCallback in
     * createModel.
     */
    @Override
    protected final BaseHandler createPresenter() {
        return addressListPresenter;
    }

    @Override
    protected final BaseView createModel() {
        return addressListCallback;
    }


    private void requestLocation() {
        showLoadingDialog();
        // On success the location is stored and loadData requests addresses. On failure the work
        // is posted with runOnUiThread before any views are touched.
        LocationManager.createLocator(getApplicationContext()).locate(new LocationListener() {
            @Override
            public final void onLocationSuccess(final LocationInfo info) {
                LogUtil.d(tag, "on location success latitude=" + info.getLatitude() + " longitude=" + info.getLongitude());
                locationInfo = info;
                loadData();
            }

            @Override
            public final void onLocationFailed(int errorCode, final String errorMessage) {
                LogUtil.d(tag, "location failed errorCode=" + errorCode + " error message=" + errorMessage);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoadingDialog();
                        ToastUtils.showToast(PoiListActivity.this, errorMessage);
                    }
                });
            }
        });
    }

    @Override
    public final boolean shouldLoadOnStart() {
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Denial hides the loading view and shows a toast.
        if (grantResults.length > 0) {
            // Only request code 198 is handled; an empty grantResults array leaves the loading
            // state as it is.
            switch (requestCode) {
                case 198:
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        requestLocation();
                    } else {
                        hideLoadingDialog();
                        ToastUtils.showToast(this, getString(R.string.request_location_permission_failed));
                    }
                    break;
            }
        }
    }
}
