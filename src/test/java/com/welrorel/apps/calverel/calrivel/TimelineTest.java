/*
 * Opens CalriVelActivity for yesterday's date with two recordings made by GalleryTest.recording
 * and checks that a logged-in non-member still reaches the ruler and player. It also checks where
 * playback lands when the ruler stops at a chosen time. RulerScrollListener is driven directly by
 * setting the ruler's time and reporting an idle scroll state.
 */
package com.welrorel.apps.calverel.calrivel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.media3.common.MediaItem;
import androidx.recyclerview.widget.RecyclerView;

import com.welrorel.apps.calverel.account.AccountTestBase;
import com.welrorel.apps.calverel.galrivo.GalleryTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Date;

import ruler.RulerScrollListener;
import util.TimeUtils;

@RunWith(RobolectricTestRunner.class)
public class TimelineTest extends AccountTestBase {
    @Test
    public void aNonMemberGetsTheRulerAfterTheAdThatNeverLoads() throws Exception {
        loggedIn("u-timeline");
        // The start of yesterday: today's day start minus 86 400 000 ms.
        long day = TimeUtils.dayStartMillis(System.currentTimeMillis()) - 86400000L;
        // Recordings at 10:00 and 11:00 yesterday, each stored with a 60 000 ms duration by
        // GalleryTest.recording.
        File first = GalleryTest.recording(context, day + 10 * 3600000L);
        File second = GalleryTest.recording(context, day + 11 * 3600000L);
        Intent open = new Intent(context, CalriVelActivity.class).putExtra("view_date", TimeUtils.formatDate(new Date(day)));
        CalriVelActivity activity = Robolectric.buildActivity(CalriVelActivity.class, open).setup().get();

        // The ruler is created only after the day's data has loaded, so it is polled.
        await(() -> activity.ruler != null);
        assertEquals(2, activity.timeSlots.size());
        // At the first recording's start, and running one second per second since.
        long sinceStart = activity.ruler.currentTimeMillis - (day + 10 * 3600000L);
        // The ruler starts at the first recording and advances with playback; a 10-second window
        // leaves room for time spent during setup and polling.
        assertTrue(sinceStart >= 0 && sinceStart < 10000);
        assertTrue(activity.timeText.getText().toString().startsWith("10:00:0"));
        assertEquals(288, activity.ruler.adapter.getItemCount());
        MediaItem playing = activity.player.getCurrentMediaItem();
        assertEquals(first.getPath(), playing.localConfiguration.uri.getPath());

        // Letting the ruler stop inside the second recording plays it from that point; stopping in
        // the gap before it plays it from its start.
        RulerScrollListener listener = new RulerScrollListener(activity.ruler);
        // 11:00:30 falls inside the second recording, so it plays 30 000 ms from its start.
        activity.ruler.currentTimeMillis = day + 11 * 3600000L + 30000L;
        listener.onScrollStateChanged(activity.ruler, RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(second.getPath(), activity.player.getCurrentMediaItem().localConfiguration.uri.getPath());
        assertEquals(30000L, activity.player.getCurrentPosition());
        // 10:30 lies after the first recording ends at 10:01 (start plus 60 000 ms) and before the
        // second starts at 11:00, so the second one plays from position 0.
        activity.ruler.currentTimeMillis = day + 10 * 3600000L + 1800000L;
        listener.onScrollStateChanged(activity.ruler, RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(second.getPath(), activity.player.getCurrentMediaItem().localConfiguration.uri.getPath());
        assertEquals(0L, activity.player.getCurrentPosition());
    }
}
