/*
 * Static credential fields are shared by the whole process; only publicKeyText belongs to an
 * instance, and publicKey returns it.
 */
package app.location;

/** Credentials of the location requests; empty until configured. */
public final class LocationConfig {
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
