/*
 * Hosts an OpenGL render loop on its own thread and drives it from the TextureView surface
 * callbacks. When the surface becomes available, the view wraps the SurfaceTexture in a Surface,
 * builds an EglRenderThread around itself with the create and size flags set, and starts it on a
 * new Thread. A size change only updates width, height and a pending flag that the loop reads. On
 * destruction the view asks the loop to exit, interrupts it and waits briefly, then releases the
 * Surface and clears both references so that a later surface starts a fresh loop.
 */
package com.welrorel.apps.calverel.egl;

import egl.EglCore;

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

    /**
     * Created in onSurfaceTextureAvailable and released in onSurfaceTextureDestroyed.
     */
    public Surface surface;
    /**
     * Nothing in this class assigns it, so getEglContext returns null while it is unset.
     */
    public EglCore eglManager;
    public EglRenderThread renderLoop;
    public Thread renderThread;
    /**
     * Stored for the render loop; this class itself never branches on it.
     */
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
        setSurfaceTextureListener(this);
    }

    public EGLContext getEglContext() {
        EglCore eglCore = this.eglManager;
        if (eglCore != null) {
            // Reads the context while holding the core's lock, so the read is ordered with other
            // code that holds that lock.
            synchronized (eglCore.lock) {
                return eglCore.eglContext;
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
        // Keeps an existing loop, so a repeated callback neither resets its flags nor starts a
        // second thread.
        if (renderLoop == null) {
            renderLoop = new EglRenderThread(this);
            renderLoop.surfaceCreatePending = true;
            // The renderer also needs the first size, not only later changes.
            renderLoop.sizeChangePending = true;
            renderLoop.width = width;
            renderLoop.height = height;
        }

        if (renderThread == null) {
            renderThread = new Thread(renderLoop);
            renderThread.start();
        }
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        Log.i(TAG, "onSurfaceTextureSizeChanged");
        // Relies on renderLoop having been built by onSurfaceTextureAvailable; both fields are
        // written before the flag is raised.
        renderLoop.width = width;
        renderLoop.height = height;
        // flags the render thread to apply the new size
        renderLoop.sizeChangePending = true;
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        Log.i(TAG, "onSurfaceTextureDestroyed");
        // Ends the render loop; a surface made available again starts a new one.
        if (renderLoop != null) {
            // renderThread is always set together with renderLoop, so it is non-null here.
            renderLoop.exitRequested = true;
            // Wakes a loop that waits for a render request in mode 0.
            renderThread.interrupt();
            try {
                // Lets the loop release its EGL surface before the SurfaceTexture goes.
                renderThread.join(500);
            } catch (InterruptedException e) {
                // Restores the interrupt status so the caller can still see it.
                Thread.currentThread().interrupt();
            }
            this.surface.release();
        }
        renderLoop = null;
        renderThread = null;
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
