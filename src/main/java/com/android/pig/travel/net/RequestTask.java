/*
 * Concrete ApiRequestTask that RequestDispatcher.send creates for each command, adding no
 * behaviour of its own.
 */
package com.android.pig.travel.net;

import com.obririx.api.business.protobuf.Cmd;
import com.squareup.wire.Message;

public final class RequestTask extends ApiRequestTask {

    public RequestTask(Cmd cmd, Message body) {
        super(cmd, body);
    }

}
