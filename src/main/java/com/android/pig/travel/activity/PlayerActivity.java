/*
 * Plays one video from the URL in the "video_url" intent extra in a VideoView, starting as soon as
 * the views are bound. A progress bar shows until the player is prepared, and the start button
 * reappears on completion or pause. Tapping anywhere on the root view toggles pause and resume, or
 * starts loading if playback has not begun.
 */
package com.android.pig.travel.activity;

import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.android.pig.travel.R;

/**
 * Description: 视频播放Activity
 */

public class PlayerActivity extends BaseActivity {
    VideoView videoView;
    ProgressBar progressBar;
    ImageView startButton;
    /**
     * Set by startPlayback; while false, a root-view tap starts loading instead of toggling pause.
     */
    boolean started = false;

    private String videoUrl;
    private View rootView;

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.activity_player);

        videoUrl = getIntentString("video_url");

        progressBar = findViewById(R.id.process_bar);
        videoView = findViewById(R.id.vv);
        startButton = findViewById(R.id.start_btn);
        rootView = findViewById(R.id.root_view);

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public final void onPrepared(MediaPlayer arg0) {
                progressBar.setVisibility(View.GONE);
                startButton.setVisibility(View.GONE);
            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public final void onCompletion(MediaPlayer mediaPlayer) {
                startButton.setVisibility(View.VISIBLE);
            }
        });

        rootView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                if (!started) {
                    startPlayback();
                } else {
                    // The button is hidden first and shown again only when the tap pauses, so it
                    // is visible exactly while the video is paused.
                    startButton.setVisibility(View.GONE);
                    if (videoView.isPlaying()) {
                        startButton.setVisibility(View.VISIBLE);
                        videoView.pause();
                    } else {
                        videoView.start();
                    }
                }
            }
        });
        startPlayback();
    }

    final void startPlayback() {
        started = true;
        progressBar.setVisibility(View.VISIBLE);
        startButton.setVisibility(View.GONE);
        Uri uri = Uri.parse(videoUrl);
        // start() is called right after the URI is set, before preparation; the prepared listener
        // later hides the progress bar.
        videoView.setVideoURI(uri);
        videoView.start();
        videoView.requestFocus();
    }
}
