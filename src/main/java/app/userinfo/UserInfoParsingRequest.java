/*
 * Volley StringRequest whose kind changes two steps, the parameters it sends and how the reply is
 * decoded. Kinds 1 and 2 decode the body as UTF-8 whatever charset the response declares. Other
 * kinds fall back to StringRequest's own decoding. Either way the listeners passed to the
 * constructor receive the string.
 */
package app.userinfo;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;


public final class UserInfoParsingRequest extends StringRequest {
    public final int kind;

    public UserInfoParsingRequest(int method, String url, Response.Listener successListener, Response.ErrorListener errorListener, int kind) {
        super(method, url, successListener, errorListener);
        this.kind = kind;
    }
    @Override
    public Map<String, String> getParams() {
        // Kind 0 posts an empty parameter map; other kinds send none (the base returns null).
        switch (this.kind){
            case 0:
                return new HashMap<>();

            default:
                return null;
        }
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        switch (this.kind){
            case 1:
            case 2:
                try{
                    String jsonStr = new String(response.data, "UTF-8");
                    Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
                    // The cache entry parsed from the headers lets the queue cache this reply as
                    // those headers allow.
                    return Response.success(jsonStr,cacheEntry);

                } catch (Exception e) {
                    // Any exception, including an unsupported encoding, becomes a ParseError
                    // delivered to the error listener.
                    return Response.error(new ParseError(e));
                }

            default:
                // StringRequest picks the charset from the Content-Type header and defaults to
                // ISO-8859-1 when none is given.
                return super.parseNetworkResponse(response);
        }
    }
}
