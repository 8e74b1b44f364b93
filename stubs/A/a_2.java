// Stand-in for a Glide internal (R8-renamed cache-key updater), written from NetworkRequestHelper's override.
package A;

import java.security.MessageDigest;

public interface a_2 {
    void updateDigest(byte[] keyBytes, Object value, MessageDigest digest);
}
