/*
 * Dialog button handler for permission prompts. Mode 0 opens this app's system details settings
 * page, addressed by a package: URI built from the package name. Any other mode asks again for
 * whatever getRequiredPermissions returns.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.ActivityCompat;

import com.welrorel.apps.calverel.MainActivity;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public PermissionDialogListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                MainActivity activity = this.activity;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
                break;
            default:
                MainActivity activity1 = this.activity;
                String[] requiredPermissions = activity1.getRequiredPermissions();
                // An empty array skips the request entirely; 1001 is the request code handed back
                // to the activity's permission result callback.
                if (requiredPermissions.length > 0) {
                    ActivityCompat.requestPermissions(activity1, requiredPermissions, 1001);
                }
                break;
        }
    }
}
