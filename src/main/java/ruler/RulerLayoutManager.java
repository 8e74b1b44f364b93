/*
 * Linear layout manager whose horizontal scrolling follows a public flag that starts false, so
 * scrolling stays off until set.
 */
package ruler;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class RulerLayoutManager
        extends LinearLayoutManager {

    public RulerLayoutManager(Context context) {
        super(context);
    }

    public boolean scrollEnabled;

    @Override
    public final boolean canScrollHorizontally() {
        return scrollEnabled;
    }
}
