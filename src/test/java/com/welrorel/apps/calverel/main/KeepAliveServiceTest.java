/*
 * Opens the main screen with SDK_INT forced to 33 and checks that it starts KeepAliveService. It
 * then creates that service and checks that onStartCommand returns START_STICKY and posts a
 * foreground notification under NOTIFICATION_ID.
 */
package com.welrorel.apps.calverel.main;

import com.welrorel.apps.calverel.KeepAliveService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Below API 34 the main screen starts the keep-alive service, which runs in the foreground. */
@RunWith(RobolectricTestRunner.class)
public class KeepAliveServiceTest {
    @Test
    public void mainScreenStartsTheForegroundKeepAliveService() {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is set by reflection, and the finally block restores it so later tests in the
        // same process see the real level even if open throws. Only the opening runs at 33; the
        // service is built after the restore.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 33);
        try {
            MainTestSupport.open();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(KeepAliveService.class.getName(), started.getComponent().getClassName());

        KeepAliveService service = Robolectric.buildService(KeepAliveService.class, started).create().get();
        assertEquals(Service.START_STICKY, service.onStartCommand(started, 0, 1));
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertEquals(KeepAliveService.NOTIFICATION_ID, shadowOf(service).getLastForegroundNotificationId());
    }
}
