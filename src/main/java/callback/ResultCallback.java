package callback;

/** Receives one result of a request. */
public interface ResultCallback {
    /**
     * The result comes as an Object; its type is not fixed here.
     */
    void onResult(Object result);
}
