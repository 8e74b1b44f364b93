/*
 * Pins several generated resource ids to fixed numeric values, checks that one resolves back to
 * its type and name, and checks that a styleable index maps to its attribute.
 */
package com.welrorel.apps.calverel;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  @Test
  public void pinnedIdsKeepTheirValuesAndResolve() {
    assertEquals(0x7f0a0054, R.id.appname);
    assertEquals(0x7f0d001f, R.layout.activity_main);
    assertEquals(0x7f140277, R.style.Theme_Calverel);
    assertEquals(0x7f04018a, R.attr.defaultValue001);
    assertEquals(0x7f120000, R.raw.calverel_alert_voice_men);
    Context context = RuntimeEnvironment.getApplication();
    // getResourceName returns "package:type/name", so splitting on the colon and keeping the
    // second part leaves "layout/activity_main" whatever the package is.
    assertEquals("layout/activity_main", context.getResources().getResourceName(0x7f0d001f).split(":")[1]);
    assertEquals(R.attr.direction001, R.styleable.MyRulerView[R.styleable.MyRulerView_direction001]);
  }
}
