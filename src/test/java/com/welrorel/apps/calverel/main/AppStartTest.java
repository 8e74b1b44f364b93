/*
 * Walks the app from its launcher activity to the main screen under Robolectric with native
 * graphics, so that each screen's decor view can be drawn to a PNG. Before each test an AppServer
 * listens on the port parsed from R.string.server_url, and MainTestSupport.device sets up cameras,
 * storage and permissions; the server is stopped after each test. The loop builds each started
 * activity in turn and agrees to any dialog that is showing. It stops when no new activity is
 * started or when five screens have been seen.
 */
package com.welrorel.apps.calverel.main;

import com.welrorel.apps.calverel.MainActivity;
import com.welrorel.apps.calverel.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import server.AppServer;

/**
 * The start command (README): opens the launcher that the manifest names, agrees to the privacy
 * dialog and follows each screen that it starts, printing its name and saving a picture of it
 * under target/screens/. The app's server stand-in runs on the port that R.string.server_url names;
 * the device has a back and a front camera and grants the permissions. Left out of the test suite
 * (pom.xml): run it by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
  private AppServer server;

  @Before
  public void startServer() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Uri.getPort returns the explicit port of the URL, so the app's requests reach this server. A
    // URL with no port would give -1.
    server = new AppServer(android.net.Uri.parse(app.getString(R.string.server_url)).getPort());
    server.start();
    MainTestSupport.device();
  }

  @After
  public void stopServer() {
    server.stop();
  }

  @Test
  public void launcherReachesTheMainScreen() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    assertNotNull(intent);
    List<String> screens = new ArrayList<>();
    Activity activity = Robolectric.buildActivity(
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    // The cap of five screens stops a screen that keeps starting screens from looping forever. The
    // final assertion then fails if the walk did not end on MainActivity.
    while (activity != null && screens.size() < 5) {
      screens.add(show(activity));
      // Takes the newest dialog of any kind and presses its positive button only while the dialog
      // is still showing. The dialog must contain that button id, or findViewById returns null.
      Dialog privacy = ShadowDialog.getLatestDialog();
      if (privacy != null && privacy.isShowing()) {
        save(privacy.getWindow().getDecorView(), "privacy_dialog");
        privacy.findViewById(R.id.dialog_positive_button).performClick();
      }
      // Runs main-looper tasks scheduled up to five seconds ahead, so delayed navigation fires
      // before the next started activity is read.
      ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
      Intent next = shadowOf(app).getNextStartedActivity();
      activity = next == null ? null : Robolectric.buildActivity(
          Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }
    assertEquals(MainActivity.class.getSimpleName(), screens.get(screens.size() - 1));
  }

  private static String show(Activity activity) throws Exception {
    String name = activity.getClass().getSimpleName();
    System.out.println("screen: " + name);
    save(activity.getWindow().getDecorView(), name);
    return name;
  }

  private static void save(View view, String name) throws Exception {
    // A view that has not been laid out has zero size, so 480×800 is used instead and createBitmap
    // gets positive dimensions.
    int width = view.getWidth() > 0 ? view.getWidth() : 480;
    int height = view.getHeight() > 0 ? view.getHeight() : 800;
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bitmap));
    File dir = new File("target/screens");
    // Creates target/screens relative to the working directory; a later picture with the same name
    // overwrites the earlier one.
    dir.mkdirs();
    try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }
}
