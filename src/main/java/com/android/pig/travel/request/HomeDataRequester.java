/*
 * Fetches the home screen data, caches it in AppSettingStore, then passes it to HomeView
 * listeners. For each non-null reply it stores the HomeData as a Base64 string of its Wire
 * encoding and records the fetch time in seconds. Both are saved before notification, so a
 * listener that reads the store sees the new values.
 */
package com.android.pig.travel.request;

import android.util.Base64;

import com.android.pig.travel.auth.callback.HomeView;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.util.AppSettingStore;
import com.android.pig.travel.util.DateUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.HomeData;
import com.squareup.wire.Message;

public final class HomeDataRequester extends BaseHandler<HomeView> {
    public final void requestHome() {
        send(Cmd.GetHome);
    }

    @Override
    public final void onResponse(int cmd, Message request, final Message response) {
        // A null reply neither touches the cache nor notifies listeners.
        if (response != null) {
            final HomeData homeData = (HomeData) response;
            if (homeData != null) {
                // The data is encoded with HomeData.ADAPTER and then Base64 because the store
                // takes strings; each reply overwrites the previous value under this key.
                AppSettingStore.saveString("home_fragment_data_v2", Base64.encodeToString(HomeData.ADAPTER.encode(homeData), Base64.DEFAULT));
            }
            // The time is saved in seconds from DateUtils.currentTimeSeconds, after the data
            // itself is stored.
            AppSettingStore.saveLong("last_request_home_data_ts_v2", DateUtils.currentTimeSeconds());
            notifyListeners(new WeakCallbackList.CallbackAction() {
                @Override
                public void invoke(Object o) {
                    HomeView callback = (HomeView) o;
                    callback.onHomeDataLoaded(homeData);
                }
            });
        }
    }
}
