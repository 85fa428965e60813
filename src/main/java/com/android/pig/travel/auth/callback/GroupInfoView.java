/*
 * Callback that receives one GroupInfo message, extending the BaseView contract.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.GroupInfo;

/**
 * GroupInfoPresenter 的回调.
 */
public interface GroupInfoView extends BaseView {
    void showGroupInfo(GroupInfo groupInfo);
}
