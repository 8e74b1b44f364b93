package app.record;

import app.camera.Camera2Manager;

/**
 * Payload of MediaTask kind 8: the camera manager whose preview session just became ready.
 */
public final class RecordStopTask {
    public final Camera2Manager owner;

    public RecordStopTask(Camera2Manager owner) {
        this.owner = owner;
    }
}
