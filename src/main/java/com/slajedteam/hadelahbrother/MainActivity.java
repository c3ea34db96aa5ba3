/*
 * Launcher activity that holds a MediaGridFragment in the container view. It shows the video grid
 * on a fresh start, and the Videos and Photos buttons each replace the grid with a new fragment of
 * the chosen mode.
 */
package com.slajedteam.hadelahbrother;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.media.grid.MediaGridFragment;

/**
 * The launcher: opens on the video grid (a recreated one keeps the grid it restores), and the
 * Videos and Photos buttons swap the grid shown.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // On recreation the fragment manager restores the grid that was shown. Showing the video
        // grid here would overwrite a restored photo grid.
        if (savedInstanceState == null) {
            show(true);
        }

        findViewById(R.id.videos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(true);
            }
        });
        findViewById(R.id.photos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(false);
            }
        });
    }

    /**
     * true builds the video grid and false the photo grid. replace removes the previous fragment,
     * so the container holds only one grid.
     */
    private void show(boolean videoMode) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new MediaGridFragment(videoMode))
                .commit();
    }
}
