/*
 * Holds report credentials as process-wide static strings plus one per-instance public-key text,
 * which publicKey returns unchanged.
 */
package app.report;

/** Credentials of the report requests; empty until configured. */
public final class ReportConfig {
    public static boolean initialized;
    public static String clientId = "";
    public static String deviceId = "";
    public static String clientSecret = "";
    public static String cipherKey = "";
    public static String keyToken = "";
    public String publicKeyText = "";

    public String publicKey() {
        return publicKeyText;
    }
}
