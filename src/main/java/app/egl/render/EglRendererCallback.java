/*
 * Renderer hooks for surface creation, resizing, drawing each frame and release.
 */
package app.egl.render;

public interface EglRendererCallback {
	public void onDrawFrame();
	public void onSurfaceChanged(int width,int height);
	public void onSurfaceCreated();
	public void onRelease();
}
