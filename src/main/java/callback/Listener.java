package callback;

/** Receives the server's answer to a prepay (order) request. */
public interface Listener {
    /**
     * The response comes as an Object; its type is not fixed here.
     */
    void onPrepayResponse(Object response);
}
