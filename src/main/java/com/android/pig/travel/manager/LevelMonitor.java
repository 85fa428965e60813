package com.android.pig.travel.manager;

import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.request.ConfirmingOrderCountPresenter;
import com.android.pig.travel.auth.callback.ConfirmingOrderView;
import com.obririx.api.business.protobuf.Cmd;
import com.squareup.wire.Message;

/**
 * Holds the latest confirming-order count as the "level" and forwards it to observers held in a
 * WeakCallbackList.
 */
public final class LevelMonitor {

    public interface LevelListener {
        void onLevelChanged(int level);
    }

    private static volatile LevelMonitor     instance = null;
    private int                     level    = 0;

    private ConfirmingOrderView     levelListener;
    private WeakCallbackList<LevelListener> observers;

    public static LevelMonitor getInstance() {
        if (instance == null) {
            synchronized (LevelMonitor.class) {
                if (instance == null)
                    instance = new LevelMonitor();
            }
        }

        return instance;
    }

    private LevelMonitor() {
        observers = new WeakCallbackList<LevelListener>();

        levelListener = new ConfirmingOrderView() {

            @Override
            public void onRequestStart(Cmd cmd, Message message) {
                
            }

            @Override
            public void showConfirmingOrderCount(int count) {
                // Stored first, so getLevel() matches the value observers receive.
                level = count;
                observers.dispatch(new WeakCallbackList.CallbackAction() {
                    @Override
                    public void invoke(Object listener) {
                        ((LevelListener) listener).onLevelChanged(count);
                    }
                });
                // 收到数量后移除监听
                ConfirmingOrderCountPresenter.getInstance().removeListener(this);
            }

            // On error the view is also removed, so every load is one-shot. register() must be
            // called again to refresh.
            @Override
            public void onError(int errorCode, String errMsg) {
                ConfirmingOrderCountPresenter.getInstance().removeListener(this);
            }

        };
    }

    public void addObserver(LevelListener o) {
        observers.register(o);
    }

    /**
     * register count
     */
    public void register() {
        // Only logged-in guides load the count; for anyone else the level stays at its last value.
        if (UserSession.getInstance().isLoggedIn() && UserSession.getInstance().isGuide()) {
            ConfirmingOrderCountPresenter.getInstance().addListener(levelListener);
            ConfirmingOrderCountPresenter.getInstance().loadConfirmingOrderCount();
        }
    }

    /**
     * remove listener
     */
    public void removeObserver(LevelListener listener) {
        observers.unregister(listener);
    }

    /**
     * 0 until the first count arrives.
     */
    public int getLevel() {
        return level;
    }

}
