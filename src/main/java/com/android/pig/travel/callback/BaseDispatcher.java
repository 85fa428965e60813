/*
 * Base for objects that send commands. send() hands the command and body to the shared
 * RequestDispatcher with this object as the listener, and onPush passes each push straight to
 * onResponse.
 */
package com.android.pig.travel.callback;

import com.android.pig.travel.net.RequestDispatcher;
import com.obririx.api.business.protobuf.Cmd;
import com.squareup.wire.Message;

/**
 * 通过 RequestDispatcher 发送指令; 成功的应答交给 onResponse(requestId, 请求体, 应答体).
 */
public abstract class BaseDispatcher implements ProtoListener {

    protected int send(Cmd cmd, Message body) {
        return RequestDispatcher.getInstance().send(cmd, body, this);
    }

    @Override
    public void onPush(int requestId, Message request, Message response) {
        onResponse(requestId, request, response);
    }

    public abstract void onResponse(int requestId, Message request, Message response);
}
