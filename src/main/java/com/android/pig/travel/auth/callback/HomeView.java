/*
 * Callback that receives one HomeData message, extending the BaseView contract.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.HomeData;

/**
 * HomeDataRequester 的回调.
 */
public interface HomeView extends BaseView {
    void onHomeDataLoaded(HomeData homeData);
}
