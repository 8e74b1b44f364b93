/*
 * Adapts Volley's success and error callbacks to the ResponseCallback held in a DeviceDao. A reply
 * string goes to onSuccess and a VolleyError goes to onError. Exceptions thrown by the listener
 * are rethrown wrapped in RuntimeException.
 */
package app.userinfo;

import com.android.volley.VolleyError;

import com.android.volley.Response;

public final class DaoCallbackHandler implements Response.Listener, Response.ErrorListener {
    /**
     * DeviceDao passes 0 for getUserInfo replies, 1 for getUserInfo errors and 2 for save replies.
     * Each switch case does the same forwarding, so the mode never changes the outcome.
     */
    public final int mode;
    public final DeviceDao dao;

    public DaoCallbackHandler(DeviceDao dao, int mode) {
        this.dao=dao;
        this.mode=mode;

    }

    @Override
    public void onResponse(Object o) {
        // The cast relies on a StringRequest delivering a String. Any other type throws
        // ClassCastException.
        String strResult = (String) o;

        switch (this.mode){
            case 0:
                try {
                    // dao.listener is read when the reply arrives, not at construction. Replacing
                    // it after the request is queued redirects the reply.
                    dao.listener.onSuccess(strResult);
                }catch (Exception ex) {
                    throw new RuntimeException(ex);
                }
                break;
            case 2:
                try {
                    dao.listener.onSuccess(strResult);
                }catch (Exception ex) {
                    throw new RuntimeException(ex);
                }
                break;
            default:
                try {
                    dao.listener.onSuccess(strResult);
                }catch (Exception ex) {
                    throw new RuntimeException(ex);
                }
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        switch (this.mode) {
            case 1:
                try {
                    dao.listener.onError(volleyError);
                }catch (Exception ex) {
                    throw new RuntimeException(ex);
                }
                break;
            default:
                try{
                    dao.listener.onError(volleyError);
                }catch (Exception ex) {
                    throw new RuntimeException(ex);
                }

                break;
        }
    }
}
