/*
 * Exposes one shared TaskSource, created when the class is loaded, as the DEFAULT constant.
 */
package app.async;

import net.TaskSource;

public abstract class TaskDefaults {
    public static final TaskSource DEFAULT = new TaskSource();
}
