package streams;

import java.io.IOException;

/** Holds the exception a stream read ran into, if any. */
public class ExceptionHolder {
    /**
     * volatile so an exception set on one thread is seen by readers on another.
     */
    public volatile IOException exception;
}
