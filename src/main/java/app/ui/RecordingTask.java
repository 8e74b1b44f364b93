package app.ui;

import android.content.Context;
import android.util.Log;

import com.welrorel.apps.calverel.MainActivity;
import com.welrorel.apps.calverel.videomanager.AppDatabase;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import config.AppConfig;
import media.MediaHelper;
import media.VideoMetadata;

/**
 * Type 0 is the repeating segment loop, 1 syncs the recording indicator, 2 hides the bars, others
 * load recent files.
 */
public final class RecordingTask implements Runnable {
    public final int type;
    public final MainActivity activity;

    public RecordingTask(MainActivity mainActivity, int n2) {
        this.type = n2;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        int n2 = this.type;
        switch (n2) {
            default: {
                MediaHelper mediaHelper = mainActivity.helper;
                AppDatabase database = AppDatabase.getInstance((Context) mediaHelper.context);
                // The query runs on the helper executor while this thread waits on get, so it
                // blocks until the list returns.
                Callable<List<VideoMetadata>> callable = () -> database.metadataDao().getAll();
                Future<List<VideoMetadata>> future = ((ExecutorService) mediaHelper.executor).submit(callable);
                List<VideoMetadata> list = null;
                try {
                    list = future.get();
                } catch (Exception exception) {
                    Log.e("Metadata", "Error querying all metadata from database", exception);
                }
                if (list != null && !list.isEmpty()) {
                    for (VideoMetadata metadata : list) {
                        File file = new File(metadata.path);
                        // Entries whose file no longer exists are skipped, so recentItems holds
                        // only files on disk.
                        if (!file.exists()) continue;
                        mainActivity.recentItems.add(file);
                    }
                    break;
                }
                break;
            }
            case 2: {
                mainActivity.topBar.setVisibility(8);
                mainActivity.topBar.setBackgroundColor(0);
                mainActivity.bottomBar.setVisibility(8);
                mainActivity.bottomBar.setBackgroundColor(-1);
                break;
            }
            case 1: {
                boolean bl = AppConfig.isRecording;
                if (bl) {
                    mainActivity.recordingIndicator.setVisibility(0);
                    mainActivity.startBlinkAnimation(mainActivity.recordingIndicator);
                } else {
                    mainActivity.recordingIndicator.setVisibility(8);
                    if (mainActivity.recordingIndicator.getAnimation() != null) {
                        mainActivity.recordingIndicator.clearAnimation();
                    }
                }
                break;
            }
            case 0: {
                long l2 = System.currentTimeMillis();
                int n3 = 0;
                mainActivity.stopRecording();
                // The flags are cleared before the storage check, so it always runs with
                // hasPendingAction false.
                if (mainActivity.hasPendingAction) {
                    mainActivity.hasPendingAction = false;
                }
                if (mainActivity.alertVoiceEnabled) {
                    mainActivity.alertVoiceEnabled = false;
                }
                try {
                    mainActivity.startRecordingChecked(mainActivity.hasPendingAction);
                } catch (Exception exception) {
                    throw new RuntimeException(exception);
                }
                // l3 is how long the stop and restart took in milliseconds.
                long l3 = System.currentTimeMillis() - l2;
                n3 = mainActivity.prefs.getInt("record_time", 120);
                // schedule the next segment, compensating for the time spent restarting
                long l5 = n3 * 1000L - l3;
                // Posting this same task again keeps the segment loop running until it is removed
                // from autoStopHandler (toggleRecording's stop) or a restart fails.
                if (AppConfig.isRecording) {
                    mainActivity.autoStopHandler.postDelayed(this, l5);
                }
            }
        }
    }
}
