/*
 * Opens the main screen and follows each page link. The help button starts WebViewActivity, whose
 * title and loaded URL are checked. The user-agreement and privacy entries in the drawer header
 * start activities that carry their URL in the "url" extra. The about entry starts AboutActivity,
 * whose back icon finishes it.
 */
package com.welrorel.apps.calverel.main;

import com.welrorel.apps.calverel.MainActivity;
import com.welrorel.apps.calverel.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.welrorel.apps.calverel.privacy.AboutActivity;
import com.welrorel.apps.calverel.privacy.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Help, user agreement, privacy policy and about pages from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    @Test
    public void helpAgreementPrivacyAndAboutPagesOpen() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity activity = MainTestSupport.open().get();

        activity.findViewById(R.id.help_button).performClick();
        Intent help = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, help).setup().get();
        assertEquals("\u5e2e\u52a9", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        // The shadow's last loaded URL shows that the page passed the help_url resource to its
        // WebView unchanged.
        assertEquals(activity.getString(R.string.help_url), shadowOf(page.webView).getLastLoadedUrl());

        activity.navHeader.findViewById(R.id.ll_user_agreement).performClick();
        // Each getNextStartedActivity call removes that intent from the queue, so the order of
        // clicks and reads must match.
        assertEquals(activity.getString(R.string.user_agreement), shadowOf(app).getNextStartedActivity().getStringExtra("url"));
        activity.navHeader.findViewById(R.id.ll_user_privacy).performClick();
        assertEquals(activity.getString(R.string.privacy_policy), shadowOf(app).getNextStartedActivity().getStringExtra("url"));

        activity.navHeader.findViewById(R.id.ll_about).performClick();
        Intent about = shadowOf(app).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        AboutActivity aboutActivity = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        aboutActivity.findViewById(R.id.ivBack).performClick();
        assertTrue(aboutActivity.isFinishing());
    }
}
