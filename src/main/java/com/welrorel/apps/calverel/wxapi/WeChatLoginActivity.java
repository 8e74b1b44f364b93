/*
 * Drives a WeChat login screen with two layouts, of which only the app-login one is visible at
 * start. onCreate wires the views, the shared request queue, preferences and the WeChat API
 * objects, and attaches LoginClickListener instances, mode 0 on the back button and mode 1 on both
 * icons. The two static helpers build GET URLs from string resources plus query parameters and
 * queue them. Their Volley success and error callbacks go to WeChatResponseHandler instances told
 * apart only by a mode number. onCreate must run before either helper, because both use
 * requestQueue.
 */
package com.welrorel.apps.calverel.wxapi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.d_2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.diffdev.DiffDevOAuthFactory;
import com.tencent.mm.opensdk.diffdev.IDiffDevOAuth;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welrorel.apps.calverel.R;

import app.userinfo.UserInfoParsingRequest;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;

import util.AppUtils;

import app.wechat.LoginClickListener;
import app.wechat.WeChatResponseHandler;
import app.wechat.WeChatAuthListener;

public class WeChatLoginActivity extends AppCompatActivity {
    /**
     * nonce, timestamp, ticket and signature are never assigned in this class, so they stay null
     * until other code sets them.
     */
    public String nonce;
    public String timestamp;
    public String ticket;
    // Holds the SHA1 signature of the QR-login ticket (WeChatResponseHandler mode 2).
    public String signature;

    /**
     * Both are set once in onCreate on the private "AppPrefs" file, so all writes through
     * prefsEditor share one pending batch until it is committed or applied.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    public ImageView wechatIcon, loginIcon;
    public LinearLayout wxLoginLayout, qrcodeLoginLayout;

    public IWXAPI wxApi;
    public IDiffDevOAuth diffDevOAuth;
    public RequestQueue requestQueue;

    public final String logTag = "WeChatLoginActivity";
    /**
     * This is built while the instance is constructed, before onCreate, so at that point every
     * view field and requestQueue is still null.
     */
    public final WeChatAuthListener listener = new WeChatAuthListener(this);

    /**
     * Success goes to handler mode 2 and failure to mode 3. With base "B" and token "T", the URL
     * is "B?access_token=T&type=2", and the token is appended without encoding.
     */
    public static void requestTicket(WeChatLoginActivity activity, final String accessToken) {
        final String baseUrl = activity.getString(R.string.wx_qrcode_login_get_ticket_url);
        final String url = baseUrl +
                "?access_token=" + accessToken + "&type=2";
        // Only the base URL is logged, so the query with the token never reaches the log.
        String log = "url_2: " + baseUrl;
        Log.i(activity.logTag, log);

        StringRequest request = new StringRequest(
                Request.Method.GET,
                url,
                new WeChatResponseHandler(activity, 2),
                new WeChatResponseHandler(activity, 3));
        activity.requestQueue.add(request);
    }

    /**
     * This follows the same pattern as requestTicket, with handler modes 4 for success and 5 for
     * error, and a final argument of 2 passed to UserInfoParsingRequest.
     */
    public static void requestUserInfo(WeChatLoginActivity activity, final String accessToken, final String openId) {
        final String baseUrl = activity.getString(R.string.wx_user_info_url);
        final String url = baseUrl +
                "?access_token=" + accessToken + "&openid=" + openId;
        String log = "url_2: " + baseUrl;
        Log.i(activity.logTag, log);

        UserInfoParsingRequest request = new UserInfoParsingRequest(
                Request.Method.GET,
                url,
                new WeChatResponseHandler(activity, 4),
                new WeChatResponseHandler(activity, 5),
                2);
        activity.requestQueue.add(request);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK is ignored. An OK result whose type is COMMAND_SENDAUTH
        // shows the code and returns early. Any other type falls through to a toast carrying
        // errStr.
        if (resultCode == RESULT_OK) {
            SendAuth.Resp  resp = new SendAuth.Resp(data.getExtras());
            if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                String code = resp.code;
                Log.d("WeChatLogin", "Authorization Code received");
                AppUtils.showToast(this, "\u6388\u6743\u7801: " + code);
                return;
            }
            AppUtils.showToast(this, "\u767b\u5f55\u5931\u8d25\uff1a" + resp.errStr);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_we_chat_login);
        diffDevOAuth = DiffDevOAuthFactory.getDiffDevOAuth();
        ImageButton btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new LoginClickListener(this, 0));

        // This must be set before requestTicket or requestUserInfo run, since both add to this
        // queue.
        requestQueue = d_2.p(this);
        prefs = getSharedPreferences("AppPrefs", MODE_PRIVATE);
        prefsEditor = prefs.edit();

        // The same app id string is used for creation and registration, so the two calls must stay
        // in step.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        loginIcon = findViewById(R.id.iv_wechat_login);
        wechatIcon = findViewById(R.id.ivWeChat);
        wxLoginLayout = findViewById(R.id.wx_login);
        qrcodeLoginLayout = findViewById(R.id.wx_qrcode_login);

        // Hidden at start, so only the app-login layout shows until other code changes the
        // visibility.
        qrcodeLoginLayout.setVisibility(View.GONE);
        loginIcon.setOnClickListener(new LoginClickListener(this, 1));
        // The expired-QR toast asks for a click on the QR to refresh it.
        wechatIcon.setOnClickListener(new LoginClickListener(this, 1));

    }
}
