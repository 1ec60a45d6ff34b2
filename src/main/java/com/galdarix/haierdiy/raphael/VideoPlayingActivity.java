/*
 * Plays the video at the URL that createIntent passes, in a VideoView with a MediaController for
 * play, pause and seeking. It pauses when the activity pauses and stops playback when the activity
 * is destroyed.
 */
package com.galdarix.haierdiy.raphael;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.galdarix.diy.base.BaseActivity;

/**
 * Plays one video, full screen, from the URL it is started with; back leaves it.
 */
public class VideoPlayingActivity extends BaseActivity {

    private static final String EXTRA_URL = "video_url";

    private VideoView videoView;

    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, VideoPlayingActivity.class);
        intent.putExtra(EXTRA_URL, url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_playing);
        videoView = (VideoView) findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        String url = getIntent().getStringExtra(EXTRA_URL);
        // A null or empty URL loads nothing, and the view stays empty.
        if (url != null && url.length() > 0) {
            videoView.setVideoURI(Uri.parse(url));
            videoView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        // stopPlayback ends playback and releases the view's media player before the activity goes
        // away.
        videoView.stopPlayback();
        super.onDestroy();
    }
}
