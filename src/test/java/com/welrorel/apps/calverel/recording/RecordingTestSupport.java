package com.welrorel.apps.calverel.recording;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Environment;
import android.os.Looper;

import com.welrorel.apps.calverel.MainActivity;
import com.welrorel.apps.calverel.cam.CameraTextureView;
import com.welrorel.apps.calverel.videomanager.AppDatabase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowStatFs;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import config.AppConfig;

/** Device set-up shared by the recording tests: permissions, a back and a front camera, storage. */
final class RecordingTestSupport {
    /**
     * Every view whose preview was started, so tearDown can end its GL thread and close its
     * camera.
     */
    static final List<CameraTextureView> previews = new ArrayList<>();

    static void setUpDevice(long freeGiB) throws Exception {
        // Done before the new application's files are used, so no database from an earlier test is
        // reused.
        closeDatabase();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        CameraManager cameras = app.getSystemService(CameraManager.class);
        // The tests check these ids: "0" is the back camera, "1" the front one.
        shadowOf(cameras).addCamera("0", camera(CameraCharacteristics.LENS_FACING_BACK));
        shadowOf(cameras).addCamera("1", camera(CameraCharacteristics.LENS_FACING_FRONT));
        setFreeSpace(freeGiB);
        AppConfig.isRecording = false;
        AppConfig.isLandscape = false;
        AppConfig.cameraFacing = "back";
    }

    static void setFreeSpace(long freeGiB) {
        // 1L << 30 keeps the product in long. With 4096-byte blocks, 20 GiB is 5,242,880 blocks;
        // the int cast limits freeGiB to about 8191.
        int blocks = (int) (freeGiB * (1L << 30) / ShadowStatFs.BLOCK_SIZE);
        // A fixed total of 16,777,216 blocks; free and available blocks are the same count.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16 * 1024 * 1024, blocks, blocks);
    }

    private static CameraCharacteristics camera(int facing) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ((ShadowCameraCharacteristics) Shadow.extract(characteristics)).set(CameraCharacteristics.LENS_FACING, facing);
        return characteristics;
    }

    /**
     * The preview's SurfaceTexture becomes available (the device would do this once the view is
     * drawn): its GL thread makes the camera texture and the camera opens into it. Waits for the
     * capture session, then runs what it posted to the main thread.
     */
    static void startPreview(MainActivity activity) throws InterruptedException {
        CameraTextureView view = activity.cameraView;
        previews.add(view);
        // The size a 1080 × 1920 portrait screen would report.
        view.onSurfaceTextureAvailable(new SurfaceTexture(0), 1080, 1920);
        // Polls for up to 5 s (500 × 10 ms); on a timeout it goes on and the caller's asserts
        // fail.
        for (int i = 0; i < 500 && view.cameraManager.session == null; i++) {
            Thread.sleep(10);
        }
        // onConfigured posts to the main thread right after setting the session.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Ends the preview GL threads and closes the cameras and the database. */
    static void tearDown() throws Exception {
        for (CameraTextureView view : previews) {
            // The texture is destroyed first so the GL thread ends before its camera is closed.
            view.onSurfaceTextureDestroyed(view.getSurfaceTexture());
            view.cameraManager.close();
        }
        previews.clear();
        closeDatabase();
        AppConfig.isRecording = false;
    }

    /** The database singleton outlives a test's application (and its files): start from none. */
    private static void closeDatabase() throws Exception {
        // Read and cleared through reflection, so renaming the field breaks every setUp here.
        Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        AppDatabase database = (AppDatabase) instance.get(null);
        if (database != null) {
            database.close();
            // Cleared so the next getInstance builds a database on the current application.
            instance.set(null, null);
        }
    }

    private RecordingTestSupport() {
    }
}
