/*
 * Login tests for the QR-code screen, the in-app auth entry activity, and an auth result delivered
 * to the login screen's onActivityResult. QrService takes the place of the OAuth SDK object, so
 * the test can read the arguments the activity passed and then finish the auth itself through the
 * captured listener. After a successful code, the prefs must match the user that the local
 * AppServer saved.
 */
package com.welrorel.apps.calverel.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.diffdev.IDiffDevOAuth;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.tencent.mm.opensdk.diffdev.OAuthListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.welrorel.apps.calverel.R;
import com.welrorel.apps.calverel.wxapi.WXEntryActivity;
import com.welrorel.apps.calverel.wxapi.WeChatLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AccountTestBase {
    /** Takes the SDK's place: records the auth call, which would fetch the QR from WeChat. */
    static final class QrService implements IDiffDevOAuth {
        /**
         * Parameters of the last auth call in the order appId, scope, nonce, timestamp, signature;
         * the value is null until auth runs, which is what the test polls for.
         */
        String[] args;
        OAuthListener listener;

        @Override public boolean auth(String appId, String scope, String nonce, String timestamp, String signature, OAuthListener l) {
            args = new String[] {appId, scope, nonce, timestamp, signature};
            // The listener is kept so the test can report the scan result itself through
            // onAuthFinish.
            listener = l;
            // Returning true reports the auth request as started, so the activity waits for the
            // listener rather than treating the request as refused.
            return true;
        }
        @Override public boolean stopAuth() { return true; }
        @Override public void addListener(OAuthListener l) { }
        @Override public void removeListener(OAuthListener l) { }
        @Override public void removeAllListeners() { }
        @Override public void detach() { }
    }

    @Test
    public void qrLoginSavesTheUserAndReturnsToTheMainScreen() throws Exception {
        // Tells the login screen where to return; the final assertion expects MainActivity because
        // of this value.
        prefs().edit().putString(context.getString(R.string.activity_before_login), "MainActivity").commit();
        WeChatLoginActivity activity = Robolectric.buildActivity(WeChatLoginActivity.class).setup().get();
        QrService qr = new QrService();
        // Replaced after setup and before the click, so the click's auth call reaches this
        // recorder rather than the SDK.
        activity.diffDevOAuth = qr;

        activity.findViewById(R.id.iv_wechat_login).performClick();
        // auth is called asynchronously after the click, so the arguments are polled rather than
        // read at once.
        await(() -> qr.args != null);
        assertEquals("snsapi_userinfo", qr.args[1]);
        // The signature must be 40 lowercase hex characters, the length of a SHA-1 digest in hex.
        assertTrue(qr.args[4].matches("[0-9a-f]{40}"));

        // Reports a successful scan with a code; the activity then exchanges the code with the
        // server and stores the resulting user.
        qr.listener.onAuthFinish(OAuthErrCode.WechatAuth_Err_OK, "code-from-scan");
        await(activity::isFinishing);
        String unionId = prefs().getString(context.getString(R.string.webchat_unionid), "");
        Map<String, String> user = server.user(unionId);
        assertNotNull(user);
        // The nickname and user id saved in the prefs must equal the record the server holds for
        // the stored union id.
        assertEquals(user.get("nickname"), prefs().getString(context.getString(R.string.webchat_nickname), ""));
        assertEquals(user.get("user_id"), prefs().getString(context.getString(R.string.user_id), ""));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.welrorel.apps.calverel.MainActivity", next.getComponent().getClassName());
    }

    @Test
    public void appLoginThroughWXEntryActivitySavesTheUser() throws Exception {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        // An errCode of 0 is the SDK's success value, so onResp takes the path that exchanges the
        // code.
        resp.errCode = 0;
        resp.code = "code-from-app";
        entry.onResp(resp);
        await(entry::isFinishing);
        String unionId = prefs().getString(context.getString(R.string.webchat_unionid), "");
        assertNotNull(server.user(unionId));
        assertEquals(server.user(unionId).get("user_id"), prefs().getString(context.getString(R.string.user_id), ""));
    }

    @Test
    public void authResultDeliveredToTheLoginScreenIsShownNotThrown() {
        WeChatLoginActivity activity = Robolectric.buildActivity(WeChatLoginActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "c1";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // The response is packed into extras the way the SDK packs a SendAuth.Resp; the screen
        // must show the code in a toast, its fixed prefix followed by "c1", rather than fail.
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtras(extras));
        assertEquals("\u6388\u6743\u7801: c1", ShadowToast.getTextOfLatestToast());
    }
}
