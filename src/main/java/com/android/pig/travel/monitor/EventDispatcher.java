/*
 * Static entry points onto the default EventBus, one per kind of app notification. Listeners
 * register and unregister through this class. Each post method either builds a fresh event object
 * or forwards the caller's object, and the bus delivers it by the event's class to matching
 * subscriber methods. The parameterless methods build a new event on every call. postLoginChanged
 * also clears the stored login state before it posts.
 */
package com.android.pig.travel.monitor;

import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.monitor.event.AddScenicEvent;
import com.android.pig.travel.monitor.event.AlbumEvent;
import com.android.pig.travel.monitor.event.ClearEvent;
import com.android.pig.travel.monitor.event.ClearHistoryEvent;
import com.android.pig.travel.monitor.event.CountEvent;
import com.android.pig.travel.monitor.event.CounterEvent;
import com.android.pig.travel.monitor.event.DayDataRefreshEvent;
import com.android.pig.travel.monitor.event.DayListEvent;
import com.android.pig.travel.monitor.event.DayScheduleEvent;
import com.android.pig.travel.monitor.event.ExitEvent;
import com.android.pig.travel.monitor.event.FavoriteEvent;
import com.android.pig.travel.monitor.event.HomeEvent;
import com.android.pig.travel.monitor.event.ImageListEvent;
import com.android.pig.travel.monitor.event.IndexEvent;
import com.android.pig.travel.monitor.event.ItineraryOptionsEvent;
import com.android.pig.travel.monitor.event.LoginEvent;
import com.android.pig.travel.monitor.event.AddDayScheduleEvent;
import com.android.pig.travel.monitor.event.LoginExpiredEvent;
import com.android.pig.travel.monitor.event.NameEvent;
import com.android.pig.travel.monitor.event.ProgressEvent;
import com.android.pig.travel.monitor.event.RefreshEvent;
import com.android.pig.travel.monitor.event.RefreshMessagesEvent;
import com.android.pig.travel.monitor.event.ReloadEvent;
import com.android.pig.travel.monitor.event.RemoveDayEvent;
import com.android.pig.travel.monitor.event.RemoveScenicEvent;
import com.android.pig.travel.monitor.event.SelectionEvent;
import com.android.pig.travel.monitor.event.SignalEvent;
import com.android.pig.travel.monitor.event.StateEvent;
import com.android.pig.travel.monitor.event.TextEvent;
import com.android.pig.travel.monitor.event.ItemActionEvent;
import com.android.pig.travel.monitor.event.UnreadStatusEvent;
import com.android.pig.travel.util.LoginUtils;
import com.obririx.api.business.protobuf.CircleInfoItem;

import org.greenrobot.eventbus.EventBus;

/**
 * 分发事件通知的类
 */
public final class EventDispatcher {
    /**
     * Volatile so that a thread outside the lock never sees a half-built instance during
     * double-checked locking.
     */
    private static volatile EventDispatcher instance = null;

    /**
     * Monitor used only for creating the instance, so that two racing callers cannot both create
     * one.
     */
    private static Object lock = new Object();

    private EventDispatcher() {
        super();
    }

    /**
     * The first null check skips locking once the instance exists. The second check, inside the
     * lock, stops a thread that waited on the lock from creating another instance.
     */
    public static EventDispatcher getInstance() {
        if (instance == null)
            synchronized (lock) {
                if (instance == null)
                    instance = new EventDispatcher();
            }
        return instance;
    }

    /**
     * Registers with the default bus, which is shared by every post method below. The listener
     * needs subscriber methods, or EventBus rejects the registration.
     */
    public static void register(Object listener) {
        EventBus.getDefault().register(listener);
    }

    /**
     * Pair every register with this call, because the default bus keeps strong references to
     * registered listeners.
     */
    public static void unregister(Object listener) {
        EventBus.getDefault().unregister(listener);
    }


    /**
     * Posts a new LoginEvent each time, and subscribers to LoginEvent receive it.
     */
    public static void postSyncRequest() {
        EventBus.getDefault().post(new LoginEvent());
    }

    public static void postLoginChanged() {
        // Clears login state before posting, so subscribers delivered on the posting thread
        // already see the logged-out state.
        LoginUtils.clearLoginState();
        EventBus.getDefault().post(new LoginExpiredEvent());
    }

    public static void postDataUpdated() {
        // Posts a HomeEvent, which carries no data. Subscribers simply reload on its arrival.
        EventBus.getDefault().post(new HomeEvent());
    }

    public static void postRefreshMessages() {
        EventBus.getDefault().post(new RefreshMessagesEvent());
    }

    public static void postClearHistory() {
        EventBus.getDefault().post(new ClearHistoryEvent());
    }

    public static void postReloadRequest() {
        EventBus.getDefault().post(new ReloadEvent());
    }

    /**
     * From here on, the typed post methods forward the caller's object unchanged. Mutating it
     * after posting can affect subscribers that have not run yet.
     */
    public static void postCounter(CounterEvent event) {
        EventBus.getDefault().post(event);
    }

    public static void postState(StateEvent event) {
        EventBus.getDefault().post(event);
    }

    public static void postSelection(SelectionEvent event) {
        EventBus.getDefault().post(event);
    }

    public static void postProgress(ProgressEvent event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Posts the protobuf item itself, so subscribers must declare CircleInfoItem as their event
     * parameter.
     */
    public static void postCircleInfo(CircleInfoItem event) {
        EventBus.getDefault().post(event);
    }

    public static void postUnreadCount() {
        // Builds the event enabled, with the current session's user id as its second argument,
        // read at post time.
        EventBus.getDefault().post(new UnreadStatusEvent(true, UserSession.getInstance().getUserId()));
    }

    public static void postUnreadCleared() {
        // Builds the event disabled, with a count of zero.
        EventBus.getDefault().post(new UnreadStatusEvent(false, 0));
    }

    public static void postText(TextEvent event) {
        EventBus.getDefault().post(event);
    }

    public static void postCount(CountEvent event) {
        EventBus.getDefault().post(event);
    }

    public static void postFavorite(FavoriteEvent event) {
        EventBus.getDefault().post(event);
    }

    public static void postName(NameEvent event) {
        EventBus.getDefault().post(event);
    }

    public static void postItineraryOptions(ItineraryOptionsEvent event) {
        EventBus.getDefault().post(event);
    }

    public static void postDayList(DayListEvent event) {
        EventBus.getDefault().post(event);
    }

    public static void postDaySchedule(DayScheduleEvent event) {
        EventBus.getDefault().post(event);
    }

    public static void postRemoveDay(RemoveDayEvent event) {
        EventBus.getDefault().post(event);
    }

    public static void postAddScenic(AddScenicEvent event) {
        EventBus.getDefault().post(event);
    }

    public static void postRemoveScenic(RemoveScenicEvent event) {
        EventBus.getDefault().post(event);
    }

    public static void postAlbum(AlbumEvent event) {
        EventBus.getDefault().post(event);
    }

    public static void postClear(ClearEvent event) {
        EventBus.getDefault().post(event);
    }

    public static void postDayDataRefresh() {
        // Each call creates a new DayDataRefreshEvent, so no state carries over between posts.
        EventBus.getDefault().post(new DayDataRefreshEvent());
    }

    public static void postRefreshEvent() {
        // Posts a new RefreshEvent, which carries no data.
        EventBus.getDefault().post(new RefreshEvent());
    }

    public static void postItemAction(ItemActionEvent event) {
        EventBus.getDefault().post(event);
    }

    public static void postImageList(ImageListEvent event) {
        // The caller's ImageListEvent may have images still null if parseImages was not called
        // first.
        EventBus.getDefault().post(event);

    }

    public static void postExit(ExitEvent event) {
        EventBus.getDefault().post(event);
    }

    public static void postSignal(SignalEvent event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Posts AddDayScheduleEvent: the empty day schedule's button asks the day's screen to add a
     * place (ScheduleDayActivity.addDaySchedule opens the POI list).
     */
    public static void postAddDayScheduleEvent() {
        EventBus.getDefault().post(new AddDayScheduleEvent());

    }

    public static void postIndex(IndexEvent event) {
        // The index travels in the IndexEvent as built by the caller.
        EventBus.getDefault().post(event);
    }
}
