/*
 * Loads all destinations grouped by continent, stores a copy in app settings, then notifies
 * listeners. loadDestinationList sends the command with no body, and onResponse stores and
 * forwards the AllContinentsDestinations reply.
 */
package com.android.pig.travel.request;

import android.util.Base64;

import com.android.pig.travel.auth.callback.AllDestinationsView;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.util.AppSettingStore;
import com.obririx.api.business.protobuf.AllContinentsDestinations;
import com.obririx.api.business.protobuf.Cmd;
import com.squareup.wire.Message;

public final class DestinationListPresenter extends BaseHandler<AllDestinationsView> {
    public DestinationListPresenter() {

    }


    public final void loadDestinationList() {
        send(Cmd.GetDestinationList);
    }
    @Override
    public final void onResponse(int cmd, Message request, final Message response) {
        // A null reply or one of another type is dropped: nothing is stored and no listener is
        // called.
        if (response != null && (response instanceof AllContinentsDestinations)) {
            final AllContinentsDestinations destinations = (AllContinentsDestinations) response;
            if (destinations != null) {
                // The message is Wire-encoded to bytes, turned into Base64 text and stored under
                // destination_data. This happens before listeners run, so a listener that reads
                // that key sees the new data.
                AppSettingStore.saveString("destination_data", Base64.encodeToString(AllContinentsDestinations.ADAPTER.encode
                        (destinations), Base64.DEFAULT));
            }
            notifyListeners(new WeakCallbackList.CallbackAction<AllDestinationsView>() {
                @Override
                public void invoke(AllDestinationsView o) {
                    o.onDestinationsLoaded((AllContinentsDestinations) response);
                }
            });
        }

    }
}
