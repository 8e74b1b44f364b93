/*
 * Routes a dialog button click by kind: kind 0 saves a resolution preference, kind 1 opens
 * PayActivity, and any other kind queues a MediaTask on ImageListFragment's shared executor. The
 * owner is cast according to kind, so each kind must be paired with the matching owner type.
 */
package app.ui;

import app.location.MediaTask;

import android.content.DialogInterface;
import android.content.Intent;

import com.welrorel.apps.calverel.MainActivity;
import com.welrorel.apps.calverel.galrivo.ImageListFragment;
import com.welrorel.apps.calverel.pay.PayActivity;

import calverel.VendorDetector;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;

    public DialogClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so every button of the dialog triggers the same action.
        switch (kind) {
            case 0: {
                ((MainActivity) ((VendorDetector) owner).field2).prefsEditor.putString("resolution", "1080*1920").apply();
            } break;

            case 1: {
                VendorDetector holder = (VendorDetector) owner;
                ((MainActivity) holder.field2).startActivity(new Intent((MainActivity) holder.field2, PayActivity.class));
            } break;

            default: {
                // The listener itself is handed to the task, so its kind and owner stay reachable
                // there.
                ImageListFragment.executor.execute(new MediaTask(15, this));
            }
        }
    }
}
