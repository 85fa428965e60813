/*
 * Loads the media cursor for all folders through the activity's support LoaderManager under loader
 * id 1 and hands it to a listener. attach stores the activity weakly, together with its
 * LoaderManager and the listener. reload restarts the loader, which makes onCreateLoader build an
 * AllMediaLoader and onLoadFinished deliver its cursor, and release destroys the loader. The class
 * also keeps an int selection for the caller, which restoreState can fill from saved state.
 */
package com.android.pig.travel.photopicker.loader;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import java.lang.ref.WeakReference;

public final class AllMediaCallbacks implements LoaderManager.LoaderCallbacks {

    public interface MediaCursorListener {
        void onFolderCursorLoaded(Cursor cursor);
    }

    private WeakReference<Context> contextRef;
    private LoaderManager loaderManager;

    private MediaCursorListener listener;
    /**
     * Position kept for the caller; it is 0 until setSelection or restoreState assigns it.
     */
    private int selection;


    // Called with the loaded cursor
    @Override
    public final void onLoadFinished(Loader loader, Object data) {
        final Cursor cursor = (Cursor) data;
        final Context context = contextRef.get();
        if (context == null) {
            return;
        }

        listener.onFolderCursorLoaded(cursor);
    }

    // Creates the loader for all media
    @Override
    public final Loader<Cursor> onCreateLoader(int id, Bundle args) {
        final Context context = contextRef.get();
        if (context == null) {
            return null;
        }
        // The Bundle is ignored, which is why reload can pass null.
        return new AllMediaLoader(context);
    }

    // Called when the loader is reset
    @Override
    public final void onLoaderReset(Loader loader) {
        final Context context = contextRef.get();
        if (context == null) {
            return;
        }

    }

    public final void attach(FragmentActivity activity, MediaCursorListener listener) {
        this.contextRef = new WeakReference<Context>(activity);
        this.loaderManager = activity.getSupportLoaderManager();
        this.listener = listener;
    }

    public final void restoreState(Bundle savedInstanceState) {
        // With no saved state, selection keeps its current value.
        if (savedInstanceState == null) return;

        // The caller must have saved the value under this same key for it to come back.
        selection = savedInstanceState.getInt("state_current_selection");
    }

    public final void release() {
        loaderManager.destroyLoader(1);
        this.listener = null;
    }

    public final void reload() {
        // Restarting under id 1 replaces any loader already registered under that id.
        loaderManager.restartLoader(1, null, this);
    }

    public final int getSelection() {
        return selection;
    }

    public final void setSelection(int selection) {
        this.selection = selection;
    }

}
