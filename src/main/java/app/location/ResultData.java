package app.location;

/** The parsed result of a request, as delivered to its listener. */
public final class ResultData {
    public final Object result;

    /**
     * Holds result as given; it may be null.
     */
    public ResultData(Object result) {
        this.result = result;
    }
}
