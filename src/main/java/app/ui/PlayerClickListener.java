/*
 * Click handler shared by the main screen and the player screen. Modes 0 and 1 behave identically:
 * each inverts MainActivity.playMenVoice and highlights first in blue and second in white when the
 * flag is on, the reverse when it is off. Both then save the flag under play_men_voice. Other
 * modes treat the activity as a SimplePlayerActivity, and first and second as a union id and a
 * mobile number.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.welrorel.apps.calverel.MainActivity;
import com.welrorel.apps.calverel.R;
import com.welrorel.apps.calverel.play.SimplePlayerActivity;
import com.welrorel.apps.calverel.wxapi.WeChatLoginActivity;

import app.dispatch.SharedCallback;
import app.userinfo.DeviceDao;
import util.AppUtils;

public final class PlayerClickListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatActivity activity;
    /**
     * A Button in modes 0 and 1, the union id String in any other mode.
     */
    public final Object first;
    /**
     * A Button in modes 0 and 1, the mobile number String in any other mode.
     */
    public final Object second;

    public PlayerClickListener(AppCompatActivity activity, Object first, Object second, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                MainActivity activity = (MainActivity) this.activity;
                // Example: a flag that is false before the click becomes true, so first turns blue
                // and second white; the next click reverses both.
                boolean playMenVoiceState = ((MainActivity) this.activity).playMenVoice;
                activity.playMenVoice = !playMenVoiceState;
                if (activity.playMenVoice) {
                    ((Button) first).setBackgroundColor(ContextCompat.getColor(activity, R.color.button_blue));
                    ((Button) second).setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                } else {
                    ((Button) first).setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                    ((Button) second).setBackgroundColor(ContextCompat.getColor(activity, R.color.button_blue));
                }
                ((MainActivity) this.activity).prefsEditor.putBoolean("play_men_voice", ((MainActivity) this.activity).playMenVoice).apply();
                break;
            case 1:
                MainActivity mainActivity = (MainActivity) this.activity;
                boolean previousVoiceFlag = ((MainActivity) this.activity).playMenVoice;
                mainActivity.playMenVoice = !previousVoiceFlag;
                if (mainActivity.playMenVoice) {
                    ((Button) first).setBackgroundColor(ContextCompat.getColor(mainActivity, R.color.button_blue));
                    ((Button) second).setBackgroundColor(ContextCompat.getColor(mainActivity, R.color.white));
                } else {
                    ((Button) first).setBackgroundColor(ContextCompat.getColor(mainActivity, R.color.white));
                    ((Button) second).setBackgroundColor(ContextCompat.getColor(mainActivity, R.color.button_blue));
                }
                ((MainActivity) this.activity).prefsEditor.putBoolean("play_men_voice", ((MainActivity) this.activity).playMenVoice).apply();
                break;
            default:
                // Offline, the current file plays straight away. Online with neither identifier,
                // "SimplePlayerActivity" is stored under activity_before_login and the login
                // activity opens. Otherwise user info is fetched with a SharedCallback of code 25
                // wrapping the player activity.
                SimplePlayerActivity playerActivity = (SimplePlayerActivity) this.activity;
                boolean networkAvailable = AppUtils.isNetworkAvailable(playerActivity);
                if (networkAvailable) {
                    String unionId = (String) first;
                    boolean noUnionId = unionId.isEmpty();
                    String mobileNumber = (String) second;
                    // Both identifiers must be empty to force login; a single non-empty one is
                    // passed on to fetchUserInfo.
                    if (noUnionId && mobileNumber.isEmpty()) {
                        android.content.SharedPreferences.Editor editor = playerActivity.prefsEditor.putString(playerActivity.getString(R.string.activity_before_login), "SimplePlayerActivity");
                        editor.apply();
                        Intent loginIntent = new Intent(playerActivity, WeChatLoginActivity.class);
                        playerActivity.startActivity(loginIntent);
                    } else {
                        SharedCallback callback = new SharedCallback(25, playerActivity);
                        DeviceDao.fetchUserInfo(playerActivity, unionId, mobileNumber, callback);
                    }
                } else {
                    playerActivity.playFile(playerActivity.fileName);
                }
        }

    }
}
