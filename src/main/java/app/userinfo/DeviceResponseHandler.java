/*
 * Volley listener working for a DeviceDao. Errors always go to the dao listener's onError.
 * Successes depend on mode: 0 forwards the raw string to onSuccess. Any other mode parses the
 * reply as JSON, reads code and info, and logs info under the DeviceDao tag without reaching the
 * listener. The codes success and exist log at info level; failed and exception log at error
 * level.
 */
package app.userinfo;

import android.util.Log;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public final class DeviceResponseHandler implements Response.Listener, Response.ErrorListener {
    public final int mode;
    public final DeviceDao dao;

    public DeviceResponseHandler(DeviceDao dao, int mode) {
        this.dao=dao;
        this.mode=mode;

    }

    @Override
    public void onResponse(Object o) {
        String strResult = (String) o;

        switch (this.mode){
            case 0:
                try {
                    dao.listener.onSuccess(strResult);
                }catch (Exception ex) {
                    throw new RuntimeException(ex);
                }
                break;
            default:
                try {
                    JSONObject responseObj = new JSONObject(strResult);
                    // getString throws JSONException when code or info is missing, and that is
                    // rethrown as RuntimeException. A code outside the four known values is parsed
                    // but logs nothing.
                    String resultCode = responseObj.getString("code");
                    String message = responseObj.getString("info");

                    if (resultCode.equals("success")) {
                        Log.i("DeviceDao", message);
                    }else if (resultCode.equals("exist")){
                        Log.i("DeviceDao", message);
                    }else if (resultCode.equals("failed")){
                        Log.e("DeviceDao", message);
                    }else if (resultCode.equals("exception")){
                        Log.e("DeviceDao", message);
                    }

                }catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        try{
            // Unlike onResponse, the error path ignores mode.
            dao.listener.onError(volleyError);
        }catch (Exception ex) {
            throw new RuntimeException(ex);
        }

    }
}
