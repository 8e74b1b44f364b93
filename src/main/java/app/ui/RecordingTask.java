/*
 * Runs one of several jobs, picked by type, against MainActivity's views and recording state. Type
 * 0 is the segment rollover: it stops and restarts recording and reposts itself on
 * autoStopHandler, so one instance keeps cutting segments of record_time seconds. Type 1 syncs the
 * recording indicator with AppConfig.isRecording, type 2 hides the top and bottom bars, and any
 * other type loads stored video metadata into recentItems. Types 1 and 2 change views, so they
 * must run on the UI thread.
 */
package app.ui;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.welrorel.apps.calverel.MainActivity;
import com.welrorel.apps.calverel.videomanager.AppDatabase;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import config.AppConfig;
import media.MediaHelper;
import media.VideoMetadata;

public final class RecordingTask implements Runnable {
    public final int type;
    public final MainActivity activity;

    public RecordingTask(MainActivity mainActivity, int taskType) {
        this.type = taskType;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        switch (this.type) {
            default: {
                MediaHelper mediaHelper = mainActivity.helper;
                // The query runs on the helper's executor, but future.get() below blocks this
                // thread until it finishes.
                AppDatabase database = AppDatabase.getInstance(mediaHelper.context);
                Callable<List<VideoMetadata>> callable = () -> database.metadataDao().getAll();
                Future<List<VideoMetadata>> future = mediaHelper.executor.submit(callable);
                List<VideoMetadata> list = null;
                try {
                    list = future.get();
                } catch (Exception exception) {
                    // On failure list stays null and recentItems is left unchanged.
                    Log.e("Metadata", "Error querying all metadata from database", exception);
                }
                if (list != null && !list.isEmpty()) {
                    for (VideoMetadata metadata : list) {
                        File file = new File(metadata.path);
                        // Entries whose file no longer exists are skipped, and nothing checks
                        // whether a file is already in recentItems.
                        if (!file.exists()) continue;
                        mainActivity.recentItems.add(file);
                    }
                    break;
                }
                break;
            }
            case 2: {
                mainActivity.topBar.setVisibility(View.GONE);
                mainActivity.topBar.setBackgroundColor(Color.TRANSPARENT);
                mainActivity.bottomBar.setVisibility(View.GONE);
                mainActivity.bottomBar.setBackgroundColor(Color.WHITE);
                break;
            }
            case 1: {
                if (AppConfig.isRecording) {
                    mainActivity.recordingIndicator.setVisibility(View.VISIBLE);
                    mainActivity.startBlinkAnimation(mainActivity.recordingIndicator);
                } else {
                    mainActivity.recordingIndicator.setVisibility(View.GONE);
                    // clearAnimation runs only when an animation is attached, stopping the blink
                    // started in the recording branch.
                    if (mainActivity.recordingIndicator.getAnimation() != null) {
                        mainActivity.recordingIndicator.clearAnimation();
                    }
                }
                break;
            }
            case 0: {
                // Taken before stopRecording so that elapsed covers both the stop and the restart.
                long startMillis = System.currentTimeMillis();
                mainActivity.stopRecording();
                if (mainActivity.hasPendingAction) {
                    mainActivity.hasPendingAction = false;
                }
                if (mainActivity.alertVoiceEnabled) {
                    mainActivity.alertVoiceEnabled = false;
                }
                try {
                    // hasPendingAction has just been cleared, so startRecordingChecked always
                    // receives false here.
                    mainActivity.startRecordingChecked(mainActivity.hasPendingAction);
                } catch (Exception exception) {
                    throw new RuntimeException(exception);
                }
                // elapsed is how long the stop and restart took in milliseconds.
                long elapsed = System.currentTimeMillis() - startMillis;
                // Example: a record_time of 120 and a 300 ms restart give a delay of 120000 - 300
                // = 119700 ms, keeping segment starts about 120 s apart.
                int recordTime = mainActivity.prefs.getInt("record_time", 120);
                // schedule the next segment, compensating for the time spent restarting
                long delay = recordTime * 1000L - elapsed;
                // Posting this same task again keeps the segment loop running until it is removed
                // from autoStopHandler (toggleRecording's stop) or a restart fails.
                if (AppConfig.isRecording) {
                    mainActivity.autoStopHandler.postDelayed(this, delay);
                }
            }
        }
    }
}
