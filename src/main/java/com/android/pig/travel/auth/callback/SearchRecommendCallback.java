/*
 * Extends BaseView with one hook that receives a SearchRecommendData message as its argument.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.SearchRecommendData;

public interface SearchRecommendCallback extends BaseView {
    void onSearchRecommendLoaded(SearchRecommendData response);
}
