package tasks;

import streams.StreamConnection;

/** A named piece of work for a connection. */
public final class NamedTask {
    public final String name;
    public final StreamConnection connection;

    public NamedTask(String name, StreamConnection connection) {
        this.name = name;
        this.connection = connection;
    }
}
