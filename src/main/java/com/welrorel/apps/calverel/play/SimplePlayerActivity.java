/*
 * Starts with the path from the extra "video_path" and a MediaController on the view. The play
 * button's PlayerClickListener is rebuilt in onResume with the stored union id and mobile number,
 * and playFile plays a given path. Back reopens MediaListActivity before finishing.
 */
package com.welrorel.apps.calverel.play;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import com.welrorel.apps.calverel.R;
import com.welrorel.apps.calverel.galrivo.MediaListActivity;

import app.ui.PlaybackCompletionListener;
import app.ui.PlayerClickListener;

/**
 * Plays one recorded video; the play button checks membership first.
 */
public class SimplePlayerActivity extends AppCompatActivity {
    public String fileName;
    public SharedPreferences.Editor prefsEditor;
    public VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_player);
        // Kept as given, possibly null; nothing plays until playFile is called.
        fileName = getIntent().getStringExtra("video_path");
        SharedPreferences prefs = getSharedPreferences("AppPrefs", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        videoView = findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        // PlaybackCompletionListener gets this activity when a video ends.
        videoView.setOnCompletionListener(new PlaybackCompletionListener(this));
        findViewById(R.id.btnBack).setOnClickListener(v -> {
            // The list finished when the player opened, so going back starts it again.
            startActivity(new Intent(this, MediaListActivity.class));
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on each return, so a login made from here counts when play is pressed again.
        SharedPreferences prefs = getSharedPreferences("AppPrefs", MODE_PRIVATE);
        findViewById(R.id.play_button).setOnClickListener(new PlayerClickListener(this,
                prefs.getString(getString(R.string.webchat_unionid), ""),
                prefs.getString(getString(R.string.mobile_number), ""), 2));
    }

    public void playFile(String path) {
        // A plain file path becomes a file URI. Calling start before preparation finishes still
        // begins playback once the video is ready.
        videoView.setVideoURI(Uri.fromFile(new File(path)));
        videoView.start();
    }
}
