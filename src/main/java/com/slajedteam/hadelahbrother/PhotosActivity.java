/*
 * Activity that shows one picture and its caption, both read from the launching intent's extras.
 */
package com.slajedteam.hadelahbrother;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows the picture IMAGE_ID with its name IMAGE_NAME.
 */
public class PhotosActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide the image and name views read below. A missing IMAGE_ID extra
        // yields resource id 0.
        setContentView(R.layout.activity_photos);

        ((ImageView) findViewById(R.id.image)).setImageResource(getIntent().getIntExtra("IMAGE_ID", 0));
        ((TextView) findViewById(R.id.name)).setText(getIntent().getStringExtra("IMAGE_NAME"));
    }
}
