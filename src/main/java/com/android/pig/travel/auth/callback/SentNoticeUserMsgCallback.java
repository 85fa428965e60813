/*
 * Extends BaseView with one hook that receives a SentNoticeUserMsgResponse as its argument.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.SentNoticeUserMsgResponse;

public interface SentNoticeUserMsgCallback extends BaseView {
    void onNoticeSent(SentNoticeUserMsgResponse response);
}
