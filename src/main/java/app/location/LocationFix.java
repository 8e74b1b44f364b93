/*
 * Plain record of one position reading, with a helper that measures the distance in metres between
 * two readings on a flat approximation.
 */
package app.location;

public final class LocationFix {
    public long timestamp = 0L;
    public double latitude = 0.0;
    public double longitude = 0.0;
    public double altitude = 0.0;
    public float accuracy = 0.0F;
    public float bearing = 0.0F;
    public float speed = 0.0F;
    public long elapsedTime;
    public byte kind;

    // Approximate planar distance using a latitude-dependent earth radius; constants are float-precision PI values.
    public final double distanceTo(LocationFix other) {
        if (other == null) {
            return 0.0;
        }
        double lon1 = this.longitude, lat1 = this.latitude;
        double lon2 = other.longitude, lat2 = other.latitude;

        double deg2rad = 0.01745329238474369;
        // The radius interpolates linearly by the first point's latitude, from 6378137 at the
        // equator to 6356725 at 90 degrees; at latitude 0, one degree of longitude gives dx ≈
        // 111319.
        double height = 6356725.0 + (90.0 - lat1) * 21412.0 / 90.0;
        double dx = (lon2 * deg2rad - lon1 * deg2rad) * (Math.cos(3.1415927410125732 * lat1 / 180.0) * height);
        double dy = (lat2 * deg2rad - lat1 * deg2rad) * height;

        return Math.pow(dy * dy + dx * dx, 0.5);
    }
}
