/*
 * Draws a blended, textured quad on the EGL render thread, then hands off to the inherited draw.
 * onSurfaceCreated loads the shader program, looks up handles and uploads the first buffer and
 * texture. onDrawFrame binds them each frame and, every 500 ms or when needsRedraw is set,
 * refreshes the bitmap, copies vertexCoords into a new direct buffer, rebuilds the GPU buffer and
 * re-uploads the texture. The layout in createVertexBuffer and the pointer offset in onDrawFrame
 * must stay in step.
 */
package app.render;

import android.content.Context;
import android.opengl.GLES20;

import app.egl.render.EglRendererCallback;
import app.egl.render.LocationWatermark;

import cache.GlShaderLoader;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

public final class ScreenRenderer
        extends LocationWatermark implements EglRendererCallback {
    public int programId;

    public int changeTypeLocation;
    public int type;

    public int changeColorLocation;
    public float[] color;

    public FloatBuffer vertexBuffer;
    public FloatBuffer textureBuffer;
    public float[] textureCoords;

    public int textureId;
    public Context context;

    public AtomicInteger frameCounter = new AtomicInteger();

    @Override
    public final void onSurfaceCreated() {
        // 启用混合以支持透明度
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

        programId = GlShaderLoader.loadProgram(context.getApplicationContext().getResources(),
                "vertex_shader_screen.glsl",
                "fragment_shader_screen.glsl");
        // On a failed load, no handles, buffer or texture are set up here.
        if (programId <= 0) return;

        positionHandle = GLES20.glGetAttribLocation(programId, "av_Position");
        texCoordHandle = GLES20.glGetAttribLocation(programId, "af_Position");
        GLES20.glGetUniformLocation(programId, "sTexture");

        changeTypeLocation = GLES20.glGetUniformLocation(programId, "vChangeType");
        changeColorLocation = GLES20.glGetUniformLocation(programId, "vChangeColor");
        // createVertexBuffer reads vertexBuffer and textureBuffer, so both must already be filled,
        // as the init Javadoc expects of the caller.
        createVertexBuffer();
        uploadTexture();
    }


    @Override
    public final void onSurfaceChanged(int w, int h) {
        GLES20.glViewport(0, 0, w, h);
    }

    @Override
    public final void onRelease() {

    }

    /**
     * Lays out one buffer as all quad positions followed by all texture coordinates, at 4 bytes
     * per float; the texCoord pointer in onDrawFrame depends on this offset.
     */
    public final void createVertexBuffer() {
        int[] vbos = new int[1];
        // The buffer is rebuilt every 500 ms; the previous one is freed first.
        if (vertexBufferId != 0) {
            GLES20.glDeleteBuffers(1, new int[]{vertexBufferId}, 0);
        }
        GLES20.glGenBuffers(1, vbos, 0);
        vertexBufferId = vbos[0];
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBufferId);
        // Example: with 12 position floats and 12 texture floats the buffer holds 96 bytes, and
        // the texture part starts at byte 48.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER,
                vertexCoords.length * 4 + textureCoords.length * 4,
                null,
                GLES20.GL_STATIC_DRAW);
        GLES20.glBufferSubData(GLES20.GL_ARRAY_BUFFER, 0,
                vertexCoords.length * 4, vertexBuffer);
        GLES20.glBufferSubData(GLES20.GL_ARRAY_BUFFER,
                vertexCoords.length * 4,
                textureCoords.length * 4, textureBuffer);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }

    public final void fillVertexBuffer() {
        // Each call allocates a fresh direct buffer in native byte order, which GL reads; position
        // is reset to 0 so glBufferSubData copies from the first float.
        ByteBuffer bb = ByteBuffer.allocateDirect(vertexCoords.length * 4);
        bb.order(ByteOrder.nativeOrder());
        vertexBuffer = bb.asFloatBuffer();
        vertexBuffer.put(vertexCoords);
        vertexBuffer.position(0);
    }

    /**
     * The context field declared in this class is not set here; it must be assigned before
     * onSurfaceCreated dereferences it.
     */
    public ScreenRenderer(Context context) {
        super(context);
    }

    /**
     * Builds the first watermark bitmap and its quad, which onSurfaceCreated uploads and the
     * caller copies into vertexBuffer.
     */
    public final void init() {
        rebuildBitmap();
    }

    @Override
    public final void onDrawFrame() {
        frameCounter.incrementAndGet();
        // 清除颜色缓冲区
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        // 设置白色背景色
        GLES20.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);

        // 使用着色器并传递变化参数
        GLES20.glUseProgram(programId);
        GLES20.glUniform1i(changeTypeLocation, type);
        // Reads three floats from color starting at index 0, so color needs at least three
        // elements.
        GLES20.glUniform3fv(changeColorLocation, 1, color, 0);

        // 绑定文本纹理
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);

        // 启用和设置顶点属性
        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glEnableVertexAttribArray(texCoordHandle);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBufferId);
        // Stride 3 * 4 = 12 bytes: three floats per vertex, tightly packed.
        GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false, 3 * 4, 0);
        // Texture coordinates start right after the positions in the same buffer, so the offset is
        // vertexCoords.length * 4 bytes.
        GLES20.glVertexAttribPointer(texCoordHandle, 3, GLES20.GL_FLOAT, false, 3 * 4, vertexCoords.length * 4);
        // Attribute pointers keep the buffer they were set with after unbinding, so the draw call
        // below still reads it.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);

        // 绘制四边形
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        // 清理状态
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(texCoordHandle);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);

        long currentTime = System.currentTimeMillis();
        // fillVertexBuffer must run before createVertexBuffer copies vertexBuffer to the GPU.
        // Example: frames 0, 300 and 520 ms after lastTimestamp refresh only at 520.
        if (currentTime - lastTimestamp >= 500) {
            lastTimestamp = currentTime;
            refreshBitmap(new Date());
            fillVertexBuffer();
            createVertexBuffer();
            uploadTexture();
        }

        // Runs the same rebuild again, so one frame can rebuild twice when both conditions hold;
        // the flag is cleared afterwards.
        if (needsRedraw) {
            fillVertexBuffer();
            createVertexBuffer();
            uploadTexture();
            needsRedraw = false;
        }

        draw();
    }
}
