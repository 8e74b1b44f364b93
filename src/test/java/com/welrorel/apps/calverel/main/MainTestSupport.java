/*
 * Shared setup for the main-screen tests. device resets AppConfig's static recording and
 * orientation flags, grants camera, audio and location permissions, adds back camera "0" and front
 * camera "1", and registers disk statistics for the data directory. open calls device and then
 * runs MainActivity through setup.
 */
package com.welrorel.apps.calverel.main;

import com.welrorel.apps.calverel.MainActivity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Environment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowStatFs;

import config.AppConfig;

/** Opens MainActivity the way a device with a back and a front camera, 64 GB storage and all permissions granted would. */
final class MainTestSupport {
    private MainTestSupport() {
    }

    static void device() {
        // process-wide state that an earlier test may have left behind
        AppConfig.isRecording = false;
        AppConfig.isLandscape = false;
        AppConfig.isPortrait = true;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        addCamera(cameras, "0", CameraCharacteristics.LENS_FACING_BACK);
        addCamera(cameras, "1", CameraCharacteristics.LENS_FACING_FRONT);
        // 64 GiB disk, 32 GiB free, in 4 KiB blocks
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16 * 1024 * 1024, 8 * 1024 * 1024, 8 * 1024 * 1024);
    }

    /**
     * Each camera gets only LENS_FACING; its other characteristics are left unset.
     */
    private static void addCamera(CameraManager cameras, String id, int facing) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, facing);
        shadowOf(cameras).addCamera(id, characteristics);
    }

    static ActivityController<MainActivity> open() {
        device();
        // device runs first so the activity sees the cameras, storage and permissions from its
        // first lifecycle call.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }
}
