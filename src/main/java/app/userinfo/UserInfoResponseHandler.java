/*
 * Forwards Volley replies to the dao's ResponseCallback with no mode switch: the reply is cast to
 * String and passed to onSuccess, and a VolleyError goes to onError. Exceptions from either
 * callback are rethrown wrapped in RuntimeException.
 */
package app.userinfo;

import com.android.volley.VolleyError;

import com.android.volley.Response;

public final class UserInfoResponseHandler implements Response.Listener, Response.ErrorListener {
    public final DeviceDao dao;

    public UserInfoResponseHandler(DeviceDao dao) {
        this.dao=dao;
    }

    @Override
    public void onResponse(Object o) {
        String strResult = (String) o;

        try {
            dao.listener.onSuccess(strResult);
        }catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        try{
            dao.listener.onError(volleyError);
        }catch (Exception ex) {
            throw new RuntimeException(ex);
        }

    }
}
