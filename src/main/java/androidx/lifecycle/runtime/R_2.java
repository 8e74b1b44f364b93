/*
 * Holds one generated view id as a static int in the nested id class.
 */
package androidx.lifecycle.runtime;

public final class R_2 {
    private R_2() {
    }

    public static final class id {
        public static int view_tree_lifecycle_owner = 2131362591;

        private id() {
        }
    }
}
