/*
 * Renders camera frames through an off-screen framebuffer on the GL thread. onSurfaceCreated must
 * run first, with width, height, matrix, screenRenderer and both coordinate buffers already set.
 * It builds the shader program, an external OES texture, and a width×height RGBA texture attached
 * to an FBO. It then wraps the OES texture in the SurfaceTexture given to the listener. Each
 * onDrawFrame latches the newest camera image and draws it as one quad into the FBO. It then
 * restores the view viewport and lets screenRenderer draw. onRelease frees these objects, and
 * after it onDrawFrame returns at once.
 */
package app.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.FloatBuffer;

import app.egl.render.EglRendererCallback;
import app.render.ScreenRenderer;
import cache.GlShaderLoader;

/**
 * Preview renderer on the view's GL thread: draws the camera's OES texture into an FBO texture
 * (which the encoder samples through the shared context), then screenRenderer draws that texture
 * and the watermark to the screen.
 */
public class CameraFboRenderer implements EglRendererCallback {
    /**
     * Positions pass through unchanged, and texture coordinates go through uTexMatrix, the
     * SurfaceTexture transform with any rotation added.
     */
    private static final String VERTEX_SHADER = "attribute vec4 av_Position;\n"
            + "attribute vec4 af_Position;\n"
            + "uniform mat4 uTexMatrix;\n"
            + "varying vec2 v_TexCoord;\n"
            + "void main() {\n"
            + "    gl_Position = av_Position;\n"
            + "    v_TexCoord = (uTexMatrix * af_Position).xy;\n"
            + "}\n";
    /**
     * External OES textures can only be sampled with samplerExternalOES, which needs this
     * extension directive.
     */
    private static final String FRAGMENT_SHADER = "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "varying vec2 v_TexCoord;\n"
            + "uniform samplerExternalOES sTexture;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(sTexture, v_TexCoord);\n"
            + "}\n";

    public interface OnSurfaceListener {
        void onSurfaceCreated(SurfaceTexture surfaceTexture, int textureId);
    }

    public float[] vertexCoords;
    public float[] textureCoords;
    public float[] matrix;
    public Context context;
    public int width;
    public int height;
    public ScreenRenderer screenRenderer;
    public FloatBuffer vertexBuffer;
    public FloatBuffer textureBuffer;
    public SurfaceTexture surfaceTexture;
    /**
     * volatile so that a value written on another thread is seen by the GL thread on the next
     * frame.
     */
    public volatile int rotation;
    private OnSurfaceListener listener;
    private int program, positionHandle, texCoordHandle, matrixHandle;
    private int oesTextureId, fboTextureId, fboId;
    private int viewWidth, viewHeight;

    public void setOnSurfaceListener(OnSurfaceListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSurfaceCreated() {
        program = GlShaderLoader.createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        positionHandle = GLES20.glGetAttribLocation(program, "av_Position");
        texCoordHandle = GLES20.glGetAttribLocation(program, "af_Position");
        matrixHandle = GLES20.glGetUniformLocation(program, "uTexMatrix");
        // Index 0 becomes the camera's external texture and index 1 the FBO's colour target.
        int[] textures = new int[2];
        GLES20.glGenTextures(2, textures, 0);
        oesTextureId = textures[0];
        fboTextureId = textures[1];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, oesTextureId);
        setTextureParameters(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, fboTextureId);
        // Allocates empty storage of width×height, so width and height must be set before this
        // call. Changing them later does not resize the texture.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA,
                GLES20.GL_UNSIGNED_BYTE, null);
        setTextureParameters(GLES20.GL_TEXTURE_2D);
        int[] framebuffers = new int[1];
        GLES20.glGenFramebuffers(1, framebuffers, 0);
        fboId = framebuffers[0];
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fboId);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, fboTextureId, 0);
        // Unbinds so that drawing outside onDrawFrame's FBO pass goes to the default framebuffer.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        // Frames the camera writes into this SurfaceTexture reach oesTextureId only when
        // updateTexImage is called.
        surfaceTexture = new SurfaceTexture(oesTextureId);
        // Set before screenRenderer.onSurfaceCreated so that the screen pass samples the FBO
        // result, not the raw camera texture.
        screenRenderer.textureId = fboTextureId;
        screenRenderer.onSurfaceCreated();
        if (listener != null) {
            // The listener gets the FBO texture id, not the OES id, along with the SurfaceTexture
            // the camera should write into.
            listener.onSurfaceCreated(surfaceTexture, fboTextureId);
        }
    }

    private static void setTextureParameters(int target) {
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    }

    @Override
    public void onSurfaceChanged(int w, int h) {
        // Kept so that the viewport can be restored after the FBO pass, which uses width and
        // height instead.
        viewWidth = w;
        viewHeight = h;
        screenRenderer.onSurfaceChanged(w, h);
    }

    @Override
    public void onDrawFrame() {
        // Skips drawing before onSurfaceCreated and after onRelease.
        if (surfaceTexture == null) return;
        // Needs the GL context current. It latches the newest frame, and the matrix read next
        // belongs to that frame.
        surfaceTexture.updateTexImage();
        surfaceTexture.getTransformMatrix(matrix);
        // The added steps are post-multiplied, so they act on texture coordinates before the
        // SurfaceTexture transform. For rotation 1 (90°), the coordinate (1, 0.5) shifts to (0.5,
        // 0), rotates to (0, 0.5) and shifts back to (0.5, 1).
        if (rotation != 0) {
            // Display rotation (Surface.ROTATION_*) turns the picture about the texture centre.
            Matrix.translateM(matrix, 0, 0.5f, 0.5f, 0f);
            Matrix.rotateM(matrix, 0, rotation * 90f, 0f, 0f, 1f);
            Matrix.translateM(matrix, 0, -0.5f, -0.5f, 0f);
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fboId);
        GLES20.glViewport(0, 0, width, height);
        GLES20.glUseProgram(program);
        GLES20.glUniformMatrix4fv(matrixHandle, 1, false, matrix, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, oesTextureId);
        GLES20.glEnableVertexAttribArray(positionHandle);
        // A stride of 12 bytes is 3 floats. With 4 triangle-strip vertices, vertexCoords and
        // textureCoords each hold 12 floats, and the shader fills w of the vec4 attributes with 1.
        GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false, 12, vertexBuffer);
        GLES20.glEnableVertexAttribArray(texCoordHandle);
        GLES20.glVertexAttribPointer(texCoordHandle, 3, GLES20.GL_FLOAT, false, 12, textureBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(texCoordHandle);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        // Restores the view-sized viewport before the screen pass.
        GLES20.glViewport(0, 0, viewWidth, viewHeight);
        // ScreenRenderer draws its frame (FBO texture + watermark).
        screenRenderer.onDrawFrame();
    }

    @Override
    public void onRelease() {
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        // Must run with the GL context current. The ids come from onSurfaceCreated, and GL ignores
        // id 0 if they were never created.
        GLES20.glDeleteTextures(2, new int[]{oesTextureId, fboTextureId}, 0);
        GLES20.glDeleteFramebuffers(1, new int[]{fboId}, 0);
        GLES20.glDeleteProgram(program);
    }
}
