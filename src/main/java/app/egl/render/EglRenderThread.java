package app.egl.render;

import egl.EglCore;

import android.util.Log;

import com.welrorel.apps.calverel.egl.EglTextureView;

/**
 * Render loop that owns the EGL context and drives the view's renderer callbacks.
 */
public final class EglRenderThread implements Runnable {
	public boolean surfaceCreatePending;
	public boolean sizeChangePending;
	public boolean ready;
	public volatile boolean exitRequested;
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

			// The first pass draws straight away; later passes wait for notify in mode 0 or about
			// 16 ms (roughly 60 fps) in mode 1.
			if(this.ready) {
				int mode = this.view.renderMode;
				if(mode == 0) {
					Object o1 = this.lock;
					synchronized(o1) {
						try {
							this.lock.wait();
						} catch(InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
				else if(mode == 1) {
					try {
						Thread.sleep(16);
					} catch(InterruptedException e) {
						e.printStackTrace();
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
					callback.onSurfaceChanged(this.width,this.height );
					this.sizeChangePending = false;
				}
			}

			EglRendererCallback callback = this.view.surfaceRender;
			if(callback != null) {
				callback.onDrawFrame();
				// On the first pass the frame is drawn twice before the first swap.
				if(!this.ready) {
					EglRendererCallback callback2 = this.view.surfaceRender;
					callback2.onDrawFrame();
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
}
