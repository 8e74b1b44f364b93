package com.welrorel.apps.calverel.cam;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Display;

import com.welrorel.apps.calverel.egl.EglTextureView;

import app.camera.Camera2Manager;
import app.camera.CameraFboRenderer;

/**
 * Camera preview view: once the preview GL thread has made the camera texture, opens the chosen
 * camera into it through cameraManager. textureId, type and color are what the encoder renderer
 * draws from.
 */
public class CameraTextureView extends EglTextureView implements CameraFboRenderer.OnSurfaceListener {
    public int previewWidth;
    public int previewHeight;
    public int backCameraId;
    public int frontCameraId;
    public int cameraId;
    public Context appContext;
    public Camera2Manager cameraManager;
    public CameraFboRenderer renderer;
    public volatile int textureId;
    public int type;
    public float[] color = {0f, 0f, 0f};
    public SurfaceTexture cameraTexture;
    private int aspectWidth;
    private int aspectHeight;

    public CameraTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initialize(Context context) {
        // Keeps only the application context, not the activity; the first call sets it.
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
        setKeepScreenOn(true);
    }

    public void setAspectRatio(int width, int height) {
        aspectWidth = width;
        aspectHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Without a ratio, or before a real measure, the plain measured size stands.
        if (aspectWidth <= 0 || aspectHeight <= 0 || width == 0 || height == 0) return;
        // The aspect is given as (short side, long side); it takes the orientation of the measured
        // size, and the largest size of that ratio that fits inside it is used.
        boolean landscape = width > height;
        int ratioWidth = landscape ? Math.max(aspectWidth, aspectHeight) : Math.min(aspectWidth, aspectHeight);
        int ratioHeight = landscape ? Math.min(aspectWidth, aspectHeight) : Math.max(aspectWidth, aspectHeight);
        // Example: measured 1080x2000 with aspect 9:16 gives a portrait ratio of 9x16. Since
        // 1080*16 = 17280 is less than 2000*9 = 18000, the size becomes 1080 x 1920. Integer
        // division truncates.
        if (width * ratioHeight < height * ratioWidth) {
            setMeasuredDimension(width, width * ratioHeight / ratioWidth);
        } else {
            setMeasuredDimension(height * ratioWidth / ratioHeight, height);
        }
    }

    @Override
    public void onSurfaceCreated(SurfaceTexture surfaceTexture, int fboTextureId) {
        // textureId is volatile because the encoder renderer reads it from another thread.
        textureId = fboTextureId;
        cameraTexture = surfaceTexture;
        // The buffer size is always set long side first, whatever order previewWidth and
        // previewHeight hold.
        surfaceTexture.setDefaultBufferSize(Math.max(previewWidth, previewHeight), Math.min(previewWidth, previewHeight));
        // cameraManager must be set before the surface is created.
        cameraManager.open(cameraId, surfaceTexture);
    }

    public void switchCamera(boolean toFront) {
        cameraId = toFront ? frontCameraId : backCameraId;
        // Before the surface exists only the id changes; onSurfaceCreated then opens that camera.
        if (cameraTexture != null) {
            cameraManager.open(cameraId, cameraTexture);
        }
    }

    public void setDisplay(Display display) {
        // Calls made before renderer is set are ignored and not replayed later.
        if (renderer != null) {
            renderer.rotation = display.getRotation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Closes the camera as the view leaves the window; cameraManager must not be null here.
        cameraManager.close();
        super.onDetachedFromWindow();
    }
}
