/*
 * Opens a Camera2 device by its numeric id and streams it into a Surface wrapped around the given
 * SurfaceTexture. All camera callbacks run on a private HandlerThread. The device-open callback
 * creates a capture session on that one surface and starts a repeating TEMPLATE_RECORD request,
 * then posts the ready task to the main looper. close releases the session, the device and the
 * thread, in that order; open calls it first. open and close are synchronized, but cameraDevice
 * and session are assigned from the camera thread's callbacks.
 */
package app.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import java.util.Collections;

import app.location.MediaTask;
import app.record.CameraReadyEvent;
import app.ui.UserRequestHandler;

/**
 * Opens a camera into the preview SurfaceTexture and keeps a repeating request running. Once the
 * session is configured, MediaTask kind 8 runs on the main thread (starts a recording that was
 * asked for while the camera was being set up).
 */
public class Camera2Manager {
    private static final String TAG = "Camera2Manager";
    public Context context;
    public UserRequestHandler callback;
    public int backCameraId;
    public int frontCameraId;
    public CameraDevice cameraDevice;
    public CameraCaptureSession session;
    public Surface previewSurface;
    private HandlerThread cameraThread;
    private Handler cameraHandler;

    @SuppressLint("MissingPermission")
    public synchronized void open(int cameraId, SurfaceTexture surfaceTexture) {
        // Releases any earlier session, device and thread, so a repeated open replaces the old
        // camera instead of leaving it running.
        close();
        cameraThread = new HandlerThread("Camera2Manager");
        cameraThread.start();
        // The openCamera, createCaptureSession and repeating-request callbacks below are all given
        // this handler, so they run on cameraThread.
        cameraHandler = new Handler(cameraThread.getLooper());
        previewSurface = new Surface(surfaceTexture);
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            // Camera2 takes string ids, so an id such as 1 is passed as "1".
            manager.openCamera(String.valueOf(cameraId), new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    // Stored so that close can release the device later.
                    cameraDevice = camera;
                    startPreview(camera);
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    camera.close();
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    Log.e(TAG, "camera error " + error);
                    camera.close();
                }
            }, cameraHandler);
        } catch (CameraAccessException | SecurityException e) {
            Log.e(TAG, "openCamera: " + e.getMessage());
        }
    }

    private void startPreview(CameraDevice camera) {
        try {
            camera.createCaptureSession(Collections.singletonList(previewSurface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession captureSession) {
                    session = captureSession;
                    try {
                        // The request's only target is previewSurface, the surface that the
                        // session was created with.
                        CaptureRequest.Builder builder = camera.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
                        builder.addTarget(previewSurface);
                        captureSession.setRepeatingRequest(builder.build(), null, cameraHandler);
                    } catch (CameraAccessException | IllegalStateException e) {
                        Log.e(TAG, "preview request: " + e.getMessage());
                    }
                    // Posted outside the try, so the ready task runs even when the repeating
                    // request above failed.
                    new Handler(Looper.getMainLooper()).post(new MediaTask(8, new CameraReadyEvent(Camera2Manager.this)));
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession captureSession) {
                    // No ready task is posted when configuration fails.
                    Log.e(TAG, "capture session configuration failed");
                }
            }, cameraHandler);
        } catch (CameraAccessException e) {
            Log.e(TAG, "createCaptureSession: " + e.getMessage());
        }
    }

    /**
     * Each field is nulled after it is released, so a second close does nothing. quitSafely lets
     * callbacks that are already queued run before the looper stops.
     */
    public synchronized void close() {
        if (session != null) {
            session.close();
            session = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (cameraThread != null) {
            cameraThread.quitSafely();
            cameraThread = null;
        }
    }
}
