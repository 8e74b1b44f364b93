package a2;

import java.util.ArrayDeque;
import java.util.logging.Logger;

/**
 * Task runner: ready tasks wait in a queue, and MediaTask kind 7 drains it on the backend's
 * executor (g.b_3).
 */
public final class d_2 {
    public static final Logger i = Logger.getLogger(d_2.class.getName());
    public final Backend g;
    public final ArrayDeque<a_2> ready = new ArrayDeque<>();

    public d_2(Backend g) {
        this.g = g;
    }

    /** The next task to run, or null when none is ready. */
    public a_2 c() {
        return ready.poll();
    }

    public static void a(d_2 runner, a_2 task) {
        task.body.run();
    }

    public static final class Backend {
        public final Object b_3;

        public Backend(Object executor) {
            this.b_3 = executor;
        }
    }
}
