package com.android.pig.travel.activity;

import com.android.pig.travel.monitor.EventDispatcher;
import com.android.pig.travel.monitor.event.CountEvent;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.util.ToastUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.squareup.wire.Message;

/**
 * Outcome of the cancel request. The callback unregisters itself on both success and error, so
 * handlers do not accumulate across clicks.
 */
final class FavoriteDetailActivity$5 implements RequestCallback {
    final FavoriteDetailActivity detailActivity;
    final int position;

    FavoriteDetailActivity$5(FavoriteDetailActivity detailActivity, int position) {
        this.detailActivity = detailActivity;
        this.position = position;
    }

    @Override
    public final void onSuccess() {
        detailActivity.favoriteManager.removeListener(this);
        EventDispatcher.getInstance();
        // CountEvent carries the list position so listeners can identify the removed item; the
        // screen then closes.
        EventDispatcher.postCount(new CountEvent(this.position));
        detailActivity.finish();
    }

    @Override
    public final void onError(int errorCode, String msg) {
        detailActivity.favoriteManager.removeListener(this);
        ToastUtils.showToast(detailActivity, msg);
    }

    @Override
    public final void onRequestStart(Cmd cmd, Message message) {

    }
}
