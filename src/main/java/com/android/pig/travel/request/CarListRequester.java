/*
 * Requests the car list and passes a matching CarListResponse to listeners.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.CarListCallback;
import com.obririx.api.business.protobuf.CarListResponse;
import com.obririx.api.business.protobuf.Cmd;
import com.squareup.wire.Message;

public final class CarListRequester extends BaseHandler<CarListCallback> {

    public final void getCarList() {
        // send is called with the command only, since the list takes no parameters.
        send(Cmd.CarList);
    }

    @Override public final void onResponse(int cmd, Message request, final Message response) {
        // Null or other response types are ignored and no listener hears of them.
        if (response != null && response instanceof CarListResponse) {
            final CarListResponse carList = (CarListResponse) response;
            notifyListeners(new WeakCallbackList.CallbackAction() {
                @Override public void invoke(Object listener) {
                    ((CarListCallback) listener).onCarListLoaded(carList);
                }
            });
        }
    }
}
