/*
 * Callback that receives a FilterItemListResponse through a single method added to BaseView.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.FilterItemListResponse;

/**
 * FilterPresenter 的回调.
 */
public interface FilterCallback extends BaseView {
    void onFilterLoaded(FilterItemListResponse filterItemListResponse);
}
