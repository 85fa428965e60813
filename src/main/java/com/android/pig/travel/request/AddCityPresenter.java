/*
 * Asks the server to add a city and hands the returned Destination to listeners. requestAddCity
 * builds the request and sends it under Cmd.AddCity; onResponse casts the reply and passes it to
 * each listener's onCityAdded.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.AddCityView;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.AddCityRequest;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Destination;
import com.squareup.wire.Message;

public final class AddCityPresenter extends BaseHandler<AddCityView> {

	/**
	 * request add city
	 */
	public final void requestAddCity(long cityId, String cityName, String countryCode) {
		// The request constructor takes the country code before the city name, so the two
		// arguments appear in the opposite order to this method's parameters.
		final AddCityRequest requestModel = new AddCityRequest(cityId, countryCode, cityName);
		send(Cmd.AddCity, requestModel);
	}

	@Override
	public final void onResponse(int cmd, Message requestMessage, Message responseMessage) {

		// Only the cast is applied here, with no null or type filter, so the reply must be a
		// Destination.
		final Destination city = (Destination) responseMessage;
		notifyListeners(new WeakCallbackList.CallbackAction<AddCityView>() {

			@Override
			public void invoke(AddCityView callback) {
				callback.onCityAdded(city);
			}
		});

	}

}
