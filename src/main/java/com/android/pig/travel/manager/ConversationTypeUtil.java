/*
 * Keeps app-side state around the IM SDK's conversation list: a filtered list of conversations,
 * the summed unread count, and callbacks. notifyChanged() rebuilds the filtered list through
 * getConversations(). It then recomputes the unread total through refreshUnreadCount(), which
 * tells the UnreadCountListener observers. Last, it tells each ConversationCallback whether the
 * list is empty. Both passes skip conversations with no peer or whose peer is the logged-in user's
 * id, and getConversations also drops Invalid and System types. Static helpers map type ordinals
 * and resolve names, users and groups through UserManager, GroupManager and the local user table.
 */
package com.android.pig.travel.manager;

import android.text.TextUtils;

import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.db.UserTable;
import com.android.pig.travel.util.ListUtils;
import com.android.pig.travel.util.LogUtil;
import com.obririx.api.business.protobuf.GroupInfo;
import com.obririx.api.business.protobuf.User;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

import java.util.ArrayList;
import java.util.List;

public final class ConversationTypeUtil {
	private static volatile ConversationTypeUtil instance = null;
	/**
	 * A single listener for delete and release events; setListener replaces it, and null turns
	 * those events off.
	 */
	private ConversationListener listener;
	private int unreadCount;
	private WeakCallbackList<UnreadCountListener> observers;
	private WeakCallbackList<ConversationCallback> callbacks = new WeakCallbackList<ConversationCallback>();
	/** The conversations as last told to the callbacks; null once cleared. */
	private List<TIMConversation> conversations;

	public static ConversationTypeUtil getInstance() {
		if (instance == null) {
			synchronized (ConversationTypeUtil.class) {
				if (instance == null) {
					instance = new ConversationTypeUtil();
				}
			}
		}
		return instance;
	}

	/**
	 * 设置监听（删除会话回调）
	 */
	public void setListener(ConversationListener listener) {
		this.listener = listener;
	}

	/**
	 * 获取未读数量
	 */
	public int getUnreadCount() {
		return unreadCount;
	}

	private ConversationTypeUtil() {
		listener = null;
		observers = new WeakCallbackList<UnreadCountListener>();
		unreadCount = 0;
	}

	/**
	 * 刷新未读总数
	 */
	public void refreshUnreadCount() {
		// Each step fetches the SDK list again; the size taken here bounds the loop.
		long count = TIMManager.getInstance().getConversationList().size();
		long unread = 0;
		for (long i = 0; i < count; i++) {
			TIMConversation conversation = TIMManager.getInstance().getConversationList().get((int) i);
			if ((TextUtils.isEmpty(conversation.getPeer()))
					|| (conversation.getPeer().equals(UserSession.getInstance().getUserId() + ""))) {
				continue;
			}
			LogUtil.e();
			// With peers A at 2 unread, B at 0 and the user's own id at 5, the total is 2.
			unread += conversation.getUnreadMessageNum();
		}
		// Stored before the dispatch, so getUnreadCount() matches the value observers receive.
		this.unreadCount = (int) unread;
		observers.dispatch(new WeakCallbackList.CallbackAction() {
			@Override
			public void invoke(Object listener) {
				((UnreadCountListener) listener).onUnreadCountChanged(unreadCount);
			}
		});
	}

	/**
	 * 添加监听
	 */
	public void addObserver(UnreadCountListener o) {
		observers.register(o);
	}

	public void removeObserver(UnreadCountListener o) {
		observers.unregister(o);
	}

	public void addCallback(ConversationCallback callback) {
		callbacks.register(callback);
	}

	public void clear() {
		conversations = null;
	}

	/**
	 * Reloads the conversations and the unread total, then tells the callbacks.
	 */
	public void notifyChanged() {
		conversations = getConversations();
		refreshUnreadCount();
		// Computed once into a final local so every callback takes the same branch.
		// getConversations always returns a list, possibly empty.
		final boolean empty = conversations.isEmpty();
		callbacks.dispatch(new WeakCallbackList.CallbackAction() {
			@Override
			public void invoke(Object callback) {
				if (empty) {
					((ConversationCallback) callback).onEmpty();
				} else {
					((ConversationCallback) callback).onChanged();
				}
			}
		});
	}

	/**
	 * Maps an ordinal back to a type. For example, a value equal to Group.ordinal() gives Group,
	 * and any value other than the C2C, Group or System ordinals gives Invalid.
	 */
	public static TIMConversationType conversationTypeOf(int type) {
		if (type == TIMConversationType.C2C.ordinal())
			return TIMConversationType.C2C;
		if (type == TIMConversationType.Group.ordinal())
			return TIMConversationType.Group;
		if (type == TIMConversationType.System.ordinal())
			return TIMConversationType.System;
		return TIMConversationType.Invalid;
	}

	public void deleteConversation(TIMConversationType type, String id) {
		// The listener is told only when the SDK reports that the deletion succeeded.
		if (TIMManager.getInstance().deleteConversation(type, id)) {
			if (listener != null)
				listener.onConversationDeleted();
		}
	}

	/**
	 * 获取联系人昵称
	 */
	public static String getConversationName(String identify, TIMConversationType type, String defaultName) {
		// A C2C name comes only from the local user table. A group name comes from GroupManager,
		// which may start a fetch and return null for an unknown group. Either miss gives
		// defaultName.
		if (type == TIMConversationType.C2C) {
			// 创建用户管理器单例，昵称只从本地数据库读取
			UserManager.getInstance();
			User user = UserTable.findUserById(identify);
			if (user != null)
				return user.nickname;
		} else if (type == TIMConversationType.Group) {
			GroupInfo group = GroupManager.getInstance().getGroup(identify);
			if (group != null)
				return group.name;
		}
		return defaultName;
	}

	/**
	 * Only forwards to the listener; no state in this object is cleared.
	 */
	public void release() {
		if (listener != null)
			listener.onRelease();
	}

	public static User getUser(String userId) {
		return UserManager.getInstance().getUser(userId);
	}

	public static GroupInfo getGroupInfo(String groupId) {
		return GroupManager.getInstance().getGroup(groupId);
	}

	/**
	 * 用户列表的数据处理
	 */
	public static List<TIMConversation> getConversations() {
		// Keeps a conversation only if its peer is non-empty, differs from the user's own id, and
		// its type is neither Invalid nor System; for example, C2C and Group pass.
		List<TIMConversation> allConversations = TIMManager.getInstance().getConversationList();
		List<TIMConversation> conversationViewList = new ArrayList<>();
		if (!ListUtils.isListEmpty(allConversations)) {
			conversationViewList = new ArrayList<TIMConversation>();

			for (int i = 0; i < allConversations.size(); ++i) {

				String name = allConversations.get(i).getPeer();
				if (!(TextUtils.isEmpty(name)) && !name.equals(UserSession.getInstance().getUserId() + "")) {
					if (!(allConversations.get(i).getType() == TIMConversationType.Invalid || allConversations
							.get(i).getType() == TIMConversationType.System))
						conversationViewList.add(allConversations.get(i));
				}
			}
		}
		return conversationViewList;
	}

	public interface ConversationListener {
		/**
		 * 删除会话
		 */
		void onConversationDeleted();

		/**
		 * 释放资源
		 */
		void onRelease();
	}

	/** 会话列表变化监听器 */
	public interface ConversationCallback {
		void onChanged();

		void onEmpty();
	}

	/** 未读消息数状态变化监听器 */
	public interface UnreadCountListener {
		/**
		 * 未读消息数变化回调
		 * 
		 * @param count
		 *            各会话未读消息总数
		 */
		void onUnreadCountChanged(int count);
	}

	/**
	 * No-op TIMCallBack for SDK calls whose outcome is ignored.
	 */
	static final class IgnoreResultCallback implements TIMCallBack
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
}
