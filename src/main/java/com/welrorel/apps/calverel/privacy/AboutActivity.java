/*
 * Fills the version line from this package's own versionName and applies InsetsListener with code
 * 0 to the content view. Back clicks go to ViewClickHandler with code 4.
 */
package com.welrorel.apps.calverel.privacy;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.welrorel.apps.calverel.R;

import app.ui.ViewClickHandler;
import ui.InsetsListener;

/**
 * About page: app name, version and maker; the back button closes it.
 */
public class AboutActivity extends AppCompatActivity {
    public static int DEFAULT_ZERO = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), new InsetsListener(0));
        findViewById(R.id.ivBack).setOnClickListener(new ViewClickHandler(4, this));
        try {
            // The version shown follows the installed package, not a constant.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.tvVersion)).setText("\u7248\u672c " + version);
        } catch (PackageManager.NameNotFoundException ignored) {
            // the layout's default version text stays
        }
    }
}
