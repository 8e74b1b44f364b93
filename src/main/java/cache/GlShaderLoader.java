/*
 * Compiles a vertex shader and a fragment shader, links them into a GLES2 program and returns its
 * id, with 0 meaning a failure at any step. loadProgram first reads the shader text from assets as
 * UTF-8. The GL calls need a current GL context on the calling thread. canDrawOverlays stands
 * apart from the shader code.
 */
package cache;

import android.content.Context;
import android.content.res.Resources;
import android.opengl.GLES20;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Builds GLES2 programs from shader sources (given or read from assets); also answers whether the
 * app may draw over other apps.
 */
public final class GlShaderLoader {
    private static final String TAG = "GlShaderLoader";

    /**
     * An unreadable asset is logged and reported as 0, the same value a compile or link failure
     * gives, so callers test only for 0.
     */
    public static int loadProgram(Resources resources, String vertexAsset, String fragmentAsset) {
        try {
            return createProgram(readAsset(resources, vertexAsset), readAsset(resources, fragmentAsset));
        } catch (IOException e) {
            Log.e(TAG, "shader asset: " + e.getMessage());
            return 0;
        }
    }

    /** Returns the linked program, or 0 when a shader does not compile or the link fails. */
    public static int createProgram(String vertexSource, String fragmentSource) {
        int vertex = compile(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragment = compile(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        if (vertex == 0 || fragment == 0) return 0;
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        // A failed link deletes the program so its id is not left allocated, after the driver's
        // info log has been written out.
        if (status[0] != GLES20.GL_TRUE) {
            Log.e(TAG, "link: " + GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            return 0;
        }
        return program;
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        // 0 is GL_FALSE; the shader is deleted only after its info log is read, because the log
        // goes with it.
        if (status[0] == 0) {
            Log.e(TAG, "compile: " + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    private static String readAsset(Resources resources, String name) throws IOException {
        try (InputStream in = resources.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }

    public static boolean canDrawOverlays(Context context) {
        // Before API 23 the overlay permission is granted at install and Settings.canDrawOverlays
        // does not exist, so the check short-circuits to true.
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context);
    }
}
