/*
 * Takes the day to show from the view_date extra and loads that day's recorded segments from the
 * database into timeSlots. It then asks DeviceDao for user info, passing an AdLoadController
 * callback that leads to setupRuler. setupRuler wires the ruler, the ExoPlayer, the player
 * listener and the time-bar scrub listener, then starts the earliest segment. While a segment
 * plays, updateTimeDisplay maps the player position to ruler time through playingStartMillis.
 */
package com.welrorel.apps.calverel.calrivel;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.PlayerView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.welrorel.apps.calverel.R;
import com.welrorel.apps.calverel.com_hdl_ruler.RulerView;
import com.welrorel.apps.calverel.videomanager.AppDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ui.ViewClickHandler;
import app.userinfo.DeviceDao;
import calrivel.callbacks.AdLoadController;
import calrivel.callbacks.PlayerEventListener;
import calrivel.callbacks.ScrubListener;
import media.VideoMetadata;
import timeline.RulerEvent;
import util.TimeUtils;

/**
 * One day's recordings on a zoomable time ruler above a player. Members get the ruler at once;
 * everyone else sees a full-screen ad first.
 */
public class CalriVelActivity extends AppCompatActivity {
    public static int defaultZero;

    public String adCodeId = "";
    public TTAdNative adNative;
    public RulerView ruler;
    public TextView timeText;
    public String viewDate;
    public int minOffset;
    public int maxEndOffset;
    public RulerEvent earliestSlot;
    public RulerEvent latestSlot;
    public List<RulerEvent> timeSlots = new ArrayList<>();
    public int nextSlotGap;
    public RulerEvent nextSlot;
    public ExoPlayer player;
    public PlayerView playerView;
    /** Start of the segment that plays, so the ruler time is start + position. */
    public long playingStartMillis;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hdl_play);
        viewDate = getIntent().getStringExtra("view_date");
        timeText = findViewById(R.id.time_text_view);
        playerView = findViewById(R.id.playerview);
        findViewById(R.id.btnBack).setOnClickListener(new ViewClickHandler(3, this));
        loadSlots();
        adNative = TTAdSdk.getAdManager().createAdNative(this);
        SharedPreferences prefs = getSharedPreferences("AppPrefs", MODE_PRIVATE);
        // Empty strings are the defaults when the identifiers were never stored; the reply goes to
        // an AdLoadController bound to this activity.
        DeviceDao.fetchUserInfo(this, prefs.getString(getString(R.string.webchat_unionid), ""),
                prefs.getString(getString(R.string.mobile_number), ""), new AdLoadController(this));
    }

    /** The viewed day's segments, from the rows recording wrote (start + duration in milliseconds). */
    private void loadSlots() {
        // Covers the next 86400000 ms, 24 hours from the day's start.
        long dayStart = TimeUtils.toMillis(viewDate);
        List<VideoMetadata> rows = AppDatabase.getInstance(this).metadataDao().getBetween(dayStart, dayStart + 86400000L);
        for (VideoMetadata row : rows) {
            long start = row.recordDate.getTime();
            // A missing duration gives a zero-length slot. Example: a row starting 08:00:00 with
            // duration "60000" becomes a slot ending 08:01:00.
            timeSlots.add(new RulerEvent(start, start + (row.duration == null ? 0 : Long.parseLong(row.duration)), row.path));
        }
        // The first and last rows are taken as earliest and latest, which holds only if the query
        // returns rows in start order. Offsets are whole seconds from the day start, so a first
        // slot at 01:30:00 gives minOffset 5400. With no rows, earliestSlot stays null and the
        // offsets stay 0.
        if (!timeSlots.isEmpty()) {
            earliestSlot = timeSlots.get(0);
            latestSlot = timeSlots.get(timeSlots.size() - 1);
            minOffset = (int) ((earliestSlot.startMillis - dayStart) / 1000);
            maxEndOffset = (int) ((latestSlot.endMillis - dayStart) / 1000);
        }
    }

    /** Builds the ruler and the player; runs after the membership check or the ad. */
    public void setupRuler() {
        // Runs at most once per activity; later calls return before a second player or listener
        // set is built.
        if (ruler != null) {
            return;
        }
        ruler = findViewById(R.id.ruler_view);
        // The ruler gets its own AdLoadController on this activity, separate from the one passed
        // to fetchUserInfo.
        ruler.timeListener = new AdLoadController(this);
        // Must come before setCurrentTimeMillis, because the refresh it triggers measures the
        // scroll from this day's start.
        ruler.setDayMillis(TimeUtils.toMillis(viewDate));
        ruler.setTimeSlots(timeSlots);
        player = new ExoPlayer.Builder(this).build();
        player.addListener(new PlayerEventListener(this));
        playerView.setPlayer(player);
        // The time bar comes from the player view's controller layout; if that layout lacks
        // exo_progress, the scrub listener is skipped.
        DefaultTimeBar timeBar = playerView.findViewById(androidx.media3.ui.R.id.exo_progress);
        if (timeBar != null) {
            timeBar.addListener(new ScrubListener(this));
        }
        // With no recordings, the ruler rests on the day value itself and nothing plays.
        if (earliestSlot != null) {
            ruler.setCurrentTimeMillis(earliestSlot.startMillis);
            playVideoAt(earliestSlot.source, 0);
        } else {
            ruler.setCurrentTimeMillis(TimeUtils.toMillis(viewDate));
        }
        timeText.setText(TimeUtils.formatTime(ruler.currentTimeMillis));
    }

    /** Plays a segment from a number of seconds into it and lets the ruler run along. */
    public void playVideoAt(String source, long offsetSeconds) {
        // Picks the start of the slot whose path matches. With duplicate paths the last match
        // wins; with no match, playingStartMillis keeps its previous value.
        for (RulerEvent slot : timeSlots) {
            if (slot.source.equals(source)) {
                playingStartMillis = slot.startMillis;
            }
        }
        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(new File(source))));
        player.prepare();
        // Example: offsetSeconds 90 seeks to 90000 ms into the file.
        player.seekTo(offsetSeconds * 1000L);
        player.play();
        // openMove restarts the ruler's one-second timer, cancelling any earlier one.
        ruler.openMove();
    }

    /** Sets the ruler time and its text from the player position. */
    public static void updateTimeDisplay(CalriVelActivity activity) {
        // Example: a segment starting at 08:00:00 with the player at 125000 ms puts the ruler at
        // 08:02:05.
        activity.ruler.currentTimeMillis = activity.playingStartMillis + activity.player.getCurrentPosition();
        activity.timeText.setText(TimeUtils.formatTime(activity.ruler.currentTimeMillis));
    }

    @Override
    protected void onDestroy() {
        // Both stay null if setupRuler never ran; the timer is cancelled before the player is
        // released.
        if (ruler != null) {
            ruler.closeMove();
        }
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }
}
