/*
 * Volley POST StringRequest that carries one value under a form key chosen by kind: 0 sends it as
 * device_id, and 1 or any other kind sends it as unionid.
 */
package app.userinfo;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

    public final class DeviceIdRequest extends StringRequest {
    public final int kind;
    public final String value;

    public DeviceIdRequest(String url, Response.Listener successListener, Response.ErrorListener errorListener, String value, int kind){
        super(Request.Method.POST, url, successListener, errorListener);
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Map<String,String> getParams(){

        // default shares the body of case 1, so an unknown kind such as 7 still posts unionid
        // instead of failing.
        switch (this.kind){
            case 0:
                Map<String,String> params0 = new HashMap<>();
                params0.put("device_id", this.value);
                return  params0;

            default:
            case 1:
                Map<String,String> params1 = new HashMap<>();
                params1.put("unionid", this.value);
                return  params1;
        }

    }
}
