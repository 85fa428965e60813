/*
 * Receives a group's member list from the IM SDK and asks GroupUserManager to refresh each
 * member's user record. Errors from the SDK are ignored.
 */
package com.android.pig.travel.manager;

import com.android.pig.travel.util.ListUtils;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.List;

final class GroupMembersCallback implements TIMValueCallBack<Object>
{
	final ConversationTypeUtil conversationManager;

	GroupMembersCallback(ConversationTypeUtil conversationManager)
	{
		this.conversationManager = conversationManager;
	}

	@Override
	public void onError(int code, String desc)
	{
	}

	@Override
	public void onSuccess(Object result)
	{
		// The result is cast to a member list. Each member is handled in its own try, so one
		// failure does not stop the rest.
		List<TIMGroupMemberInfo> members = (List<TIMGroupMemberInfo>) result;
		int len = ListUtils.safeSize(members);
		for (int i = 0; i < len; i++)
		{
			TIMGroupMemberInfo member = members.get(i);
			try
			{
				GroupUserManager.getInstance().refreshUser(member.getUser());
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

}
