/*
 * Handles clicks on the login screen: mode 0 closes the activity, and any other mode starts WeChat
 * login. If the SDK reports the app missing and the package manager cannot find it either, it
 * queues a Volley GET to the QR-code token URL, whose success and error go to
 * WeChatResponseHandler modes 0 and 1. Otherwise it sends an SDK auth request asking for the
 * user-info scope.
 */
package app.wechat;

import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.welrorel.apps.calverel.R;
import com.welrorel.apps.calverel.wxapi.WeChatLoginActivity;

import util.AppUtils;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

public final class LoginClickListener implements View.OnClickListener {
    public final int mode;
    public final WeChatLoginActivity activity;

    public LoginClickListener(WeChatLoginActivity reference, int state) {
        this.mode = state;
        this.activity = reference;
    }

    @Override
    public void onClick(View v) {
        WeChatLoginActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.finish();
                break;
            default:
                if (!activity.wxApi.isWXAppInstalled()) {
                    try {
                        // If getPackageInfo finds the package even though isWXAppInstalled
                        // returned false, no exception is thrown and control falls through to the
                        // SDK auth request below.
                        activity.getPackageManager().getPackageInfo("com.tencent.mm", PackageManager.GET_ACTIVITIES);
                    } catch (PackageManager.NameNotFoundException e) {
                        AppUtils.showToast(activity, "没有安装微信，使用微信扫码登录！");
                        String tag = activity.logTag;
                        try {
                            String url = activity.getString(R.string.wx_qrcode_login_token_url)
                                    + "?grant_type=client_credential&appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET";
                            Log.i(tag, "url_1: " + activity.getString(R.string.wx_qrcode_login_token_url));
                            // Mode 0 reads access_token from the reply and asks the activity for a
                            // ticket; mode 1 only logs the error.
                            StringRequest request = new StringRequest(Request.Method.GET, url, new WeChatResponseHandler(activity, 0), new WeChatResponseHandler(activity, 1));
                            activity.requestQueue.add(request);
                            // Returning here skips the SDK request, because the QR-code path
                            // continues in the Volley callbacks.
                            return;
                        } catch (Exception requestError) {
                            requestError.printStackTrace();
                            Log.e(tag, requestError.getMessage().toString());
                            return;
                        }
                    }
                }
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                activity.wxApi.sendReq(req);
                break;
        }
    }
}
