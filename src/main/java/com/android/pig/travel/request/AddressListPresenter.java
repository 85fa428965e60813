/*
 * Loads nearby addresses for a latitude and longitude, one page at a time. The instance keeps a
 * page counter that goes into each request and moves forward only when a typed AddressListResponse
 * arrives. So repeated calls to requestAddressList walk through the pages in order.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.AddressListCallback;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.AddressListRequest;
import com.obririx.api.business.protobuf.AddressListResponse;
import com.obririx.api.business.protobuf.ClientType;
import com.obririx.api.business.protobuf.Cmd;
import com.squareup.wire.Message;

public final class AddressListPresenter extends BaseHandler<AddressListCallback> {
	/**
	 * Starts at 1; the only place it grows is onResponse, once for each matching reply.
	 */
	private int page = 1;

	/**
	 * request address list
	 */
	public final void requestAddressList(double latitude, double longitude) {
		// Page size is fixed at 20. After two successful replies, page is 3, so the next call asks
		// for the third page of 20.
		final AddressListRequest requestModel = new AddressListRequest(latitude, longitude, 20, page, ClientType.ANDROID);
		send(Cmd.PoiList, requestModel);
	}

	@Override
	public final void onResponse(int cmd, Message requestMessage, Message responseMessage) {
		if (responseMessage != null && responseMessage instanceof AddressListResponse) {
			// Incremented before listeners are told, so a listener that calls getPage during the
			// callback already sees the number of the next page to fetch.
			page++;
			final AddressListResponse addressList = (AddressListResponse) responseMessage;
			notifyListeners(new WeakCallbackList.CallbackAction<AddressListCallback>() {

				@Override
				public void invoke(AddressListCallback callback) {
					callback.onAddressListLoaded(addressList);
				}
			});
		}

	}

	public final int getPage() {
		return page;
	}

}
