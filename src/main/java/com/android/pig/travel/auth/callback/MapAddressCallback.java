/*
 * Callback that receives a MapAddressListResponse through a single method added to BaseView.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.MapAddressListResponse;

/**
 * MapSearchPresenter 的回调.
 */
public interface MapAddressCallback extends BaseView {
    void showMapAddresses(MapAddressListResponse mapAddressListResponse);
}
