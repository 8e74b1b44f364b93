/*
 * Tests location data for the watermark under Robolectric. setUp grants location permissions,
 * enables the GPS provider and clears the static client holder and ConfigUtil privacy fields, so
 * each test starts from empty shared state. startRenderer builds a ScreenRenderer, which is
 * expected to fill LocationClientHolder.instance, and drains the service's own looper. fix then
 * pushes a simulated GPS location through the shadow LocationManager and drains both loopers
 * before renderer.init reads the labels. The last three tests each check one piece on its own: a
 * cleanup thread that is interrupted, ScanRecord equality, and an empty package-name list.
 */
package com.welrorel.apps.calverel.location;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.location.LocationManager.GPS_PROVIDER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import app.render.ScreenRenderer;
import app.location.Base64Util;
import app.location.CellLog;
import app.location.ConfigUtil;
import app.location.LocationService;
import app.location.MediaTask;
import app.location.ModuleConfig;
import app.location.PrivacyStorage;
import app.location.ScanRecord;

import com.loc.u;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import location.privacy.LocationClientHolder;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Location for the watermark, from the renderer's construction to the text it paints. */
@RunWith(RobolectricTestRunner.class)
public class LocationWatermarkTest {
    private Application app;
    private LocationManager locationManager;
    private ScreenRenderer renderer;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        locationManager = app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(GPS_PROVIDER, true);
        // The holder is static, so a client left by an earlier test would be reused. Nulling it
        // makes startRenderer see the client that its own renderer creates.
        LocationClientHolder.instance = null;
        // A fresh install: no privacy state loaded or reported yet.
        ConfigUtil.initialized = false;
        ConfigUtil.showState = u.d.Unknow;
        ConfigUtil.containState = u.b.Unknow;
        ConfigUtil.agreeState = u.a.Unknow;
        ConfigUtil.updateTime = 0;
        ConfigUtil.privacyEnabled = true;
    }

    private LocationService startRenderer() {
        renderer = new ScreenRenderer(app);
        // Reaches through the holder to the manager that the renderer's client uses. The cast
        // requires it to be a LocationService, which owns the thread and geocoder that the helpers
        // drive.
        LocationService service = (LocationService) LocationClientHolder.instance.client.manager;
        // Idling the service thread's looper runs the work that construction posted there before
        // any location is simulated.
        shadowOf(service.thread.getLooper()).idle();
        return service;
    }

    /**
     * Delivers one GPS fix at a fixed point with the given speed in metres per second and accuracy
     * in metres, stamped with the current wall time and elapsed time so that it reads as fresh.
     * The first idle lets the service thread handle the update and the second lets the main thread
     * run what it posted; without them the renderer would read stale labels.
     */
    private void fix(LocationService service, float speed, float accuracy) {
        Location location = new Location(GPS_PROVIDER);
        location.setLatitude(39.9087);
        location.setLongitude(116.3975);
        location.setSpeed(speed);
        location.setAccuracy(accuracy);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).simulateLocation(location);
        shadowOf(service.thread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gpsFixPutsSpeedAndGeocodedAddressIntoWatermarkText() {
        LocationService service = startRenderer();
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("北京市");
        address.setLocality("北京市");
        address.setSubLocality("东城区");
        address.setThoroughfare("东长安街");
        // The shadow geocoder answers every reverse lookup with this one address. The expected
        // text joins admin area, locality, sub-locality and thoroughfare in that order with no
        // separator, so the repeated city name appears twice.
        shadowOf(service.geocoder).setFromLocation(Collections.singletonList(address));

        fix(service, 10f, 5f);
        renderer.init();

        // 10 m/s × 3.6 = 36.0 km/h, formatted with one decimal and a leading space.
        assertEquals(" 36.0 km/h", renderer.speedLabel);
        assertEquals("北京市北京市东城区东长安街", renderer.locationText);
    }

    @Test
    public void lowAccuracyFixShowsZeroSpeedAndPrivacyRecordIsKeptEncrypted() throws Exception {
        LocationService service = startRenderer();

        // Same speed, but 25 m accuracy instead of 5. The expected label drops to 0.0, so a fix
        // this coarse gives no speed.
        fix(service, 10f, 25f);
        renderer.init();
        assertEquals(" 0.0 km/h", renderer.speedLabel);

        // The privacy record of this start cannot be uploaded here, so it waits in Reload, encrypted
        // with the install key, holding the states the client set.
        File reload = new File(app.getFilesDir(), "AMap/Privacy/Reload");
        // The record is written off the test thread, so the test polls up to 100 times at 50 ms,
        // about five seconds, until the directory holds a file.
        File[] files = null;
        for (int i = 0; i < 100 && (files == null || files.length == 0); i++) {
            Thread.sleep(50);
            files = reload.listFiles();
        }
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith("-privacy.data"));
        // Decrypts with the install key from PrivacyStorage, passing the key's first half as the
        // third argument, then parses the UTF-8 result as JSON.
        byte[] key = PrivacyStorage.getKey(app);
        JSONObject record = new JSONObject(new String(Base64Util.decrypt(key,
                Files.readAllBytes(files[0].toPath()), Arrays.copyOf(key, key.length / 2)), "UTF-8"));
        assertEquals(1, record.getInt("privacyShow"));
        assertEquals(1, record.getInt("privacyInfo"));
        assertEquals(1, record.getInt("privacyAgree"));
        assertEquals(CellLog.getSdkInfo().getModuleId(), record.getString("agree2SDK"));
    }

    @Test
    public void interruptedReferenceCleanupThreadEnds() throws Exception {
        // A daemon thread cannot keep the JVM alive if the task hangs. The interrupt must end the
        // task's loop within the 2 s join.
        Thread cleanup = new Thread(new MediaTask(19, new u1.ActiveResources()));
        cleanup.setDaemon(true);
        cleanup.start();
        cleanup.interrupt();
        cleanup.join(2000);
        assertFalse(cleanup.isAlive());
    }

    @Test
    public void equalCellRecordsHashAlike() {
        ScanRecord a = new ScanRecord(5, true);
        ScanRecord b = new ScanRecord(5, true);
        // Both records share constructor arguments and cellId but differ in mnc and cid, each set
        // on one side only. equals and hashCode are expected to ignore those two fields.
        a.cellId = b.cellId = 42;
        a.mnc = 1;
        b.cid = 7;
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
    }

    @Test
    public void moduleWithoutPackageNamesHasNone() {
        // A ModuleConfig built without package names must return a non-empty-safe array of length
        // 0. A null result would throw here.
        assertEquals(0, new ModuleConfig("loc", CellLog.VERSION, "id").build().getPackageNames().length);
    }
}
