/*
 * Fetches one car by id and gives the returned Car to listeners.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.CarDetailCallback;
import com.obririx.api.business.protobuf.Car;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.GetCarRequest;
import com.squareup.wire.Message;

public final class CarDetailRequester extends BaseHandler<CarDetailCallback> {

    /**
     * carId is sent as given; no range check happens here.
     */
    public final void getCarDetail(int carId) {
        GetCarRequest req = new GetCarRequest(carId);
        send(Cmd.CarDetail, req);
    }

    @Override public final void onResponse(int cmd, Message request, final Message response) {
        // Only a non-null Car response is forwarded; anything else is dropped, so a failed lookup
        // produces no callback from this class.
        if (response != null && response instanceof Car) {
            final Car car = (Car) response;
            notifyListeners(new WeakCallbackList.CallbackAction() {
                @Override public void invoke(Object listener) {
                    ((CarDetailCallback) listener).onCarDetailLoaded(car);
                }
            });
        }
    }
}
