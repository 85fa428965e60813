/*
 * Callback that receives a FavoriteListResponse through a single method added to BaseView.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.FavoriteListResponse;

/**
 * FavoritePresenter 的回调.
 */
public interface FavoriteView extends BaseView {
    void showFavorites(FavoriteListResponse favoriteListResponse);
}
