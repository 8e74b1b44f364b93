/*
 * Routes clicks from the main screen to one action chosen by the action code: 0 to 15, with every
 * other value taking the default branch. Most branches start another activity or call a
 * MainActivity method. Some first check shared state, such as AppConfig.isRecording, the union id
 * stored in the activity's preferences, or granted permissions, and show a tip, toast or dialog
 * instead. Paths that open the login activity first store "MainActivity" under the
 * activity_before_login key.
 */
package app.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;

import com.welrorel.apps.calverel.MainActivity;
import com.welrorel.apps.calverel.R;
import com.welrorel.apps.calverel.galrivo.MediaListActivity;
import com.welrorel.apps.calverel.pay.PayActivity;
import com.welrorel.apps.calverel.privacy.AboutActivity;
import com.welrorel.apps.calverel.privacy.WebViewActivity;
import com.welrorel.apps.calverel.wxapi.WeChatLoginActivity;

import config.AppConfig;
import util.AppUtils;

public final class MainMenuClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch(this.action) {
            case 0: {
                // Outside recording the media list opens at once. While recording, background
                // location on API 29+ and overlay drawing on API 30+ must be granted first; a
                // missing one shows its dialog and returns without opening the list.
                if (!AppConfig.isRecording) {
                    Intent intent = new Intent(activity, MediaListActivity.class);
                    activity.startActivity(intent);
                } else {
                    if (Build.VERSION.SDK_INT >= 29) {
                        // The permission is read fresh on every click, so one revoked in system
                        // settings is caught on the next tap.
                        int permission = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                        if (permission != PackageManager.PERMISSION_GRANTED) {
                            activity.showLocationPermissionDialog();
                            return;
                        }
                    }

                    // Reached only after the location check passes, so a user lacking both sees
                    // the location dialog first and the overlay dialog on a later click.
                    if (Build.VERSION.SDK_INT >= 30) {
                        boolean canDrawOverlays = Settings.canDrawOverlays(activity);
                        if (!canDrawOverlays) {
                            activity.showOverlayPermissionDialog();
                            return;
                        }
                    }

                    Intent intent = new Intent(activity, MediaListActivity.class);
                    activity.startActivity(intent);
                }
                break;
            }
            case 1: {
                if (AppConfig.isRecording) {
                    AppUtils.showTip("正在录像时不能切换横竖屏！", activity);
                } else {
                    // The live configuration picks the target: landscape requests portrait and
                    // portrait requests landscape. The label and icon are then set to the
                    // orientation the next click would switch to; for example, leaving landscape
                    // shows the landscape text. An undefined orientation matches neither branch
                    // and the click does nothing.
                    int orientation = activity.getResources().getConfiguration().orientation;
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        TextView landscapeText = activity.landscapeText;
                        landscapeText.setText(activity.getString(R.string.landscape));
                        activity.landscapeButton.setImageResource(R.drawable.landscape3);
                    } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        TextView landscapeText = activity.landscapeText;
                        landscapeText.setText(activity.getString(R.string.portrait));
                        activity.landscapeButton.setImageResource(R.drawable.portrait3);
                    }
                }
                break;
            }
            // Cases 2 and 3 differ only in title and URL resource, both passed to WebViewActivity
            // as the title and url extras.
            case 2: {
                String url = activity.getString(R.string.user_agreement);
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", url);
                activity.startActivity(intent);
                break;
            }
            case 3: {
                String url = activity.getString(R.string.privacy_policy);
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("title", "隐私协议");
                intent.putExtra("url", url);
                activity.startActivity(intent);
                break;
            }
            case 4: {
                // Storage options are refreshed before the drawer slides in from the start edge,
                // which is the left in left-to-right layouts.
                activity.refreshStorageOptions();
                activity.drawerLayout.openDrawer(GravityCompat.START);
                break;
            }
            case 5: {
                Intent intent = new Intent(activity, AboutActivity.class);
                activity.startActivity(intent);
                break;
            }
            case 6: {
                // startActivity throws ActivityNotFoundException for an implicit VIEW intent that
                // no installed app handles, and that exception is what sends control into the
                // catch blocks.
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    String chatUrl = "mqqwpa://im/chat?chat_type=wpa&uin=123456789";
                    intent.setData(Uri.parse(chatUrl));
                    activity.startActivity(intent);
                } catch (Exception e) {
                    // Falls back to the store page; with no store app either, only a message.
                    try {
                        Intent intent = new Intent().setAction(Intent.ACTION_VIEW);
                        Uri uri = Uri.parse("market://details?id=" + "com.tencent.mobileqq");
                        intent.setData(uri);
                        activity.startActivity(intent);
                    } catch (Exception e2) {
                        AppUtils.showToast(activity, "QQ 123456789");
                    }
                }
                break;
            }
            case 7: {
                // Codes 7 and 9 act the same, as do 10 and 11, and 12 and 13.
                activity.toggleBlackScreen();
                break;
            }
            case 8: {
                // An empty stored union id means there is no account to delete, so only a toast
                // appears. Otherwise the id is captured now and travels with the confirm listener.
                String token = activity.prefs.getString(activity.getString(R.string.webchat_unionid), "");
                if (token.isEmpty()) {
                    AppUtils.showToast(activity, "请先登录！");
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("注销账户");
                    builder.setMessage("你确定要永久注销账户吗？一旦注销，你的账户数据将永久丢失，并且不可恢复，请谨慎操作！");
                    // Nothing is sent until the positive button is pressed; cancel or the back key
                    // closes the dialog with no request.
                    builder.setPositiveButton("确定", new ConfirmDeleteListener(0, activity, token));
                    builder.setNegativeButton("取消", new DismissDialogListener(0));
                    builder.setCancelable(true);
                    builder.show();
                }
                break;
            }
            case 9: {
                activity.toggleBlackScreen();
                break;
            }
            case 10: {
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("title", "帮助");
                intent.putExtra("url", activity.getString(R.string.help_url));
                activity.startActivity(intent);
                break;
            }
            case 11: {
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("title", "帮助");
                intent.putExtra("url", activity.getString(R.string.help_url));
                activity.startActivity(intent);
                break;
            }
            case 12: {
                try {
                    activity.switchCamera();
                } catch (Exception e) {
                    // Wrapping lets any failure leave onClick, which cannot throw checked
                    // exceptions, instead of being swallowed here.
                    throw new RuntimeException(e);
                }
                break;
            }
            case 13: {
                try {
                    activity.switchCamera();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                break;
            }
            case 14: {
                // While the camera_auth_dialog preference is false or missing, a notice dialog
                // stands in for recording. OK and the "not show next time" button go to
                // DialogActionListener codes 3 and 4, and cancel goes to a no-op listener. Once
                // the preference is true, the click starts recording directly.
                boolean noticeAccepted = activity.prefs.getBoolean(activity.getString(R.string.camera_auth_dialog), false);
                if (!noticeAccepted) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(activity.getString(R.string.open_camera_auth_alert));
                    builder.setMessage(activity.getString(R.string.open_camera_auth_alert_memo));
                    builder.setPositiveButton(activity.getString(R.string.ok_button), new DialogActionListener(activity, 3));
                    builder.setNegativeButton(activity.getString(R.string.cancel_button), new NoOpDialogClickListener(1));
                    builder.setNeutralButton(activity.getString(R.string.not_show_next_time_memo), new DialogActionListener(activity, 4));
                    builder.show();
                } else {
                    activity.requestStartRecording();
                }
                break;
            }
            case 15: {
                // Unlike the default branch, this opens the login activity even when a union id is
                // already stored.
                android.content.SharedPreferences.Editor editor = activity.prefsEditor.putString(activity.getString(R.string.activity_before_login), "MainActivity");
                editor.apply();
                Intent intent = new Intent(activity, WeChatLoginActivity.class);
                activity.startActivity(intent);
                break;
            }
            default: {
                // The union id is read again on each click and cached on the activity; notLoggedIn
                // is true when no id is stored.
                activity.wechatUnionId = activity.prefs.getString(activity.getString(R.string.webchat_unionid), "");
                boolean notLoggedIn = activity.wechatUnionId.isEmpty();
                if (notLoggedIn) {
                    android.content.SharedPreferences.Editor editor = activity.prefsEditor.putString(activity.getString(R.string.activity_before_login), "MainActivity");
                    editor.apply();
                    Intent intent = new Intent(activity, WeChatLoginActivity.class);
                    activity.startActivity(intent);
                } else {
                    // With a stored union id the payment activity opens instead of login.
                    Intent intent = new Intent(activity, PayActivity.class);
                    activity.startActivity(intent);
                }
            }

        }

    }
}
