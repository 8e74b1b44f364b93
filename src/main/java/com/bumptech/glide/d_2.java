package com.bumptech.glide;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * App-wide holders: the one Volley request queue and the activity currently on top.
 */
public final class d_2 {
    private static RequestQueue queue;
    private static Application tracked;
    /** The activity last resumed (or created) and not yet destroyed; null when none. */
    public static Activity currentActivity;

    private d_2() {
    }

    public static synchronized RequestQueue p(Context context) {
        if (queue == null) {
            // Built on the application context, so the shared queue holds no activity; only the
            // first call creates it.
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }

    /** Whether e is Android's failed getsockname (a closed socket), not a real assertion failure. */
    public static boolean isGetsocknameFailure(AssertionError e) {
        return e.getCause() == null && e.getMessage() != null && e.getMessage().contains("getsockname failed");
    }

    /** Starts keeping {@link #currentActivity} current for the activity's application. */
    public static synchronized void track(Activity activity) {
        // Set before the checks below, so the given activity counts as current even when no
        // callbacks get registered.
        currentActivity = activity;
        Application application = activity.getApplication();
        // Registers only once per application; repeated calls just update currentActivity.
        if (application == null || application == tracked) {
            return;
        }
        tracked = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle state) {
                // Both creation and resume count, so an activity is current even before its first
                // resume.
                currentActivity = a;
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
                currentActivity = a;
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                // Cleared only if the destroyed activity is still current; another one may have
                // resumed since.
                if (currentActivity == a) {
                    currentActivity = null;
                }
            }
        });
    }
}
