/*
 * Sets up and tears down EGL14 state for one render thread. initialize picks an RGBA8888 GLES 2
 * config, creates a context (shared with another one when given) and a window surface on the
 * supplied Surface, and makes them current on the calling thread. swapBuffers then presents
 * frames, and release undoes all of it and resets the handles. initialize and release both hold
 * lock, so they never interleave.
 */
package egl;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.util.Log;
import android.view.Surface;

/**
 * EGL display, context and window surface of one render thread. Flag 1 asks for a config the
 * video encoder's input surface accepts (EGL_RECORDABLE_ANDROID); a shared context lets the
 * encoder sample the preview's textures.
 */
public final class EglCore {
    /**
     * Declared here because EGL14 has no constant for this Android extension attribute.
     */
    private static final int EGL_RECORDABLE_ANDROID = 0x3142;
    public final Object lock = new Object();
    public final int flags;
    public EGLDisplay eglDisplay = EGL14.EGL_NO_DISPLAY;
    public EGLContext eglContext = EGL14.EGL_NO_CONTEXT;
    public EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;

    public EglCore(int flags) {
        this.flags = flags;
    }

    public void initialize(Surface surface, EGLContext sharedContext) {
        synchronized (lock) {
            eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
            int[] version = new int[2];
            // eglInitialize writes the major and minor version into version[0] and version[1].
            if (!EGL14.eglInitialize(eglDisplay, version, 0, version, 1)) {
                Log.e("EglCore", "eglInitialize failed");
                // No context or surface is created on this path. eglDisplay is already set, so
                // release still goes through its teardown branch.
                return;
            }
            // Without flag bit 1, the pair becomes EGL_NONE, 1, and the list ends there. For
            // example, flags 0 asks for a plain config, while flags 1 adds EGL_RECORDABLE_ANDROID
            // = 1.
            int[] attribs = {EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
                    EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                    (flags & 1) != 0 ? EGL_RECORDABLE_ANDROID : EGL14.EGL_NONE, 1, EGL14.EGL_NONE};
            EGLConfig[] configs = new EGLConfig[1];
            int[] count = new int[1];
            // Asks for one config at most; count receives how many came back.
            EGL14.eglChooseConfig(eglDisplay, attribs, 0, configs, 0, 1, count, 0);
            eglContext = EGL14.eglCreateContext(eglDisplay, configs[0],
                    sharedContext == null ? EGL14.EGL_NO_CONTEXT : sharedContext,
                    new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
            eglSurface = EGL14.eglCreateWindowSurface(eglDisplay, configs[0], surface, new int[]{EGL14.EGL_NONE}, 0);
            // Binds context and surface to the calling thread, so later GL calls and swapBuffers
            // must run on that same thread.
            EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
        }
    }

    /**
     * Calls initialize, so a new display, context and surface replace the current handles.
     */
    public void createWindowSurface(Surface surface, EGLContext sharedContext) {
        initialize(surface, sharedContext);
    }

    public void swapBuffers() {
        EGL14.eglSwapBuffers(eglDisplay, eglSurface);
    }

    /**
     * Unbinds first, then destroys surface and context, releases the thread and terminates the
     * display. The handles are reset in every case, so a second call skips the teardown.
     */
    public void release() {
        synchronized (lock) {
            if (eglDisplay != EGL14.EGL_NO_DISPLAY && eglDisplay != null) {
                EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
                EGL14.eglDestroySurface(eglDisplay, eglSurface);
                EGL14.eglDestroyContext(eglDisplay, eglContext);
                EGL14.eglReleaseThread();
                EGL14.eglTerminate(eglDisplay);
            }
            eglDisplay = EGL14.EGL_NO_DISPLAY;
            eglContext = EGL14.EGL_NO_CONTEXT;
            eglSurface = EGL14.EGL_NO_SURFACE;
        }
    }
}
