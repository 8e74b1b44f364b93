/*
 * Handles clicks for several screens, with the meaning picked by an int type and with data and
 * extra as untyped arguments whose classes each type expects. Type 0 removes MainActivity's black
 * screen view, and 1 makes a list of radio buttons act as one group and saves a storage size. Type
 * 2 toggles recording from the floating window's button and locks it for two seconds, 3 opens
 * CalriVelActivity for a date header, and any other type opens a video in the player. A type
 * paired with the wrong objects only fails, with ClassCastException, at click time.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;

import com.welrorel.apps.calverel.MainActivity;
import com.welrorel.apps.calverel.R;
import com.welrorel.apps.calverel.calrivel.CalriVelActivity;
import com.welrorel.apps.calverel.play.SimplePlayerActivity;

import java.util.Iterator;
import java.util.List;

import app.galrivo.ui.DateHeaderViewHolder;
import com.welrorel.apps.calverel.galrivo.VideoSectionAdapter;
import media.VideoMetadata;

public final class DispatchingClickListener implements View.OnClickListener {
    public final int type;
    public final Object data;
    public final Object extra;

    public DispatchingClickListener(int clickType, Object clickData, Object clickExtra) {
        this.type = clickType;
        this.data = clickData;
        this.extra = clickExtra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                MainActivity mainActivity = (MainActivity)this.data;
                // The null check makes later clicks do nothing once the view is gone; extra must
                // be the ViewGroup that holds it.
                if (mainActivity.blackScreenView != null) {
                    ((ViewGroup)this.extra).removeView(mainActivity.blackScreenView);
                    mainActivity.blackScreenView = null;
                }
                break;
            }
            case 1: {
                // extra must list every radio button of the group, including the clicked one,
                // which is checked again below.
                Iterator iterator = ((List)this.extra).iterator();
                while (iterator.hasNext()) {
                    RadioButton radioButton = (RadioButton)iterator.next();
                    radioButton.setChecked(false);
                }
                RadioButton clickedButton = (RadioButton)view;
                clickedButton.setChecked(true);
                // The button label is the size itself, so a label of 32 gives 32.0; a non-numeric
                // label throws NumberFormatException.
                float sizeGb = Float.parseFloat(clickedButton.getText().toString());
                MainActivity activity = (MainActivity)this.data;
                activity.storageSizeGb = sizeGb;
                // The field and the storage_size preference are both set before updateStorageMemo
                // runs.
                activity.prefsEditor.putFloat("storage_size", activity.storageSizeGb).apply();
                activity.updateStorageMemo();
                break;
            }
            case 2: {
                ImageButton imageButton = (ImageButton)this.extra;
                // Disabling the button and greying its icon blocks a second toggle for the next
                // two seconds.
                imageButton.setEnabled(false);
                imageButton.setImageResource(R.drawable.start_record_gray);
                UserRequestHandler userRequestHandler = (UserRequestHandler)this.data;
                MainActivity mainActivity = userRequestHandler.activity;
                // Set before toggleRecording runs; RecordingTask type 0 clears it at the next
                // segment rollover.
                mainActivity.hasPendingAction = true;
                try {
                    mainActivity.toggleRecording(mainActivity.alertVoiceEnabled);
                } catch (Exception exception) {
                    // Checked exceptions from toggleRecording are rethrown unchecked, which ends
                    // the click handler here.
                    throw new RuntimeException(exception);
                }
                // re-enable the record button after a short delay
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    imageButton.setEnabled(true);
                    imageButton.setImageResource(R.drawable.start_record);
                }, 2000L);
                break;
            }
            case 3: {
                DateHeaderViewHolder holder = (DateHeaderViewHolder)this.data;
                // The shown date text is passed on as view_date, so its format must match what
                // CalriVelActivity expects.
                String viewDate = (String)holder.dateText.getText();
                // extra is both the Context for the intent and the Activity finished afterwards,
                // so it must be an Activity.
                Intent intent = new Intent((Context)this.extra, CalriVelActivity.class);
                intent.putExtra("view_date", viewDate);
                ((Context)this.extra).startActivity(intent);
                ((Activity)this.extra).finish();
                break;
            }
            default: {
                // The adapter's context must be an Activity, because it is finished once the
                // player has been started.
                VideoSectionAdapter adapter = (VideoSectionAdapter)this.data;
                Intent intent = new Intent(adapter.context, SimplePlayerActivity.class);
                intent.putExtra("video_path", ((VideoMetadata)this.extra).path);
                adapter.context.startActivity(intent);
                ((Activity)adapter.context).finish();
            }
        }
    }
}
