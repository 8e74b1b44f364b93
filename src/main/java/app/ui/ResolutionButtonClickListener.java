/*
 * Handles clicks by kind. Kinds 1 to 3 save a resolution string to preferences and highlight one
 * of four buttons. Kind 0 sends a logged-out user to login, or checks membership before saving
 * 2160*3840. Kind 4 moves the selection border on the pay screen and refreshes its payment info.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.welrorel.apps.calverel.MainActivity;
import com.welrorel.apps.calverel.R;
import com.welrorel.apps.calverel.pay.PayActivity;
import com.welrorel.apps.calverel.wxapi.WeChatLoginActivity;

import app.userinfo.DeviceDao;
import calverel.VendorDetector;
import pay.MembershipCallback;

/**
 * Kinds 1, 2, 3 pick 480p, 720p, 1080p and kind 0 asks for 4K, which is kept only for members;
 * kind 4 selects a membership row on the pay screen (owner MembershipCallback, a = the row,
 * b = name, c = description, d = price).
 */
public final class ResolutionButtonClickListener implements View.OnClickListener {
    /**
     * Owner and a to d are typed by kind: a MembershipCallback with a row and three strings for
     * kind 4, otherwise a MainActivity with four buttons; a mismatch throws ClassCastException.
     */
    public final Object owner;
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final int kind;

    public ResolutionButtonClickListener(Object owner, Object a, Object b, Object c, Object d, int kind) {
        this.owner = owner;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 4) {
            PayActivity activity = ((MembershipCallback) owner).activity;
            // The previous row gets the plain border back; the field is null before the first
            // pick.
            if (activity.placeholderLayout != null) {
                activity.placeholderLayout.setBackgroundResource(R.drawable.membership_border_bg);
            }
            LinearLayout item = (LinearLayout) a;
            item.setBackgroundResource(R.drawable.membership_rounded_corner_bg);
            activity.placeholderLayout = item;
            // b, c and d go to memberPriceText, memberName and memberPrice in that order, and
            // updatePayInfo runs only after all three are set.
            activity.memberPriceText = (String) b;
            activity.memberName = (String) c;
            activity.memberPrice = (String) d;
            activity.updatePayInfo();
            return;
        }
        MainActivity activity = (MainActivity) owner;
        Button[] buttons = {(Button) a, (Button) b, (Button) c, (Button) d};
        if (kind == 0) {
            String unionId = activity.prefs.getString(activity.getString(R.string.webchat_unionid), "");
            String mobile = activity.prefs.getString(activity.getString(R.string.mobile_number), "");
            // Login is needed only when both the union id and the mobile number are empty;
            // MainActivity is stored under the activity_before_login key before the login screen
            // starts.
            if (unionId.isEmpty() && mobile.isEmpty()) {
                activity.prefsEditor.putString(activity.getString(R.string.activity_before_login), "MainActivity").apply();
                activity.startActivity(new Intent(activity, WeChatLoginActivity.class));
                return;
            }
            // 4K is saved only once the server confirms the membership; otherwise the check
            // offers the purchase (or falls back to 1080p).
            VendorDetector check = new VendorDetector(activity, buttons[3], 7);
            DeviceDao.fetchUserInfo(activity, unionId, mobile, active -> {
                if (active) {
                    activity.prefsEditor.putString("resolution", "2160*3840").apply();
                    // Passing -1 matches no index, so all four buttons turn white.
                    highlight(activity, buttons, -1);
                }
                check.onActiveChanged(active);
            });
            return;
        }
        // Index 0 is null and never read, since kind 0 returns above; kind 2, for example, saves
        // 720*1280 and highlights index 1, the b button.
        String[] values = {null, "480*720", "720*1280", "1080*1920"};
        activity.prefsEditor.putString("resolution", values[kind]).apply();
        highlight(activity, buttons, kind - 1);
    }

    private static void highlight(MainActivity activity, Button[] buttons, int selected) {
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setBackgroundColor(ContextCompat.getColor(activity,
                    i == selected ? R.color.button_blue : R.color.white));
        }
    }
}
