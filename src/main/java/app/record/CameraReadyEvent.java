package app.record;

import app.camera.Camera2Manager;

/**
 * Payload of MediaTask kind 8: the camera manager whose preview session just became ready.
 */
public final class CameraReadyEvent {
    public final Camera2Manager owner;

    /**
     * Holds owner as given; it may be null.
     */
    public CameraReadyEvent(Camera2Manager owner) {
        this.owner = owner;
    }
}
