// Stand-in for a Play-services connection holder, written from MediaTask's use (its failure listener in g).
package a0;

import com.google.android.gms.common.ConnectionResult;

public class t_2 {
    public Listener g;

    public interface Listener {
        void e(ConnectionResult result);
    }
}
