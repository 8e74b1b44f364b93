/*
 * Turns accelerometer, pressure and rotation-vector events into readings kept in public fields:
 * altitude in metres, azimuth in whole degrees, and a motion level averaged over accelerometer
 * samples. onSensorChanged uses only the sensor field that matches the event type and drops the
 * event when that field is null. unregisterSensors acts only when sensorManager is set and
 * registered is true. It clears the flag and then removes the listener from each non-null sensor.
 * gravity must be a three-element array before the first accelerometer event.
 */
package app.location;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

public final class MotionSensorTracker implements SensorEventListener {
    /**
     * Altitude in metres, truncated to two decimals.
     */
    public double altitude;
    public SensorManager sensorManager;
    public Handler sensorHandler;
    public float azimuth;
    public boolean registered;
    public Sensor pressureSensor;
    public Sensor rotationSensor;
    public Sensor accelerometer;
    /**
     * Sum of motion magnitudes since the last average. It returns to 0 after every 30 accepted
     * samples.
     */
    public volatile double accumulatedMotion;
    public double[] gravity;
    public long sampleCount;
    public long lastSampleTime;
    public double deltaX;
    public double deltaY;
    public double deltaZ;
    /**
     * Mean linear-acceleration magnitude over the last complete block of 30 samples. It keeps its
     * previous value between blocks.
     */
    public double motionLevel;

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (event == null) {
            return;
        }

        try {
            int type = event.sensor.getType();
            // Events are ignored while the matching sensor field is null. Values are cloned
            // because the framework may reuse the event's array.
            if (type == Sensor.TYPE_ACCELEROMETER) {
                if (this.accelerometer != null) {
                    float[] accelerationValues = event.values.clone();
                    updateMotion(accelerationValues);
                }
                return;
            } else if (type == Sensor.TYPE_PRESSURE) {
                try {
                    if (this.pressureSensor != null) {
                        float[] pressureValues = event.values.clone();
                        // Uses 1013.25 hPa, the standard sea-level pressure, as the reference, so
                        // the altitude is only as accurate as that assumption.
                        double altitudeValue = SensorManager.getAltitude(1013.25F, pressureValues[0]);
                        // Truncates toward zero to two decimals. For example, 123.4567 becomes
                        // 12345 hundredths, which is 123.45.
                        this.altitude = (double) ((float) (((long) (altitudeValue * 100.0D)) / 100.0D));
                    }

                    return;
                } catch (Throwable ignore) {
                    return;
                }
            } else if (type != Sensor.TYPE_ROTATION_VECTOR) {
                return;
            } else {
                if (this.rotationSensor != null) {
                    float[] rotationValues = event.values.clone();
                    float[] rotationMatrix = new float[9];
                    SensorManager.getRotationMatrixFromVector(rotationMatrix, rotationValues);
                    float[] orientationAngles = new float[3];
                    SensorManager.getOrientation(rotationMatrix, orientationAngles);
                    // getOrientation gives azimuth in radians in -π..π. Adding 360 to values at or
                    // below zero yields 0 < azimuth <= 360. For example, -90 becomes 270 and 0
                    // becomes 360.
                    this.azimuth = (float) Math.toDegrees(orientationAngles[0]);
                    if (this.azimuth <= 0.0F) {
                        this.azimuth += 360.0F;
                    }

                    this.azimuth = (float) Math.floor(this.azimuth);
                }

                return;
            }
        } catch (Throwable e) {
            return;
        }
    }
    public final void updateMotion(float[] values) {
        // low-pass filter keeps gravity; the remainder is linear acceleration
        this.gravity[0] = 0.800000011920929D * this.gravity[0] + 0.19999999F * values[0];
        this.gravity[1] = 0.800000011920929D * this.gravity[1] + 0.19999999F * values[1];
        this.gravity[2] = 0.800000011920929D * this.gravity[2] + 0.19999999F * values[2];
        this.deltaX = (double) values[0] - this.gravity[0];
        this.deltaY = (double) values[1] - this.gravity[1];
        this.deltaZ = (double) values[2] - this.gravity[2];
        long currentTime = System.currentTimeMillis();
        // Gravity and the deltas update on every event, but at most one sample per 100 ms enters
        // the average.
        if (currentTime - this.lastSampleTime < 100L) {
            return;
        }

        double motionMagnitude = Math.sqrt(this.deltaX * this.deltaX + this.deltaY * this.deltaY + this.deltaZ * this.deltaZ);
        ++this.sampleCount;
        this.lastSampleTime = currentTime;
        this.accumulatedMotion += motionMagnitude;
        // After 30 accepted samples, which take at least about 3 s, motionLevel becomes their mean
        // and both accumulators restart.
        if (this.sampleCount >= 30L) {
            this.motionLevel = this.accumulatedMotion / this.sampleCount;
            this.accumulatedMotion = 0.0D;
            this.sampleCount = 0L;
        }
    }
    public final void unregisterSensors() {
        if (this.sensorManager != null && this.registered) {
            // The flag is cleared before unregistering, so a repeated call does nothing.
            this.registered = false;

            try {
                if (this.pressureSensor != null) {
                    this.sensorManager.unregisterListener(this, this.pressureSensor);
                }
            } catch (Throwable ignore) {
            }

            try {
                if (this.rotationSensor != null) {
                    this.sensorManager.unregisterListener(this, this.rotationSensor);
                }
            } catch (Throwable ignore) {
            }

            try {
                if (this.accelerometer != null) {
                    this.sensorManager.unregisterListener(this, this.accelerometer);
                }
            } catch (Throwable ignore) {
            }
        }
    }
}
