/*
 * Shows the image whose path comes in the intent extra "image_path", loaded by Glide into the
 * full-screen view. It hands back, delete and share clicks to FullscreenClickListener with codes
 * 0, 1 and 2, each holding this activity.
 */
package com.welrorel.apps.calverel.galrivo;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.welrorel.apps.calverel.R;

import java.io.File;

import app.galrivo.ui.FullscreenClickListener;

/**
 * One photo full screen, with back, delete and share.
 */
public class FullscreenImageActivity extends AppCompatActivity {
    /**
     * Public so those listeners, which are given this activity, can reach the file on screen.
     */
    public File imageFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_image);
        imageFile = new File(getIntent().getStringExtra("image_path"));
        Glide.with(this).load(imageFile).into((ImageView) findViewById(R.id.fullscreenImageView));
        findViewById(R.id.btnBack).setOnClickListener(new FullscreenClickListener(this, 0));
        findViewById(R.id.btnDelete).setOnClickListener(new FullscreenClickListener(this, 1));
        findViewById(R.id.btnShare).setOnClickListener(new FullscreenClickListener(this, 2));
    }
}
