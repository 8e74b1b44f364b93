/*
 * Mutable holder of a privacy record's file path, count, version and timestamp.
 */
package app.location;

public final class PrivacyRecord {
    public String filePath;
    public int count;
    public int version;
    public String timestamp;
}
