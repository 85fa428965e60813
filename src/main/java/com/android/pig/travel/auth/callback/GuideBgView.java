/*
 * Callback that receives photos as a plain List of String rather than a protobuf message.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;

import java.util.List;

/**
 * GuideBgPresenter 的回调.
 */
public interface GuideBgView extends BaseView {
    void showGuideBg(List<String> photos);
}
