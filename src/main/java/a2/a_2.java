package a2;

/**
 * A queued task of the task runner: its queue (a) and its body.
 */
public final class a_2 {
    public Object a;
    public Runnable body;
}
