/*
 * Runs the image query for one album folder through the activity's support LoaderManager and
 * passes the resulting cursor to a listener. attach must come first, because it stores the
 * activity, its LoaderManager and the listener. loadAlbum then packs the album into a Bundle and
 * restarts loader id 2, so the manager calls onCreateLoader to build an AlbumCursorLoader and
 * later onLoadFinished with the cursor. release destroys that loader and drops the listener. The
 * activity is held through a WeakReference, so this object does not keep it alive.
 */
package com.android.pig.travel.photopicker.loader;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.android.pig.travel.photopicker.Album;

import java.lang.ref.WeakReference;

public final class AlbumMediaCallbacks implements LoaderManager.LoaderCallbacks {

    public interface AlbumCursorListener {
        void onCursorLoaded(Cursor cursor);
    }

    private WeakReference<Context> contextRef;

    private LoaderManager loaderManager;
    private AlbumCursorListener listener;

    // Called with the loaded cursor
    @Override
    public final void onLoadFinished(Loader loader, Object data) {
        final Cursor cursor = (Cursor) data;
        // If the activity has already been collected, the cursor is not handed to the listener.
        final Context context = contextRef.get();
        if (context == null) {
            return;
        }

        listener.onCursorLoaded(cursor);
    }

    // Creates the loader for the album passed in the arguments
    @Override
    public final Loader<Cursor> onCreateLoader(int id, Bundle args) {
        final Context context = contextRef.get();
        if (context == null) {
            return null;
        }

        // The album comes under the same "args_album" key that loadAlbum writes; a missing album
        // yields no loader.
        Album album = (Album) args.getSerializable("args_album");
        if (album == null)
            return null;

        return AlbumCursorLoader.create(context, album);
    }

    // Called when the loader is reset
    @Override
    public final void onLoaderReset(Loader loader) {
        final Context context = contextRef.get();
        if (context == null) {
            return;
        }

    }

    public final void attach(FragmentActivity activity, AlbumCursorListener listener) {
        this.contextRef = new WeakReference<Context>(activity);
        this.loaderManager = activity.getSupportLoaderManager();
        this.listener = listener;
    }

    public final void release() {
        // Id 2 matches the id used in loadAlbum, and AllMediaCallbacks uses id 1, so both loaders
        // can live on one LoaderManager.
        loaderManager.destroyLoader(2);
        this.listener = null;
    }

    public final void loadAlbum(Album album) {
        Bundle args = new Bundle();
        args.putSerializable("args_album", album);
        // restartLoader replaces whatever loader is registered under id 2 with one built for this
        // album's Bundle.
        loaderManager.restartLoader(2, args, this);
    }

}
