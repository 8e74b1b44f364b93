package app.egl.render;

import egl.EglCore;

import android.util.Log;

import com.welrorel.apps.calverel.egl.EglTextureView;

/**
 * Render loop that owns the EGL context and drives the view's renderer callbacks.
 */
public final class EglRenderThread implements Runnable {
	public boolean surfaceCreatePending;
	public volatile boolean sizeChangePending;
	public boolean ready;
	public volatile boolean exitRequested;
	// Set by requestRender under the lock, so a request made while a frame is drawn is not lost.
	public boolean renderRequested;
	public int width ,height ;
	public Object lock ;
	public final EglTextureView view;

	public EglRenderThread(EglTextureView view){
		this.view = view;
	}

	public final void run() {
		Log.i("EglRunnable", "EglRunnable run()");
		this.ready = false;
		this.lock = new Object();

		// Context and window surface are created on this thread, so GL calls must stay here.
		this.view.eglManager = new EglCore(3);
		this.view.eglManager.createWindowSurface(this.view.surface, null);

		while (!this.exitRequested) {

			// The first pass draws straight away; later passes wait for requestRender in mode 0 or
			// about 16 ms (roughly 60 fps) in mode 1. An interrupt ends the loop.
			if(this.ready) {
				int mode = this.view.renderMode;
				if(mode == 0) {
					synchronized(this.lock) {
						try {
							while(!this.renderRequested) {
								this.lock.wait();
							}
							this.renderRequested = false;
						} catch(InterruptedException e) {
							e.printStackTrace();
							break;
						}
					}
				}
				else if(mode == 1) {
					try {
						Thread.sleep(16);
					} catch(InterruptedException e) {
						e.printStackTrace();
						break;
					}
				}
			}

			// Pending flags stay set until a renderer exists, so events are replayed once one is
			// attached.
			if(this.surfaceCreatePending) {
				EglRendererCallback callback = this.view.surfaceRender;
				if(callback != null) {
					callback.onSurfaceCreated();
					this.surfaceCreatePending = false;
				}
			}

			if(this.sizeChangePending) {
				EglRendererCallback callback = this.view.surfaceRender;
				if(callback != null) {
					// Cleared before the sizes are read, so a resize set meanwhile runs next pass.
					this.sizeChangePending = false;
					callback.onSurfaceChanged(this.width,this.height );
				}
			}

			EglRendererCallback callback = this.view.surfaceRender;
			if(callback != null) {
				callback.onDrawFrame();
				// On the first pass the frame is drawn twice before the first swap.
				if(!this.ready) {
					this.view.surfaceRender.onDrawFrame();
				}
			}

			EglCore eglCore = this.view.eglManager;
			if(eglCore != null) {
				eglCore.swapBuffers();
			}

			this.ready = true;
		}
		// The surface is gone: free the renderer's GL objects while its context is still current.
		EglRendererCallback last = this.view.surfaceRender;
		if(last != null) {
			last.onRelease();
		}
		this.view.eglManager.release();
	}

	/** Asks for one frame in render mode 0. */
	public final void requestRender() {
		synchronized(this.lock) {
			this.renderRequested = true;
			this.lock.notify();
		}
	}
}
