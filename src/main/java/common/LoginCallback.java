/*
 * Handles the server's answer to saving a user after a WeChat login. onSuccess parses the response
 * string and, unless it signals success, logs the server's info or message and shows a
 * login-failed toast. On success it stores the union id, nickname and user id in AppPrefs, opens
 * the screen recorded under activity_before_login and finishes the calling activity. Network
 * errors go to AppUtils.handleVolleyError.
 */
package common;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.volley.VolleyError;
import com.welrorel.apps.calverel.R;

import org.json.JSONException;
import org.json.JSONObject;

import network.ResponseCallback;
import util.AppUtils;

/**
 * Answer of save_or_update_user_info after a WeChat login: stores the user and returns to the
 * screen named by activity_before_login. Kind 5 comes from WXEntryActivity, kind 6 from
 * WeChatLoginActivity's QR login.
 */
public final class LoginCallback implements ResponseCallback {
    /**
     * Supplies preferences, strings and toasts, and is finished after a successful login.
     */
    public final Activity activity;
    public final String unionId;
    public final String nickName;
    public final String userId;
    public final int kind;

    public LoginCallback(Activity activity, String unionId, String nickName, String userId, int kind) {
        this.activity = activity;
        this.unionId = unionId;
        this.nickName = nickName;
        this.userId = userId;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object object) throws JSONException {
        JSONObject json = new JSONObject((String) object);
        String code = json.optString("code");
        // Any one of three signals counts as success: success true, code "success", or code
        // "exist". For example, {"code":"exist"} passes even though success is absent.
        if (!json.optBoolean("success") && !code.equals("success") && !code.equals("exist")) {
            Log.e("LoginCallback", "save_or_update_user_info: " + json.optString("info", json.optString("message")));
            AppUtils.showToast(activity, activity.getString(R.string.login_failed));
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences("AppPrefs", Activity.MODE_PRIVATE);
        prefs.edit()
                .putString(activity.getString(R.string.webchat_unionid), unionId)
                .putString(activity.getString(R.string.webchat_nickname), nickName)
                .putString(activity.getString(R.string.user_id), userId)
                .apply();
        AppUtils.showToast(activity, "\u767b\u5f55\u6210\u529f");
        // Only the exact value "SimplePlayerActivity" returns to the player. Any other value, or a
        // missing entry (which defaults to "MainActivity"), opens the main screen.
        String before = prefs.getString(activity.getString(R.string.activity_before_login), "MainActivity");
        Intent intent = new Intent().setClassName(activity, "SimplePlayerActivity".equals(before)
                ? "com.welrorel.apps.calverel.play.SimplePlayerActivity" : "com.welrorel.apps.calverel.MainActivity");
        // CLEAR_TOP with SINGLE_TOP reuses an instance of the target already in the task and drops
        // the screens above it, instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onError(VolleyError error) {
        AppUtils.handleVolleyError(activity, error);
    }
}
