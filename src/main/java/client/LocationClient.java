package client;

/**
 * The location client's pair: the application context and its location manager (an
 * app.location.LocationService), as set up by LocationClientHolder.
 */
public final class LocationClient {
    /**
     * Both fields are Object-typed, so a wrong type shows up only at the cast.
     */
    public Object context;
    public Object manager;
}
