/*
 * Receives QR-code login callbacks from the SDK's diff-device OAuth flow and drives the login
 * activity's UI and follow-up requests. When a QR code arrives it swaps the visible layouts and
 * shows the decoded image. When auth finishes successfully it exchanges the auth code for an
 * access token through a Volley GET handled by AccessTokenHandler, which then parses openid and
 * access_token and requests user info. Timeout, cancel and network errors only produce a toast and
 * a log line, and any other code is ignored.
 */
package app.wechat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;

import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.tencent.mm.opensdk.diffdev.OAuthListener;
import com.welrorel.apps.calverel.R;
import com.welrorel.apps.calverel.wxapi.WeChatLoginActivity;

import util.AppUtils;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

/**
 * 微信授权监听器。
 * 用于处理微信授权过程中的回调。
 */
public final class WeChatAuthListener implements OAuthListener {
    /**
     * 关联的登录界面，用于更新 UI 和发起请求。
     */
    public final WeChatLoginActivity activity;

    /**
     * 构造函数，初始化 WeChatAuthListener 实例。
     *
     * @param activity 传入关联的 WeChatLoginActivity 实例，便于调用 UI 更新
     */
    public WeChatAuthListener(WeChatLoginActivity activity) {
        this.activity = activity; // 保存传入的 WeChatLoginActivity 实例
    }

    @Override
    public void onQrcodeScanned() {
        // 此方法在扫描二维码时调用，目前未实现具体操作
    }

    /**
     * 获取到二维码时的回调方法。
     *
     * @param qrCode       二维码的标识符
     * @param qrCodeBitmap 二维码图片的字节数据
     */
    @Override
    public void onAuthGotQrcode(String qrCode, byte[] qrCodeBitmap) {
        // 实现在授权过程中获取二维码后需要执行的逻辑
        WeChatLoginActivity weChatLoginActivity = this.activity;

        // 显示微信图标，隐藏登录图标
        weChatLoginActivity.wechatIcon.setVisibility(View.VISIBLE);
        weChatLoginActivity.loginIcon.setVisibility(View.GONE);
        // 显示二维码登录布局，隐藏微信登录布局
        weChatLoginActivity.qrcodeLoginLayout.setVisibility(View.VISIBLE);
        // The QR-code layout replaces the app-login layout, and wechatIcon is reused as the view
        // that shows the QR image.
        weChatLoginActivity.wxLoginLayout.setVisibility(View.GONE);

        // 打印日志
        Log.i(weChatLoginActivity.logTag, "onAuthGotQrcode: ");

        // 清空之前的二维码图片
        weChatLoginActivity.wechatIcon.setImageBitmap(null);
        // 从字节数组解码生成新的二维码 Bitmap
        Bitmap qrBitmap = BitmapFactory.decodeByteArray(qrCodeBitmap, 0, qrCodeBitmap.length, new BitmapFactory.Options());
        // 设置新的二维码图片
        weChatLoginActivity.wechatIcon.setImageBitmap(qrBitmap);
    }

    /**
     * 授权结束时的回调方法。
     *
     * @param errorCode 错误码
     * @param authCode  授权码
     */
    @Override
    public void onAuthFinish(OAuthErrCode errorCode, String authCode) {
        // 实现在授权结束后需要执行的逻辑
        WeChatLoginActivity weChatLoginActivity = this.activity;
        Log.i(weChatLoginActivity.logTag, "onAuthFinish: ");

        // 处理授权成功的情况
        if (errorCode == OAuthErrCode.WechatAuth_Err_OK) {
            try {
                // 构建获取 access_token 的请求 URL
                String authUrl = weChatLoginActivity.getString(R.string.wx_auth_url);
                String credentials = "appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET";
                // Example: with authCode "abc" the URL is the auth URL, "?", the credential pair,
                // then "&code=abc&grant_type=authorization_code".
                String url = authUrl + "?" + credentials + "&code=" + authCode + "&grant_type=authorization_code";
                Log.i(weChatLoginActivity.logTag, "onAuthFinish: url: " + authUrl);

                // 创建 StringRequest 实例，并添加到请求队列中
                StringRequest tokenRequest = new StringRequest(Request.Method.GET, url, new AccessTokenHandler(this), new AccessTokenHandler(this));
                // The two AccessTokenHandler instances act as success and error listener; both
                // hold this listener to reach the activity, and the error side only logs.
                weChatLoginActivity.requestQueue.add(tokenRequest);
            } catch (Exception e) {
                e.printStackTrace();
                // A failure while building or queuing the request is only logged, with no toast
                // for the user.
                Log.e(weChatLoginActivity.logTag, e.getMessage());
            }
        }
        // 处理二维码过期错误
        else if (errorCode == OAuthErrCode.WechatAuth_Err_Timeout) {
            // Nothing is requested again here; a new code comes only after the user refreshes.
            AppUtils.showToast(weChatLoginActivity, "二维码已过期，请点击刷新");
            Log.i(weChatLoginActivity.logTag, "二维码已过期，请点击刷新");
        }
        // 处理用户未授权的情况
        else if (errorCode == OAuthErrCode.WechatAuth_Err_Cancel) {
            AppUtils.showToast(weChatLoginActivity, "没有授权返回在刷新一下二维码");
            Log.i(weChatLoginActivity.logTag, "没有授权返回在刷新一下二维码");
        }
        // 处理网络错误
        else if (errorCode == OAuthErrCode.WechatAuth_Err_NetworkErr) {
            AppUtils.showToast(weChatLoginActivity, "网络错误");
            Log.i(weChatLoginActivity.logTag, "网络错误");
        }
    }
}
