/*
 * A singleton handler that submits a cover image reference for the guide profile and signals
 * RequestCallback listeners when the server replies. Its constructor is private, so getInstance is
 * the only way to obtain it.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.obririx.api.business.protobuf.AddUserBgRequest;
import com.obririx.api.business.protobuf.Cmd;
import com.squareup.wire.Message;

/**
 * 添加领队封面
 */
public final class GuideBgApi extends BaseHandler<RequestCallback> {

    private static volatile GuideBgApi instance = null;

    private GuideBgApi() {
    }

    /**
     * Double-checked locking; because instance is volatile, other threads see a fully built
     * object.
     */
    public static GuideBgApi getInstance() {
        if (instance == null) {
            synchronized (GuideBgApi.class) {
                if (instance == null) {
                    instance = new GuideBgApi();
                }
            }
        }
        return instance;
    }

    public final void addGuideBg(String bg) {
        // Null or empty input sends nothing, and in that case listeners get no callback at all.
        if (bg == null || bg.length() == 0) {
            return;
        }
        send(Cmd.AddGuideBg, new AddUserBgRequest(bg));
    }

    @Override
    public final void onResponse(int requestId, Message request, Message response) {
        // None of the response data is passed on to listeners.
        notifyListeners(new WeakCallbackList.CallbackAction<RequestCallback>() {
            @Override
            public void invoke(RequestCallback listener) {
                listener.onSuccess();
            }
        });
    }

}
