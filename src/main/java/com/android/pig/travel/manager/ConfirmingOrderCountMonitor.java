/*
 * Bridges the presenter's confirming-order count to app observers. register() attaches a private
 * view to ConfirmingOrderCountPresenter and asks the presenter to load. When the view gets a
 * count, it stores the count, tells each observer and detaches itself. On error it only detaches,
 * so each load needs its own register() call. getCount() returns the last stored value, which is 0
 * before any result.
 */
package com.android.pig.travel.manager;

import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.request.ConfirmingOrderCountPresenter;
import com.android.pig.travel.auth.callback.ConfirmingOrderView;
import com.obririx.api.business.protobuf.Cmd;
import com.squareup.wire.Message;

/**
 * Holds the latest confirming-order count and forwards it to observers held in a
 * WeakCallbackList.
 */
public final class ConfirmingOrderCountMonitor {

    public interface CountListener {
        void onCountChanged(int count);
    }

    private static volatile ConfirmingOrderCountMonitor     instance = null;
    private int                     latestCount = 0;

    /**
     * One view object reused across register() calls; it detaches itself after each result or
     * error.
     */
    private ConfirmingOrderView     countView;
    private WeakCallbackList<CountListener> observers;

    public static ConfirmingOrderCountMonitor getInstance() {
        if (instance == null) {
            synchronized (ConfirmingOrderCountMonitor.class) {
                if (instance == null)
                    instance = new ConfirmingOrderCountMonitor();
            }
        }

        return instance;
    }

    private ConfirmingOrderCountMonitor() {
        observers = new WeakCallbackList<CountListener>();

        countView = new ConfirmingOrderView() {

            @Override
            public void onRequestStart(Cmd cmd, Message message) {
                
            }

            @Override
            public void showConfirmingOrderCount(int count) {
                // Stored first, so getCount() matches the value observers receive.
                latestCount = count;
                // The cast assumes only CountListener objects were registered, which addObserver
                // enforces by its parameter type.
                observers.dispatch(new WeakCallbackList.CallbackAction() {
                    @Override
                    public void invoke(Object listener) {
                        ((CountListener) listener).onCountChanged(count);
                    }
                });
                // 收到数量后移除监听
                ConfirmingOrderCountPresenter.getInstance().removeListener(this);
            }

            @Override
            public void onError(int errorCode, String errMsg) {
                // An error leaves latestCount and the observers unchanged.
                ConfirmingOrderCountPresenter.getInstance().removeListener(this);
            }

        };
    }

    /**
     * Adding an observer does not start a load; register() does that.
     */
    public void addObserver(CountListener o) {
        observers.register(o);
    }

    /**
     * register count
     */
    public void register() {
        // Only logged-in guides load the count; for anyone else the count stays at its last value.
        if (UserSession.getInstance().isLoggedIn() && UserSession.getInstance().isGuide()) {
            // The listener is attached before the load starts, so a fast reply still reaches
            // countView.
            ConfirmingOrderCountPresenter.getInstance().addListener(countView);
            ConfirmingOrderCountPresenter.getInstance().loadConfirmingOrderCount();
        }
    }

    /**
     * remove listener
     */
    public void removeObserver(CountListener listener) {
        observers.unregister(listener);
    }

    public int getCount() {
        return latestCount;
    }

}
