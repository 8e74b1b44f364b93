package listener;

/**
 * Receives the results of a weather search.
 */
public interface WeatherSearchListener {
}
