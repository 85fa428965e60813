/*
 * Extends BaseView with one hook that receives a TeamMemberListResponse as its argument.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.TeamMemberListResponse;

public interface TeamMemberListCallback extends BaseView {
    void onTeamMemberListLoaded(TeamMemberListResponse response);
}
