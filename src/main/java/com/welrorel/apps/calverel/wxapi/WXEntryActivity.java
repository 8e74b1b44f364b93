/*
 * Finishes a WeChat SendAuth login in three network steps. onResp is reached through handleIntent
 * from onCreate or onNewIntent, and it turns a successful auth code into a token request on the
 * shared Volley queue. requestUserInfo takes access_token and openid from that answer and requests
 * the profile, which the parsed request passes to SharedCallback kind 0. Every failure path,
 * including a cancelled or denied login, ends in fail, which logs, shows a toast and closes the
 * activity.
 */
package com.welrorel.apps.calverel.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.d_2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welrorel.apps.calverel.R;

import org.json.JSONObject;

import app.dispatch.SharedCallback;
import app.userinfo.UserInfoParsingRequest;
import util.AppUtils;

/**
 * Where the WeChat app returns after a SendAuth login: exchanges the code for a token, fetches the
 * WeChat profile and hands it to SharedCallback.onResult, which saves the user.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Set in onCreate; onNewIntent needs it already set when the activity is reused for a later
     * callback.
     */
    public IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent current for the reused activity before the new result is handled.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    /**
     * Requests coming from WeChat to this app are ignored.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a successful SendAuth response goes on to the token request. The cast to
        // SendAuth.Resp is sound only because the type was checked first.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            String url = getString(R.string.wx_auth_url) + "?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code="
                    + ((SendAuth.Resp) resp).code + "&grant_type=authorization_code";
            d_2.p(this).add(new StringRequest(Request.Method.GET, url, r -> requestUserInfo(r), e -> fail(e.toString())));
            return;
        }
        // Maps the error to a message. For example, a user cancel gives errcode_cancel, while any
        // unlisted code gives errcode_unknown, and that includes an ERR_OK response of some other
        // type.
        int message;
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL: message = R.string.errcode_cancel; break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED: message = R.string.errcode_deny; break;
            case BaseResp.ErrCode.ERR_UNSUPPORT: message = R.string.errcode_unsupported; break;
            default: message = R.string.errcode_unknown; break;
        }
        fail(getString(message));
    }

    private void requestUserInfo(String tokenAnswer) {
        // A malformed token answer, or one missing access_token or openid (getString throws
        // JSONException), ends in fail with the exception's message.
        try {
            JSONObject json = new JSONObject(tokenAnswer);
            String url = getString(R.string.wx_user_info_url) + "?access_token=" + json.getString("access_token")
                    + "&openid=" + json.getString("openid");
            d_2.p(this).add(new UserInfoParsingRequest(Request.Method.GET, url,
                    r -> new SharedCallback(0, this).onResult(r), e -> fail(e.toString()), 1));
        } catch (Exception e) {
            fail(e.getMessage());
        }
    }

    /**
     * String.valueOf turns a null message, such as one from an exception without a message, into
     * the text "null" instead of throwing.
     */
    private void fail(String message) {
        Log.e("MicroMsg.WXEntryActivity", String.valueOf(message));
        AppUtils.showToast(this, String.valueOf(message));
        finish();
    }
}
