/*
 * Fetches the destinations of all continents, caches them in app settings and then passes them to
 * listeners. The cache holds the protobuf encoded by its Wire adapter as a Base64 string, plus the
 * save time in seconds, so the data can be decoded later with the same adapter.
 */
package com.android.pig.travel.request;

import android.util.Base64;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.AllDestinationsView;
import com.android.pig.travel.util.AppSettingStore;
import com.android.pig.travel.util.DateUtils;
import com.obririx.api.business.protobuf.AllContinentsDestinations;
import com.obririx.api.business.protobuf.Cmd;
import com.squareup.wire.Message;

/**
 * 全目地访问
 */
public final class AllDestinationRequester extends BaseHandler<AllDestinationsView> {

    public final void queryAllDestinations() {
        send(Cmd.AllDestination);
    }

    @Override public final void onResponse(int cmd, Message request, final Message response) {
        if (response != null && response instanceof AllContinentsDestinations) {
            AllContinentsDestinations destinations = (AllContinentsDestinations) response;
            if (null != destinations) {
                AppSettingStore.saveString("all_destination_data",
                        Base64.encodeToString(
                                AllContinentsDestinations.ADAPTER.encode(destinations),
                                Base64.DEFAULT));
            }
            // Written on each matching response, letting readers of the cache judge how old the
            // stored destinations are.
            AppSettingStore.saveLong("all_destination_update_time",
                    DateUtils.currentTimeSeconds());
            notifyListeners(new WeakCallbackList.CallbackAction() {
                @Override public void invoke(Object listener) {
                    ((AllDestinationsView) listener).onDestinationsLoaded((AllContinentsDestinations) response);
                }
            });
        }
    }
}
