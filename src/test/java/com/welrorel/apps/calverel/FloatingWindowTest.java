/*
 * Robolectric tests that pause MainActivity while AppConfig.isRecording is set and then check what
 * FloatRegistry holds. The first test grants background location and overlay drawing, so pausing
 * leaves a registered FloatWindow, and then clicks its record and back buttons. The second test
 * withholds both permissions and follows the dialogs that pausing shows instead. The recording
 * flag and the registered window are reached through static calls, so they outlive a single test,
 * which is why tearDown resets both.
 */
package com.welrorel.apps.calverel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;

import config.AppConfig;
import floating.FloatRegistry;
import floating.FloatWindow;

/** Leaving the app while recording shows the floating window (or asks for its permissions). */
@RunWith(RobolectricTestRunner.class)
public class FloatingWindowTest {
    private Application app;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // setup() drives the activity through create, start and resume, so the later pause() is a
        // real transition out of the resumed state.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void tearDown() {
        // Runs after every test, passed or failed, so a window or recording flag left in static
        // state by one test cannot change the outcome of the next.
        FloatWindow.dismiss(null, true);
        AppConfig.isRecording = false;
    }

    @Test
    public void windowStopsRecordingAndReturnsToTheRunningApp() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        ShadowSettings.setCanDrawOverlays(true);
        AppConfig.isRecording = true;
        controller.pause();
        // Runs the main-thread work that pause posted before the registry is read; without it find
        // may still return null.
        shadowOf(Looper.getMainLooper()).idle();

        FloatWindow window = FloatRegistry.find(null);
        assertNotNull(window);
        View view = window.frameLayout;
        assertTrue(view.isAttachedToWindow());

        // The record button ends recording, so the shared flag must be false straight after the
        // click.
        view.findViewById(R.id.record_floating_widget).performClick();
        assertFalse(AppConfig.isRecording);

        view.findViewById(R.id.back_floating_widget).performClick();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // singleTask: the running MainActivity comes to the front instead of a second one.
        ActivityInfo info = app.getPackageManager().getActivityInfo(new ComponentName(app, MainActivity.class), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        // After the back click the window must be both removed from the registry and detached from
        // the window manager; checking only one could hide a half-dismissed window.
        assertNull(FloatRegistry.find(null));
        assertFalse(view.isAttachedToWindow());
    }

    @Test
    public void missingPermissionsShowTheirDialogs() {
        ShadowSettings.setCanDrawOverlays(false);
        AppConfig.isRecording = true;
        controller.pause();
        // With neither permission granted, the first dialog is identified by a fragment of its
        // message text; the test then grants background location, so the next pause must show a
        // different dialog.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("\u59cb\u7ec8\u5141\u8bb8"));

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // resume() followed by pause() leaves the app a second time now that background location
        // is granted; overlay drawing is still denied, so no window may be registered.
        controller.resume().pause();
        AlertDialog overlay = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(overlay).getMessage().toString().contains("\u663e\u793a\u5728\u5176\u4ed6\u5e94\u7528\u7684\u4e0a\u5c42"));
        assertNull(FloatRegistry.find(null));

        // The positive button must open the system overlay-permission screen; idling lets any work
        // posted by the click run before the started intent is read.
        overlay.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(controller.get()).getNextStartedActivity().getAction());
    }
}
