package com.android.pig.travel.callback;

import com.obririx.api.business.protobuf.Cmd;
import com.squareup.wire.Message;

/**
 * 请求监听的公共部分: BaseHandler 在指令发出时和出错时回调.
 */
public interface BaseView {
    // 指令已发出
    void onRequestStart(Cmd cmd, Message body);

    // 请求出错(服务端错误码或网络错误)
    void onError(int code, String msg);
}
