/*
 * Shared JDK logger registered under the name okio.Okio.
 */
package bytestream;

import java.util.logging.Logger;

public abstract class OkioLogger {
    public static final Logger LOGGER = Logger.getLogger("okio.Okio");
}
