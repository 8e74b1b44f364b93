package com.welrorel.apps.calverel.egl;

import gles.EglCore;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import app.egl.render.EglRenderThread;
import app.egl.render.EglRendererCallback;

/**
 * OpenGL渲染TextureView；
 */
public class EglTextureView extends TextureView implements TextureView.SurfaceTextureListener {
    private final static String TAG = "EglTextureView";

    public Surface surface;
    public EglCore eglManager;
    public EglRenderThread renderer;
    public Thread renderThread;
    public int renderMode;
    public EglRendererCallback surfaceRender;

    public EglTextureView(Context context) {
        this(context, null);
    }

    public EglTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EglTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view listens to its own surface events, so rendering starts only once the
        // SurfaceTexture becomes available.
        setSurfaceTextureListener(this);
    }

    /**
     * Returns null until eglManager is set; the read is done under the core's lock so it sees the
     * context the render thread publishes.
     */
    public EGLContext getEglContext() {
        EglCore eglCore = this.eglManager;
        if (eglCore != null) {
            synchronized (eglCore.lock) {
                return (EGLContext) eglCore.eglContext;
            }
        }
        return null;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public int getRenderMode() {
        return renderMode;
    }

    public void setSurfaceRender(EglRendererCallback surfaceRender) {
        this.surfaceRender = surfaceRender;
    }

    public EglRendererCallback getSurfaceRender() {
        return this.surfaceRender;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        Log.i(TAG, "onSurfaceTextureAvailable");
        this.surface = new Surface(surface);
        if (renderer == null) {
            renderer = new EglRenderThread(this);
            // Marks the surface ready so the render thread can create its EGL surface from
            // this.surface.
            renderer.surfaceCreated = true;
            renderer.width = width;
            renderer.height = height;
        }

        if (renderThread == null) {
            renderThread = new Thread(renderer);
        }

        if (renderThread != null) {
            renderThread.start();
        }
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        Log.i(TAG, "onSurfaceTextureSizeChanged");
        renderer.width = width;
        renderer.height = height;
        // flags the render thread to apply the new size
        renderer.surfaceChanged = true;
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        Log.i(TAG, "onSurfaceTextureDestroyed");
        return false;
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
