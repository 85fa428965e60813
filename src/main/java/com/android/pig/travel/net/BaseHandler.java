/*
 * Base for request handlers that fan request events out to registered views: send records the
 * command under each returned request id, onCommand tells every listener that a request started,
 * and onReply tells every listener that it failed. A reply whose code equals ERROR_TOKEN_EXPIRE
 * also posts a login-changed event.
 */
package com.android.pig.travel.net;

import android.util.SparseArray;

import com.android.pig.travel.monitor.EventDispatcher;
import com.android.pig.travel.callback.BaseDispatcher;
import com.android.pig.travel.callback.BaseView;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.util.LogUtil;
import com.obririx.api.business.protobuf.Cmd;
import com.squareup.wire.Message;

public abstract class BaseHandler<T extends BaseView> extends BaseDispatcher {

    protected final String tag = getClass().getSimpleName();
    private WeakCallbackList<T> listeners;
    private SparseArray<Cmd> cmdsById;

    public BaseHandler() {
        listeners = new WeakCallbackList<T>();
        cmdsById = new SparseArray<Cmd>();
    }

    public final void addListener(T listener) {
        listeners.register(listener);
    }

    public final void removeListener(T listener) {
        listeners.unregister(listener);
    }

    protected final void notifyListeners(WeakCallbackList.CallbackAction<T> action) {
        listeners.dispatch(action);
    }

    // cmd：把cmd和requestId对应存起来
    protected final Cmd getCmd(int requestId) {
        return cmdsById.get(requestId);
    }

    @Override
    protected final int send(Cmd cmd, com.squareup.wire.Message body) {
        int requestId = super.send(cmd, body);
        // The command is stored only after super.send has assigned the id, so getCmd(requestId)
        // can later recover which command a reply belongs to; a reused id overwrites the earlier
        // entry.
        cmdsById.put(requestId, cmd);
        return requestId;
    }

    protected final int send(Cmd cmd) {
        return send(cmd, null);
    }

    /**
     * 提交指令的回调
     * @param cmd 指令
     * @param body 消息
     */
    @Override
    public final void onCommand(final Cmd cmd, final com.squareup.wire.Message body) {
        LogUtil.trace();
        notifyListeners(new WeakCallbackList.CallbackAction<T>() {

            @Override
            public void invoke(T listener) {
                listener.onRequestStart(cmd, body);
            }
        });
    }

    /**
     * Every listener receives onError for any reply passed here, whatever its code; a subclass
     * that overrides this without calling super skips both the notification and the token-expiry
     * check.
     */
    @Override
    public void onReply(int requestId, final int resultCode, final String errorMessage, Message body) {
        LogUtil.trace();
        notifyListeners(new WeakCallbackList.CallbackAction<T>() {

            @Override
            public void invoke(T listener) {
                listener.onError(resultCode, errorMessage);
            }
        });

        // cmd：token过期的情况
        if (resultCode == ErrorCode.ERROR_TOKEN_EXPIRE.getCode()) {
            EventDispatcher.getInstance();
            EventDispatcher.postLoginChanged();
        }
    }
}
