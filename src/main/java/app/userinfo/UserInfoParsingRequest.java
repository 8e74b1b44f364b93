package app.userinfo;

import app.location.DiskEditor;

import com.android.volley.ParseError;

import java.util.HashMap;
import java.util.Map;

import request.CacheEntry;
import request.NetworkResponse;
import request.ResponseListener;
import request.ResultListener;
import toolbox.HeaderParser;
import toolbox.TextRequest;

/**
 * Text request whose parameters and parsing depend on kind.
 */
public final class UserInfoParsingRequest extends TextRequest {
    public final int kind;

    public UserInfoParsingRequest(int method, String url, ResponseListener successListener, ResultListener errorListener, int kind) {
        super(method, url, successListener, errorListener);
        this.kind = kind;
    }
    @Override
    public Map<String, String> getParams() {
        // Kind 0 posts an empty parameter map; other kinds keep the base behaviour.
        switch (this.kind){
            case 0:
                return new HashMap<>();

            default:
                return super.getParams();
        }
    }

    @Override
    public DiskEditor parseNetworkResponse(NetworkResponse response) {
        switch (this.kind){
            // Kinds 1 and 2 decode the body as UTF-8 and attach cache metadata from the headers;
            // any failure becomes a ParseError result instead of throwing.
            case 1:
            case 2:
                try{
                    String jsonStr = new String(response.data, "UTF-8");
                    CacheEntry cacheEntry = HeaderParser.parseCacheHeaders(response);
                    return new DiskEditor(jsonStr,cacheEntry);

                } catch (Exception e) {
                    return new DiskEditor(new ParseError(e));
                }

            default:
                return super.parseNetworkResponse(response);
        }
    }
}
