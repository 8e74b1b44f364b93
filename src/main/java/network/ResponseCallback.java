/*
 * Receives a request's result or its VolleyError; onSuccess may throw parse or JSON errors.
 */
package network;

import com.android.volley.VolleyError;

import java.text.ParseException;

import org.json.JSONException;

public interface ResponseCallback {

    void onSuccess(Object object) throws ParseException, JSONException;

    void onError(VolleyError error);
}
