/*
 * Activity that plays one video bundled as a raw resource, showing its name and thumbnail from the
 * launching intent. The thumbnail stays visible until the player reports the video prepared, and
 * is then hidden.
 */
package com.slajedteam.hadelahbrother;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * Plays the raw video VID, showing NAME above it and the THUMB picture until the video is prepared.
 */
public class PlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);

        Intent intent = getIntent();
        ((TextView) findViewById(R.id.name)).setText(intent.getStringExtra("NAME"));
        // final so the anonymous prepared listener can capture it.
        final ImageView thumb = findViewById(R.id.image);
        thumb.setImageResource(intent.getIntExtra("THUMB", 0));

        VideoView video = findViewById(R.id.video);
        video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                thumb.setVisibility(View.GONE);
            }
        });
        // The URI is the android.resource scheme, then the package name, then the raw resource id
        // from VID. A missing VID gives id 0.
        video.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + intent.getIntExtra("VID", 0)));
        // start is requested at once. VideoView begins playback when preparation finishes.
        video.start();
    }
}
