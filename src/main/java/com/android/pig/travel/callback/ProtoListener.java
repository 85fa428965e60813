package com.android.pig.travel.callback;

import com.obririx.api.business.protobuf.Cmd;
import com.squareup.wire.Message;

/***
 *
 * PIG协议监听器
 *
 */
public interface ProtoListener {
    // 命令响应
    void onCommand(Cmd cmd, Message body);

    //命令应答
    void onReply(int cmd, int seq, String resultCode, Message body);

    // 命令提醒
    void onPush(int cmd, Message pushBody, Message extra);

}
