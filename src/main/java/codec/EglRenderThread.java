/*
 * Runs an EGL render loop on its own thread, drawing a renderer into the given Surface with the
 * given EGL context shared. After the first frame it waits on lock for up to 16 ms (mode 1) or
 * until notified (mode 0), then runs any pending setup callbacks, draws and swaps. Shared
 * AppConfig flags mark when surface-created and surface-changed must run again. release, called
 * from another thread, takes the same lock as a frame does, so it never frees EGL, the Surface or
 * the renderer in the middle of a frame.
 */
package codec;

import egl.EglCore;

import android.opengl.EGLContext;
import android.util.Log;
import android.view.Surface;

import app.egl.render.EglRendererCallback;
import app.render.ScreenRenderer;

import config.AppConfig;

public final class EglRenderThread extends Thread {

    /**
     * Set after the first swap; until then the loop draws without waiting.
     */
    public volatile boolean initialized;
    /**
     * The constructor always sets 1, so frames repeat about every 16 ms.
     */
    public final int renderMode;
    public volatile boolean released;
    public volatile boolean stopRequested;

    public EglCore eglCore;
    // 上下文
    public final EGLContext eglContext;
    public final int width;
    public final int height;
    public final Object lock = new Object();
    // 画面渲染 Surface
    public Surface surface;

    public EglRendererCallback renderer;

    public EglRenderThread(Surface surface, EGLContext eglContext, ScreenRenderer renderer, int width, int height) {
        initialized = false;
        released = false;

        this.renderMode = 1;
        this.surface = surface;
        this.eglContext = eglContext;
        this.renderer = renderer;
        this.width = width;
        this.height = height;
        // Each new encoder surface needs the renderer's GL setup and viewport on this thread.
        AppConfig.needSurfaceCreated = true;
        AppConfig.needSurfaceChanged = true;
    }

    // 公开方法，释放渲染器以及相关变量
    public final void release() {
        // Setting released under the lock stops the loop at its next check: a waiting loop wakes
        // on its timeout and tests the flag before drawing.
        synchronized (lock) {
            released = true;

            EglCore eglCore = this.eglCore;
            if (eglCore != null) {
                eglCore.release();
                this.eglCore = null;
            }

            if (surface != null) {
                surface.release();
                surface = null;
            }

            if (renderer != null) {
                // The segment's watermark stops taking GPS updates along with it.
                ScreenRenderer watermark = (ScreenRenderer) renderer;
                // The cast holds for the renderer set by the constructor, which takes a
                // ScreenRenderer.
                watermark.locationManager.removeUpdates(watermark.locationListener);
                renderer = null;
            }
        }
    }

    @Override
    public final void run() {
        super.run();
        eglCore = new EglCore(3);

        eglCore.initialize(surface, eglContext);

        // Checked without the lock; both flags are volatile, and released is tested again once the
        // lock is held.
        while (!released && !stopRequested) {
            synchronized (lock) {
                // Catches a release that happened between the loop check and taking the lock,
                // before any wait or draw.
                if(released) return;

                // 首帧之后按渲染模式等待
                if(initialized) {
                    if(renderMode == 0) {
                        try {
                            lock.wait();
                        } catch (InterruptedException e) {
                            Log.e("EglRenderThread2", "Thread interrupted: " + e.getMessage());
                            return;
                        }
                    } else if(renderMode == 1) {
                        try {
                            // A 16 ms timed wait gives roughly 60 frames a second; a notify on
                            // lock wakes it sooner.
                            lock.wait(16L);
                        } catch (InterruptedException e) {
                            Log.e("EglRenderThread2", "Thread interrupted: " + e.getMessage());
                            return;
                        }
                    }
                }

                if (released) {
                    return;
                }

                // The frame is drawn under the lock too, so release waits until it is swapped.
                if (!released) {
                    // Each flag is cleared only after a renderer has handled it, so a pass with no
                    // renderer leaves it set for a later pass.
                    if (AppConfig.needSurfaceCreated) {
                        EglRendererCallback renderer = this.renderer;
                        if(renderer != null) {
                            renderer.onSurfaceCreated();
                            AppConfig.needSurfaceCreated = false;
                        }
                    }

                    if (AppConfig.needSurfaceChanged) {
                        EglRendererCallback renderer = this.renderer;
                        if(renderer != null) {
                            renderer.onSurfaceChanged(width, height);
                            AppConfig.needSurfaceChanged = false;
                        }
                    }

                    EglRendererCallback renderer = this.renderer;
                    if(renderer != null) {
                        renderer.onDrawFrame();
                        if(!initialized) {
                            // Before the first swap, the frame is drawn a second time.
                            renderer.onDrawFrame();
                        }
                    }

                    EglCore core = this.eglCore;
                    if (core != null) {
                        core.swapBuffers();
                    }

                    // Set even when no renderer drew, so from the second pass on the loop waits
                    // before each frame.
                    initialized = true;
                }
            }
        }
    }
}
