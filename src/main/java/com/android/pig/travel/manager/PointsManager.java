/*
 * Holds a single shared count of guide comments awaiting a reply, fetched through
 * GuideNotReplyCommentRequester and pushed to registered PointsListener objects. loadPoints does
 * nothing unless UserSession reports a guide; otherwise it registers the private callback and
 * starts the request. When the count arrives, the callback stores it, dispatches it to every
 * listener and unregisters itself, and it also unregisters on error. Readers can poll getPoints or
 * subscribe with addListener for changes.
 */
package com.android.pig.travel.manager;

import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.request.GuideNotReplyCommentRequester;
import com.android.pig.travel.auth.callback.IntResultCallback;
import com.obririx.api.business.protobuf.Cmd;
import com.squareup.wire.Message;

public class PointsManager {

    /**
     * Last count received, or 0 after construction or resetPoints.
     */
    private int points;
    /**
     * One callback reused for every load; it removes itself from the requester after each result
     * or error, so each loadPoints call adds it back first.
     */
    private IntResultCallback pointsCallback;
    private WeakCallbackList<PointsListener> listeners;
    private static volatile PointsManager instance;

    private PointsManager() {
        this.points = 0;
        // The listener list is assigned after this callback is built, but the callback reads it
        // only when a result arrives, by which point the constructor has finished.
        this.pointsCallback = new IntResultCallback() {

            @Override
            public final void onError(final int code, final String msg) {
                // Here this is the callback, so it is removed from the requester even when the
                // request fails.
                GuideNotReplyCommentRequester.getInstance().removeListener(this);
            }

            @Override
            public final void onRequestStart(final Cmd cmd, final Message resp) {
            }

            @Override
            public final void onIntResult(final int value) {
                // The value is stored before dispatch, so listeners and getPoints see the same
                // number.
                PointsManager.this.points = value;
                PointsManager.this.listeners.dispatch(new WeakCallbackList.CallbackAction<PointsListener>() {

                    public final void invoke(final PointsListener object) {
                        object.onPointsChanged(PointsManager.this.points);
                    }
                });
                // Unregistering after dispatch stops the requester from invoking this callback
                // again until the next loadPoints.
                GuideNotReplyCommentRequester.getInstance().removeListener(this);
            }
        };
        this.listeners = new WeakCallbackList<>();
    }

    /**
     * Double-checked lazy creation; the volatile field makes the fully built instance visible to
     * other threads.
     */
    public static PointsManager getInstance() {
        if (PointsManager.instance == null) {
            synchronized (PointsManager.class) {
                if (PointsManager.instance == null) {
                    PointsManager.instance = new PointsManager();
                }
            }
        }
        return PointsManager.instance;
    }

    /**
     * Nothing is requested for users who are not guides, so their count stays at its last value.
     */
    public final void loadPoints() {
        if (UserSession.getInstance().isGuide()) {
            GuideNotReplyCommentRequester.getInstance().addListener(this.pointsCallback);
            GuideNotReplyCommentRequester.getInstance().requestNotReplyComment();
        }
    }

    public final int getPoints() {
        return this.points;
    }

    /**
     * Only the stored value is reset; listeners are not told.
     */
    public final void resetPoints() {
        this.points = 0;
    }

    /**
     * Listeners are kept in a WeakCallbackList and receive onPointsChanged each time a result
     * arrives.
     */
    public final void addListener(final PointsListener listener) {
        this.listeners.register(listener);
    }

    public final void removeListener(final PointsListener listener) {
        this.listeners.unregister(listener);
    }

    public interface PointsListener {
        void onPointsChanged(final int points);
    }
}
