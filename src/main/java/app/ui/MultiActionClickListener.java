/*
 * Click handler whose kind picks one of three unrelated actions, with target and extra holding
 * different types per kind. Kind 0 takes a MainActivity and a NumberPicker, kind 1 a
 * UserRequestHandler and a TextView, and any other value an ImageAdapter and a File. Wrong types
 * for a kind surface as ClassCastException at click time, not at construction.
 */
package app.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.welrorel.apps.calverel.MainActivity;
import com.welrorel.apps.calverel.R;
import com.welrorel.apps.calverel.galrivo.FullscreenImageActivity;
import com.welrorel.apps.calverel.galrivo.ImageAdapter;
import com.welrorel.apps.calverel.wxapi.WeChatLoginActivity;

import app.location.ListenerWrapper;
import app.userinfo.DeviceDao;
import util.AppUtils;

import java.io.File;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public MultiActionClickListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        Object extra = this.extra;
        Object target = this.target;
        switch(this.kind) {
            case 0:
                MainActivity activity = (MainActivity)target;
                NumberPicker picker = (NumberPicker)extra;
                // Offline, the picker is only made visible. Online, the login activity opens if
                // neither a union id nor a mobile number is stored; otherwise user info is
                // fetched.
                boolean networkAvailable = AppUtils.isNetworkAvailable(activity);
                if (networkAvailable) {
                    String unionId = activity.prefs.getString(activity.getString(R.string.webchat_unionid), "");
                    boolean noUnionId = unionId.length() == 0;
                    String mobileNumber = activity.prefs.getString(activity.getString(R.string.mobile_number), "");

                    // 检查手机号码
                    boolean noMobileNumber = mobileNumber.length() == 0;
                    if (noUnionId && noMobileNumber) {
                        android.content.SharedPreferences.Editor editor = activity.prefsEditor.putString(activity.getString(R.string.activity_before_login), "MainActivity");
                        editor.apply();
                        Intent loginIntent = new Intent(activity, WeChatLoginActivity.class);
                        activity.startActivity(loginIntent);
                    } else {
                        // One identifier is enough: fetchUserInfo gets both, one possibly empty,
                        // and the picker travels inside the ListenerWrapper.
                        ListenerWrapper callback = new ListenerWrapper(activity, picker, false);
                        DeviceDao.fetchUserInfo(activity, unionId, mobileNumber, callback);
                    }
                } else {
                    picker.setVisibility(View.VISIBLE);
                }

                return;
            case 1:
                UserRequestHandler handler = (UserRequestHandler)target;
                TextView idView = (TextView)extra;
                // The text copied is whatever the view shows at click time.
                ClipboardManager clipboard = (ClipboardManager)handler.activity.getSystemService("clipboard");
                ClipData clip = ClipData.newPlainText("User ID", idView.getText().toString());
                clipboard.setPrimaryClip(clip);
                AppUtils.showToast(handler.activity, "User ID拷贝到了剪贴板！");
                break;
            default:
                ImageAdapter adapter = (ImageAdapter)target;
                // A tap during selection mode opens nothing.
                if (adapter.selectionMode) {
                    return;
                }

                // The viewer gets the file's absolute path, then the hosting context is cast to
                // Activity and finished, so a non-Activity context throws only after the viewer
                // has started.
                Intent intent = new Intent(adapter.context, FullscreenImageActivity.class);
                File imageFile = (File) extra;
                intent.putExtra("image_path", imageFile.getAbsolutePath());
                adapter.context.startActivity(intent);
                ((Activity)adapter.context).finish();
        }

    }
}
