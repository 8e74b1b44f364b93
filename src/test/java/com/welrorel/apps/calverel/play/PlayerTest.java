/*
 * Plays a recording in SimplePlayerActivity with the network reported online, so the play button
 * must ask the server. While logged out, play starts the login screen. The test then pauses and
 * stops the player, feeds an auth response with a code to WXEntryActivity, and resumes the player
 * with the intent the entry starts. A second play as a non-member starts PayActivity without
 * starting the video. After server.grantMembership with 30 for the saved union id, play starts the
 * video from the recording's file URI. context, server and prefs come from AccountTestBase.
 */
package com.welrorel.apps.calverel.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.welrorel.apps.calverel.R;
import com.welrorel.apps.calverel.account.AccountTestBase;
import com.welrorel.apps.calverel.galrivo.GalleryTest;
import com.welrorel.apps.calverel.pay.PayActivity;
import com.welrorel.apps.calverel.wxapi.WXEntryActivity;
import com.welrorel.apps.calverel.wxapi.WeChatLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest extends AccountTestBase {
    @Test
    public void afterLoggingInFromThePlayerANonMemberIsSentToPayAndAMemberWatches() throws Exception {
        // Online, so the play button asks the server (offline it plays without the check).
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Gives the active network the INTERNET capability, which the player must read as online.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        File video = GalleryTest.recording(context, System.currentTimeMillis());
        Intent open = new Intent(context, SimplePlayerActivity.class).putExtra("video_path", video.getPath());
        ActivityController<SimplePlayerActivity> controller = Robolectric.buildActivity(SimplePlayerActivity.class, open).setup();
        SimplePlayerActivity activity = controller.get();
        ShadowVideoView player = shadowOf(activity.videoView);

        // Logged out, play asks for a login; the app login brings the waiting player back.
        activity.findViewById(R.id.play_button).performClick();
        assertEquals(WeChatLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Pausing and stopping moves the player into the background while login runs, so restart,
        // newIntent and resume replay its return.
        controller.pause().stop();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "code-from-player";
        entry.onResp(resp);
        // The entry handles the code asynchronously. Waiting until it is finishing ensures that it
        // has already started the return intent.
        await(entry::isFinishing);
        Intent back = shadowOf(entry).getNextStartedActivity();
        assertEquals(SimplePlayerActivity.class.getName(), back.getComponent().getClassName());
        controller.restart().newIntent(back).resume();

        activity.findViewById(R.id.play_button).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(PayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The pay screen is started instead of playback, so the video state must not be START.
        assertNotEquals(ShadowVideoView.START, player.getCurrentVideoState());

        server.grantMembership(prefs().getString(context.getString(R.string.webchat_unionid), ""), 30);
        activity.findViewById(R.id.play_button).performClick();
        await(() -> player.getCurrentVideoState() == ShadowVideoView.START);
        // The video must be loaded from the recording itself, through its file URI.
        assertEquals(Uri.fromFile(video).toString(), player.getVideoURIString());
    }
}
