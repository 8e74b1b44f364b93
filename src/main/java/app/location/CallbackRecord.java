package app.location;

/**
 * Outcome of one request as its statistics saw it.
 */
public final class CallbackRecord implements Cloneable {
    public boolean finished;
    public boolean success;

    /**
     * finished tells whether success is meaningful; before finish, success stays false.
     */
    public void finish(boolean success) {
        this.finished = true;
        this.success = success;
    }
}
