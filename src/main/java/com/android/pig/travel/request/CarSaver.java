/*
 * Sends a Car as the body of a SaveCar command and passes the response, cast back to a Car, to
 * onCarSaved on each listener.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList.CallbackAction;
import com.android.pig.travel.auth.callback.CarListener;
import com.obririx.api.business.protobuf.Car;
import com.obririx.api.business.protobuf.Cmd;
import com.squareup.wire.Message;

public final class CarSaver extends BaseHandler<CarListener> {
    public final void saveCar(Car car) {
        send(Cmd.SaveCar, car);
    }

    @Override
    public final void onResponse(final int code, Message request, Message response) {
        // The response must be a Car or null. Any other message type makes this cast throw
        // ClassCastException before any listener is called.
        final Car car = (Car)response;

        notifyListeners(new CallbackAction<CarListener>() {
            @Override
            public final void invoke(CarListener callback) {
                callback.onCarSaved(car);
            }
        });
    }
}
