/*
 * Sends user-info requests through the RequestQueue returned for the context. Each URL joins the
 * server_url string resource with an endpoint resource. getUserInfo posts a union id and mobile
 * number through PayOrderRequest, and both the reply and any error reach listener.
 * saveOrUpdateUserInfo posts id, union id and nickname; its replies reach listener but its errors
 * go to an ErrorHandler. The static fetchUserInfo wraps a StatusCallback in ListenerWrapper before
 * calling getUserInfo.
 */
package app.userinfo;

import errors.ErrorHandler;

import android.content.Context;

import com.bumptech.glide.d_2;
import com.welrorel.apps.calverel.R;

import app.location.ListenerWrapper;

import network.ResponseCallback;
import network.StatusCallback;

import com.android.volley.RequestQueue;

public final class DeviceDao {
    /**
     * The handlers call this directly, so it must be set before a reply arrives when the
     * no-argument constructor is used.
     */
    public ResponseCallback listener;

    public DeviceDao(ResponseCallback listener) {this.listener = listener; }

    public static void fetchUserInfo(Context context, String unionId, String mobileNumber, StatusCallback statusCallback) {
        // Each call builds a fresh DeviceDao whose listener wraps statusCallback, with the context
        // and false.
        DeviceDao dao = new DeviceDao(new ListenerWrapper(statusCallback,context,false));
        dao.getUserInfo(context, unionId, mobileNumber);
    }

    public void getUserInfo(Context context, String unionId, String mobileNumber){

        //1.创建队列
        RequestQueue queue = d_2.p(context);

        // The two resources are joined with no separator, so either one must supply the slash
        // between them.
        String url = context.getString(R.string.server_url) + context.getString(R.string.get_user_info);

        //2.创建请求对象
        PayOrderRequest request = new PayOrderRequest(url,
                new DaoCallbackHandler(this, 0), new DaoCallbackHandler(this, 1), unionId, mobileNumber);

        //3.添加队列请求
        queue.add(request);
    }

    public void saveOrUpdateUserInfo(Context context, String id, String unionId, String nick_name){

        //1.创建队列
        RequestQueue queue = d_2.p(context);

        String url = context.getString(R.string.server_url) + context.getString(R.string.save_or_update_user_info);

        //2.创建请求对象
        SaveUserInfoRequest request = new SaveUserInfoRequest(url,
                new DaoCallbackHandler(this, 2), new ErrorHandler(context, 5), id, unionId, nick_name);

        //3.添加队列请求
        queue.add(request);
    }

    public DeviceDao(){}

}
