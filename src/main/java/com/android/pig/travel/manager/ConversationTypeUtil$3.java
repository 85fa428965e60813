package com.android.pig.travel.manager;

import com.tencent.imsdk.TIMCallBack;

/**
 * Callback whose success and error outcomes are both ignored.
 */
final class ConversationTypeUtil$3 implements TIMCallBack
{
	@Override
	public void onError(int code, String desc)
	{

	}

	@Override
	public void onSuccess()
	{

	}

}
