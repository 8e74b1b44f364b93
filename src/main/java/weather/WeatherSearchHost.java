/*
 * Lets a caller register the listener for weather searches.
 */
package weather;

import listener.WeatherSearchListener;

public interface WeatherSearchHost {

    void setOnWeatherSearchListener(WeatherSearchListener listener);
}
