/*
 * Extends BaseView with one hook, called with an AddressListResponse as its only argument.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.AddressListResponse;

public interface AddressListCallback extends BaseView {
    void onAddressListLoaded(AddressListResponse response);
}
