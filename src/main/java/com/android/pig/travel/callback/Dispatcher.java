/*
 * Receiver of a request's outcome, matched by requestId, with code, error text, payload and extra.
 */
package com.android.pig.travel.callback;

import com.squareup.wire.Message;

/**
 * 接收请求任务的结果(按 requestId 对应).
 */
public interface Dispatcher {
    void onResponse(int requestId, int resultCode, String errorMessage, Message payload, Message extra);
}
