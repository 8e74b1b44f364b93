/*
 * Reads a boolean from the AppPrefs preferences. If it is set, the app goes straight to the splash
 * screen. Otherwise it shows a dialog whose two links open pages in WebViewActivity and whose
 * buttons either store the flag and continue, or show a toast and finish. Both ways out finish
 * this activity, so it does not stay on the back stack behind the splash or main screen.
 */
package com.welrorel.apps.calverel;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.d_2;
import com.welrorel.apps.calverel.privacy.WebViewActivity;

/**
 * Launcher: asks once for the privacy agreement (agree saves it, disagree leaves the app), then
 * hands over to the splash screen, which goes on to the main screen.
 */
public class StartActivity extends AppCompatActivity {
    public static final String PRIVACY_AGREED = "privacy_agreed";

    public Dialog privacyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        d_2.track(this);
        setContentView(R.layout.activity_start);
        SharedPreferences prefs = getSharedPreferences("AppPrefs", MODE_PRIVATE);
        // The flag defaults to false, so a fresh install or cleared app data always shows the
        // dialog.
        if (prefs.getBoolean(PRIVACY_AGREED, false)) {
            openSplash();
        } else {
            showPrivacyDialog(prefs);
        }
    }

    private void showPrivacyDialog(SharedPreferences prefs) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.privacy_dialog_layout);
        // Not cancelable, so back and outside touches cannot dismiss it; only the two buttons
        // close it.
        dialog.setCancelable(false);
        dialog.findViewById(R.id.tv_user_agreement).setOnClickListener(
                v -> openPage("\u7528\u6237\u534f\u8bae", getString(R.string.user_agreement)));
        dialog.findViewById(R.id.tv_user_privacy).setOnClickListener(
                v -> openPage("\u9690\u79c1\u653f\u7b56", getString(R.string.privacy_policy)));
        dialog.findViewById(R.id.dialog_positive_button).setOnClickListener(v -> {
            // apply() updates the in-memory preferences at once and writes to disk later, so a
            // read right after this already sees true.
            prefs.edit().putBoolean(PRIVACY_AGREED, true).apply();
            dialog.dismiss();
            openSplash();
        });
        dialog.findViewById(R.id.dialog_negative_button).setOnClickListener(v -> {
            // Dismissed before finish so the dialog window does not outlive its activity; the flag
            // stays unset, so the dialog appears again on the next launch.
            dialog.dismiss();
            Toast.makeText(this, getString(R.string.exit_app), Toast.LENGTH_SHORT).show();
            finish();
        });
        privacyDialog = dialog;
        dialog.show();
    }

    private void openPage(String title, String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    private void openSplash() {
        // Finishing here leaves the splash screen as the only way on.
        startActivity(new Intent(this, SplashAdActivity.class));
        finish();
    }
}
