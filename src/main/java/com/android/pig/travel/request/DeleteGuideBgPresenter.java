/*
 * Deletes guide background entries through one shared instance. deleteGuideBg sends the list of
 * items to remove, and onResponse signals success to each RequestCallback that notifyListeners
 * invokes.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.DeleteUserBgRequest;
import com.squareup.wire.Message;

import java.util.List;

/**
 * 删除导游背景
 */
public final class DeleteGuideBgPresenter extends BaseHandler<RequestCallback> {
    /**
     * volatile lets the unlocked check in getInstance see a fully constructed instance.
     */
    private static volatile DeleteGuideBgPresenter instance;

    private DeleteGuideBgPresenter() {

    }

    public static DeleteGuideBgPresenter getInstance() {
        if (instance == null) {
            // Locks on the class object. The repeated null check stops a second instance from
            // being created when two threads get past the first check.
            synchronized (DeleteGuideBgPresenter.class) {
                if (instance == null) {
                    instance = new DeleteGuideBgPresenter();
                }
            }
        }
        return instance;
    }

    public final void deleteGuideBg(List<String> deleteList) {
        // An empty list sends nothing, so no response and no onSuccess follow. A null list throws
        // NullPointerException here.
        if (deleteList.size() == 0) {
            return;
        }
        DeleteUserBgRequest request = new DeleteUserBgRequest(deleteList);
        send(Cmd.DeleteGuideBg, request);
    }

    @Override
    public final void onResponse(int cmd, Message request,
                              final Message response) {
        notifyListeners(new WeakCallbackList.CallbackAction<RequestCallback>() {
            @Override
            public void invoke(RequestCallback o) {
                o.onSuccess();
            }
        });

    }
}
