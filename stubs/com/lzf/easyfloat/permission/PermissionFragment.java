// Stand-in for EasyFloat's PermissionFragment (EasyFloat is not served): a headless fragment that asks for the overlay permission, then reports to the pending float builder.
package com.lzf.easyfloat.permission;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import app.task.FragmentRunnable;
import calverel.VendorDetector;

public final class PermissionFragment extends Fragment {
    /** The float builder waiting for the answer. */
    public static VendorDetector a_4;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + getActivity().getPackageName())), 199);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The settings screen may report before the permission is in force, so the check waits a little.
        new Handler(Looper.getMainLooper()).postDelayed(new FragmentRunnable(0, this), 500L);
    }
}
