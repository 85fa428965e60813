/*
 * Callback whose onSuccess receives a BillListResponse; other methods come from BaseView.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.BillListResponse;

/**
 * BillListApi 的回调.
 */
public interface BillListCallback extends BaseView {
    /**
     * Shares its name with other callbacks' onSuccess, so one implementing class tells them apart
     * by parameter type.
     */
    void onSuccess(BillListResponse billListResponse);
}
