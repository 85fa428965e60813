/*
 * Shows a guide's voice clip as a row with an avatar and a duration, and plays or stops the clip
 * on tap. If a local copy exists in the voice directory, a tap plays it directly. Otherwise the
 * tap queues a hidden DownloadManager download and records its id, and the registered receiver
 * starts playback when that download completes. The click handler, the receiver and stopPlaying
 * share the playing flag, the voice icon and its animation. recycle undoes createView's receiver
 * registration, stops playback and drops the cached root view.
 */
package com.android.pig.travel.adapter;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.R;
import com.android.pig.travel.manager.AudioPlayerManager;
import com.android.pig.travel.util.CryptoUtils;
import com.android.pig.travel.util.FileUtils;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.SystemUtils;
import com.obririx.api.business.protobuf.Audio;
import com.obririx.api.business.protobuf.Guide;

import java.io.File;
import java.io.FileInputStream;

public final class GuideVoiceAdapter extends ItemViewCreator {

    Guide guide;
    Audio audio;
    AnimationDrawable voiceAnimation;
    ImageView voiceIcon;

    /**
     * Root views are keyed by the audio's hashCode, so repeated createView calls for the same
     * audio return one inflated view.
     */
    private SparseArray<View> viewCache;
    /**
     * This flag is set when playback starts and cleared by stopPlaying. It decides whether a tap
     * stops playback or starts it.
     */
    private boolean playing;

    public GuideVoiceAdapter(Guide guide, Audio audio) {
        this.viewCache = new SparseArray<>();
        this.playing = false;
        this.guide = guide;
        this.audio = audio;
        voiceAnimation = (AnimationDrawable) AstApp.getInstance().getResources().getDrawable(R.drawable.play_other_voice);
    }

    BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (intent.getAction() == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
                long downloadId = intent.getLongExtra(
                        DownloadManager.EXTRA_DOWNLOAD_ID, -1);

                // Only the download this adapter enqueued is handled. A -1 from a missing extra,
                // or the initial id, fails the > 0 test.
                if (downloadId > 0 && downloadId == GuideVoiceAdapter.this.downloadId) {
                    DownloadManager dm = (DownloadManager) AstApp.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
                    try {
                        ParcelFileDescriptor pd = dm.openDownloadedFile(downloadId);
                        GuideVoiceAdapter.this.playing = true;
                        // The icon swap is posted to the main thread. The null checks cover a
                        // completion that arrives before bindView has set voiceIcon.
                        SystemUtils.postToMainThread(new Runnable() {

                            @Override
                            public void run() {
                                if (null != voiceIcon && null != voiceAnimation) {
                                    voiceIcon.setImageDrawable(voiceAnimation);
                                    voiceAnimation.start();
                                }
                            }
                        });
                        AudioPlayerManager.getInstance().play(pd.getFileDescriptor(), playCompletionListener);
                        pd.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    };

    /**
     * Holds the id of the last enqueued download and stays -1 until a tap starts one. Each new
     * download replaces it, so only the latest completion starts playback.
     */
    private long downloadId = -1L;

    MediaPlayer.OnCompletionListener playCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public final void onCompletion(MediaPlayer mediaPlayer) {
        }
    };

    @Override
    public final View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // Each createView call registers the receiver on the application object, and recycle
        // unregisters it there.
        AstApp.getInstance().registerReceiver(downloadReceiver, filter);

        // The first call for an audio inflates and stores the view. A later call for the same
        // audio returns the stored view without inflating.
        if (viewCache.get(audio.hashCode()) == null) {
            View rootView = inflater.inflate(R.layout.view_other_voice, parent, false);
            viewCache.put(audio.hashCode(), rootView);
        }
        return viewCache.get(audio.hashCode());
    }

    @Override
    public final SparseArray<View> collectViews(View rootView) {
        SparseArray<View> result = new SparseArray<>();
        result.put(R.id.duration_view, rootView.findViewById(R.id.duration_view));
        result.put(R.id.voice_view, rootView.findViewById(R.id.voice_view));
        result.put(R.id.ava_view, rootView.findViewById(R.id.ava_view));
        result.put(R.id.bg_view, rootView.findViewById(R.id.bg_view));

        return result;
    }

    /**
     * Clears the flag, puts the static voice drawable back in place of the animation, and tells
     * the shared player to stop.
     */
    private void stopPlaying() {
        playing = false;
        if (null != voiceAnimation) {
            voiceAnimation.stop();
            voiceIcon.setImageDrawable(AstApp.getInstance().getResources().getDrawable(R.drawable.play_voice_left));
        }

        AudioPlayerManager.getInstance().stop();
    }

    @Override
    public final void bindView(final Context context, View rootView, SparseArray<View> viewHolder) {

        // The icon is kept in a field so that the receiver's callback and stopPlaying can change
        // its drawable later.
        voiceIcon = (ImageView) viewHolder.get(R.id.voice_view);

        viewHolder.get(R.id.bg_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playing) {
                    stopPlaying();
                } else {
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(audio.url));

                    // The cache file is named by the hashed audio URL, so the same clip always
                    // maps to the same file. A tap after the download has finished therefore plays
                    // locally instead of downloading again.
                    File outputFile = new File(FileUtils.getVoiceDir(), CryptoUtils.hashUrl(audio.url));
                    if (outputFile.exists()) {
                        try {
                            playing = true;
                            SystemUtils.postToMainThread(new Runnable() {

                                @Override
                                public void run() {
                                    if (null != voiceIcon && null != voiceAnimation) {
                                        voiceIcon.setImageDrawable(voiceAnimation);
                                        voiceAnimation.start();
                                    }
                                }
                            });
                            FileInputStream in = new FileInputStream(outputFile);
                            AudioPlayerManager.getInstance().play(in.getFD(), playCompletionListener);
                            in.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // The download is written straight to that cache path and is hidden from
                        // notifications and the downloads UI. Playback waits for the completion
                        // broadcast.
                        request.setDestinationUri(Uri.fromFile(outputFile));
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
                        request.setVisibleInDownloadsUi(false);
                        DownloadManager dm = (DownloadManager) AstApp.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
                        downloadId = dm.enqueue(request);
                    }
                }
            }
        });

        // Dimension values are in pixels and are truncated to int for the thumbnail request.
        int imageWidth = (int) context.getResources().getDimension(R.dimen.ava_width);
        int imageHeight = (int) context.getResources().getDimension(R.dimen.ava_height);

        // The duration is then shown as the time followed by two apostrophes, so 12 becomes 12''.
        ImageUtils.displayImageWithTransform(context, (ImageView) viewHolder.get(R.id.ava_view), ImageUtils.buildThumbnailUrl(guide.avatar, imageWidth, imageHeight), R.drawable.default_user_bg);
        ((TextView) viewHolder.get(R.id.duration_view)).setText(audio.time + "''");
    }

    @Override
    public final boolean isEnabled() {
        // The row is reported as not enabled, and taps are handled by the background view's own
        // listener instead.
        return false;
    }

    @Override
    public final void recycle() {
        // All three steps share one try block. If unregistering throws, for example because the
        // receiver was never registered, stopping and cache removal are skipped and the exception
        // is only printed.
        try {
            AstApp.getInstance().unregisterReceiver(downloadReceiver);
            stopPlaying();
            viewCache.remove(audio.hashCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
