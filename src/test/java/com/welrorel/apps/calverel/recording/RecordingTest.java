/*
 * Tests the start/stop button with PacedAudioRecord, whose reads sleep in proportion to their
 * size, so audio arrives at about real-time speed. The first test starts recording and checks the
 * segment path layout. It then lets record_time pass on the main looper so recording moves to a
 * second segment, waits for the first segment's metadata row, and stops. The second test presses
 * start before any preview surface exists and expects no recording, no button animation, a
 * cancelled frame counter and no pending segment task.
 */
package com.welrorel.apps.calverel.recording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.welrorel.apps.calverel.MainActivity;
import com.welrorel.apps.calverel.R;
import com.welrorel.apps.calverel.videomanager.AppDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import config.AppConfig;
import media.VideoMetadata;

/** The start/stop button records segments of record_time seconds into files/video/yyyyMM/yyyyMMdd/H/. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PacedAudioRecord.class)
public class RecordingTest {
    /**
     * Groups: 1 the six-digit month folder, 2 the eight-digit day folder, 3 the hour folder of one
     * or two digits, 4 the file's date, 5 the file's hour; the last four digits are minutes and
     * seconds and are not captured.
     */
    private static final Pattern SEGMENT =
            Pattern.compile(".*/files/video/(\\d{6})/(\\d{8})/(\\d{1,2})/vid_(\\d{8})_(\\d{2})\\d{4}\\.mp4");

    @Before
    public void setUp() throws Exception {
        RecordingTestSupport.setUpDevice(20);
    }

    @After
    public void tearDown() throws Exception {
        RecordingTestSupport.tearDown();
    }

    @Test
    public void buttonRecordsRotatesSegmentsAndStops() throws Exception {
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // Written before the activity is built; a record_time of 15 matches the 15-second idleFor
        // below that moves recording to the next segment.
        app.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).edit()
                .putBoolean(app.getString(R.string.camera_auth_dialog), true).putInt("record_time", 15).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecordingTestSupport.startPreview(activity);

        // Start: with the preview running, the button starts recording.
        activity.findViewById(R.id.start_stop_button).performClick();
        assertTrue(AppConfig.isRecording);
        String first = activity.mediaEncoder.path;
        Matcher m = SEGMENT.matcher(first);
        assertTrue(first, m.matches());
        // The month folder must equal the first six digits of the day folder.
        assertTrue(m.group(2).startsWith(m.group(1)));
        assertEquals(m.group(2), m.group(4));
        // The hour folder has no leading zero but the file hour has one, so both are compared as
        // integers: folder 7 matches file hour 07.
        assertEquals(Integer.parseInt(m.group(5)), Integer.parseInt(m.group(3)));
        assertTrue(new File(first).exists());

        // After record_time the segment is closed, its metadata saved, and the next one started.
        Thread.sleep(1100);
        // The 1.1 s real sleep lets the recording threads produce data; the 15 s of looper time
        // then runs what was scheduled on the main thread for the end of the segment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        String second = activity.mediaEncoder.path;
        assertNotEquals(first, second);
        assertTrue(new File(second).exists());
        List<VideoMetadata> rows = null;
        // Polls up to 200 times at 10 ms, about 2 s, until the first segment's row appears in the
        // database.
        for (int i = 0; i < 200 && (rows == null || rows.isEmpty()); i++) {
            Thread.sleep(10);
            rows = AppDatabase.getInstance(app).metadataDao().getAll();
        }
        assertEquals(first, rows.get(0).path);
        assertTrue(activity.recentItems.contains(new File(first)));

        // Stop: the second press ends the recording and the segment loop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A second press of the same button stops recording.
        activity.findViewById(R.id.start_stop_button).performClick();
        assertFalse(AppConfig.isRecording);
        assertTrue(activity.frameCounterTask.isCancelled());
        // Idles for more than two segment lengths: the path still naming the second segment shows
        // that no new segment began after the stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        assertFalse(AppConfig.isRecording);
        assertEquals(second, activity.mediaEncoder.path);
    }

    @Test
    public void startThatFailsShowsNoRecording() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The same auth flag as the first test, written here through the activity's own editor
        // after the activity is created.
        activity.prefsEditor.putBoolean(activity.getString(R.string.camera_auth_dialog), true).commit();
        // Pressed before the preview's surface exists: the encoder has no GL context to share.
        activity.findViewById(R.id.start_stop_button).performClick();
        assertFalse(AppConfig.isRecording);
        // Each of these checks that something a start sets up is absent after the failed start:
        // button animation, frame counter task, segment callback.
        assertNull(activity.startStopButton.getAnimation());
        assertTrue(activity.frameCounterTask.isCancelled());
        assertFalse(activity.autoStopHandler.hasCallbacks(activity.segmentTask));
    }
}
