/*
 * Static volatile flags and indices that the threads share for recording, camera, encoder and
 * muxer state. volatile makes each single write visible to other threads, but updates that span
 * several fields are not atomic.
 */
package config;

/**
 * Process-wide recording and camera state shared by the main screen, the encoder threads and the
 * watermark renderer.
 */
public final class AppConfig {
    public static volatile boolean isRecording;
    public static volatile boolean isLandscape;
    public static volatile boolean isPortrait = true;
    public static volatile String cameraFacing = "back";
    public static volatile String previewSizeOption = "back";
    public static volatile boolean encodePaused;
    public static volatile boolean encodingStarted;
    public static volatile boolean renderingStarted;
    public static volatile boolean needSurfaceCreated;
    public static volatile boolean needSurfaceChanged;
    public static volatile boolean audioStopped;
    public static volatile boolean videoStopped;
    public static volatile boolean audioMuted;
    public static volatile boolean muxerStarted;
    /**
     * Track indices start at -1, before any track is assigned.
     */
    public static volatile int audioTrackIndex = -1;
    public static volatile int videoTrackIndex = -1;

    private AppConfig() {
    }
}
