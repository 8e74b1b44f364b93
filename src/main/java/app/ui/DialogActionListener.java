/*
 * Runs the action of one of several dialogs, chosen by the type given at construction rather than
 * by the button pressed. Types 1 and 2 open system settings for this package. Type 3 asks
 * MainActivity to start recording, and 0 starts recording directly and arms the segment timer. Any
 * other type first stores that the camera dialog was accepted.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.welrorel.apps.calverel.MainActivity;
import com.welrorel.apps.calverel.R;

import config.AppConfig;
import tasks.BackgroundTask;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int type;
    public final MainActivity activity;

    /**
     * actionType selects the branch in onClick; any value other than 0 to 3 takes the default
     * branch.
     */
    public DialogActionListener(MainActivity activity, int actionType) {
        this.type = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int whichButton) {
        MainActivity mainActivity = this.activity;
        switch (this.type) {
            default: {
                // The flag is written before requestStartRecording, so it is already set when that
                // call runs.
                mainActivity.prefsEditor.putBoolean(mainActivity.getString(R.string.camera_auth_dialog), true).apply();
                mainActivity.requestStartRecording();
                break;
            }
            case 3: {
                mainActivity.requestStartRecording();
                break;
            }
            case 2: {
                Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                intent.setData(Uri.fromParts("package", mainActivity.getPackageName(), null));
                mainActivity.startActivity(intent);
                break;
            }
            case 1: {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", mainActivity.getPackageName(), null));
                mainActivity.startActivity(intent);
                break;
            }
            case 0: {
                try {
                    // Queues a BackgroundTask over recentItems on singleExecutor, so it runs off
                    // this thread while recording starts.
                    Runnable runnable = new BackgroundTask(mainActivity, mainActivity.recentItems, 5, false);
                    mainActivity.singleExecutor.execute(runnable);
                    // The space was just asked for, so it is not checked again; a failed start
                    // is undone there.
                    mainActivity.startRecordingChecked(false);
                    // the segment timer is armed only once recording really starts (not on 取消)
                    if (AppConfig.isRecording) {
                        // record_time is in seconds with a default of 120, so the segment task
                        // fires after 120 * 1000 = 120000 ms unless the picker stored another
                        // length.
                        mainActivity.autoStopHandler.postDelayed(mainActivity.segmentTask, mainActivity.prefs.getInt("record_time", 120) * 1000L);
                    }
                    // RecordingTask type 1 shows or hides the blinking indicator according to
                    // AppConfig.isRecording.
                    mainActivity.runOnUiThread(new RecordingTask(mainActivity, 1));
                } catch (Exception exception) {
                    // Failures are only logged; if one comes before postDelayed, no segment timer
                    // is armed.
                    Log.e(mainActivity.logTag, String.valueOf(exception.getMessage()));
                }
            }
        }
    }
}
