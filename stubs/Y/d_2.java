// Stand-in for an AMap location SDK internal (upload of collected records), written from MediaTask's call.
package Y;

import java.util.ArrayList;
import java.util.List;

public final class d_2 {
    public static final List<Object> uploaded = new ArrayList<>();

    /** Takes the collected records for upload; the list is emptied. */
    public static void k(List<Object> items) {
        synchronized (uploaded) {
            uploaded.addAll(items);
        }
        items.clear();
    }
}
