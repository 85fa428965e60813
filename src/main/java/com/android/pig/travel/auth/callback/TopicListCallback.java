package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;

/**
 * TopicListApi 的回调.
 */
public interface TopicListCallback extends BaseView {
}
