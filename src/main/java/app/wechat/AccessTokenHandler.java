package app.wechat;

import android.util.Log;

import com.android.volley.VolleyError;
import com.welrorel.apps.calverel.R;
import com.welrorel.apps.calverel.wxapi.WeChatLoginActivity;

import org.json.JSONObject;

import util.AppUtils;

import com.android.volley.Response;

/**
 * 这是一个自定义的响应监听器和结果监听器，用于处理微信授权登录的回调。
 * 它实现了 ResponseListener 和 ResultListener 接口。
 * 该监听器用于接收微信服务器返回的 access_token，并据此请求用户信息。
 */
public final class AccessTokenHandler implements Response.Listener, Response.ErrorListener {
    public final WeChatAuthListener listener; // 引用 WeChatAuthListener 实例

    /**
     * 构造函数，初始化 AccessTokenHandler 实例。
     *
     * @param listener WeChatAuthListener 实例的引用，用于访问相关的上下文和方法。
     */
    public AccessTokenHandler(WeChatAuthListener listener) {
        this.listener = listener; // 获取 WeChatAuthListener 的实例
    }

    /**
     * Handles the access-token reply: reads openid and access_token, then asks for user info.
     */
    @Override
    public void onResponse(Object response) {
        // 当接收到成功响应时调用此方法
        String body = (String) response; // 将响应对象转换为字符串
        WeChatAuthListener weChatAuthListener = this.listener; // 获取 WeChatAuthListener 的实例
        WeChatLoginActivity loginActivity = weChatAuthListener.activity; // 获取关联的活动
        Log.i(loginActivity.logTag, "服务器返回"); // 记录日志

        try {
            Log.i(loginActivity.logTag, "服务器返回"); // 记录日志
            // A malformed body or a missing openid or access_token key throws here and ends in the
            // login-failed toast below.
            JSONObject reply = new JSONObject(body); // 解析响应为 JSON 对象
            String openId = reply.getString("openid"); // 从 JSON 中提取 openid
            String accessToken = reply.getString("access_token"); // 从 JSON 中提取 access_token
            // The token and openid are passed together from this one reply to the user-info
            // request.
            WeChatLoginActivity.requestUserInfo(loginActivity, accessToken, openId); // 请求用户信息
        } catch (Exception e) {
            e.printStackTrace(); // 捕获异常并打印堆栈信息
            Log.e(loginActivity.logTag, "解析 access_token 失败: " + e.getMessage()); // 记录错误日志
            AppUtils.showToast(loginActivity, loginActivity.getString(R.string.login_failed)); // 提示登录失败
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // 当请求发生错误时调用此方法
        WeChatAuthListener weChatAuthListener = this.listener; // 获取 WeChatAuthListener 的实例
        // Request errors are only logged; unlike a parse failure, no toast is shown.
        Log.e(weChatAuthListener.activity.logTag, "获取 access_token 错误: " + error.getMessage()); // 记录错误日志，输出错误信息
    }
}
