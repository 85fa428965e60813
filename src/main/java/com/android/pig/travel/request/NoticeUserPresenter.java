/*
 * Sends a notice message with the given text and reports the typed reply to listeners. The method
 * wraps the text in a request under Cmd.NoticeUser, and onResponse forwards a
 * SentNoticeUserMsgResponse to onNoticeSent.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.SentNoticeUserMsgCallback;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.SentNoticeUserMsgRequest;
import com.obririx.api.business.protobuf.SentNoticeUserMsgResponse;
import com.squareup.wire.Message;

public final class NoticeUserPresenter extends BaseHandler<SentNoticeUserMsgCallback> {

	/**
	 * sent notice message
	 */
	public final void sendNoticeMessage(String message) {
		// The message text goes in unchecked, so an empty or null string is still wrapped and
		// sent.
		final SentNoticeUserMsgRequest requestModel = new SentNoticeUserMsgRequest(message);
		send(Cmd.NoticeUser, requestModel);
	}

	@Override
	public final void onResponse(int cmd, Message requestMessage, Message responseMessage) {
		// Null replies, or replies of another type, are ignored, so no onNoticeSent call follows
		// them.
		if (responseMessage != null && responseMessage instanceof SentNoticeUserMsgResponse) {
			final SentNoticeUserMsgResponse response = (SentNoticeUserMsgResponse) responseMessage;
			notifyListeners(new WeakCallbackList.CallbackAction<SentNoticeUserMsgCallback>() {

				@Override
				public void invoke(SentNoticeUserMsgCallback callback) {
					callback.onNoticeSent(response);
				}
			});
		}

	}

}
