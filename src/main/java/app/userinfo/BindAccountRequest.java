/*
 * Volley POST StringRequest that sends device_id, unionid and mobile_number as form parameters.
 * Replies go to a DeviceResponseHandler and failures to an ErrorHandler.
 */
package app.userinfo;

import errors.ErrorHandler;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

    public final class BindAccountRequest extends StringRequest {
        public final String deviceId;
        public final String mobileNumber;
        public final String unionId;

    public BindAccountRequest(String url, DeviceResponseHandler successListener, ErrorHandler errorListener, String deviceId, String unionId) {
        super(Request.Method.POST, url, successListener, errorListener);
        this.deviceId=deviceId;
        // No constructor argument sets this, so mobile_number is always sent empty.
        this.mobileNumber="";
        this.unionId=unionId;
    }

    @Override
    public final Map<String,String> getParams(){
        // A new map is built on each call, so all three keys are always present, even when
        // deviceId or unionId is null.
        Map<String,String> params = new HashMap<>();
        params.put("device_id", this.deviceId);
        params.put("mobile_number", this.mobileNumber);
        params.put("unionid", this.unionId);
        return  params;
    }
}
