/*
 * Callback whose one added method receives an AutoReplySetting; everything else comes from
 * BaseView.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.AutoReplySetting;

/**
 * AutoReplyPresenter 的回调.
 */
public interface AutoReplyView extends BaseView {
    void showAutoReply(AutoReplySetting autoReplySetting);
}
