/*
 * Renders a text watermark (address, time, speed) as an OpenGL ES 2.0 textured quad and feeds it
 * location data. The constructor gets a shared LocationClientHolder, passes a LocationHandler to
 * its service, configures and starts the AMap client, and, if a location permission is granted,
 * also registers locationListener for platform GPS updates. buildText combines the address parts
 * with the static status strings. rebuildBitmap or refreshBitmap paint the result into bitmap
 * through WatermarkPainter and recompute vertexCoords from the preview size. uploadTexture copies
 * bitmap into a GL texture and draw renders it, so a bitmap must exist before either GL call, and
 * both run on the thread holding the GL context.
 */
package app.egl.render;

import location.privacy.LocationClientHolder;

import client.LocationClient;

import config.AppConfig;

import location.AmapReporter;
import location.ErrorLogger;
import app.location.LocationCallbackAdapter;
import app.location.LocationService;

import util.AppUtils;

import watermark.WatermarkPainter;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.opengl.GLES20;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Size;

import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocationClientOption;
import com.bumptech.glide.e_2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONObject;

public abstract class LocationWatermark {
    /**
     * Shared by every instance; buildText replaces a null or empty signalText or networkText with
     * the placeholder "(无信号)", and the bitmap builders use "0.0km/h" while speedText is null.
     */
    public static String speedText;
    public static String signalText;
    public static String networkText;

    public final Context context;
    public final LocationManager locationManager;
    public final LocationCallbackAdapter locationListener = new LocationCallbackAdapter(4, this);
    /**
     * Width limit passed to WatermarkPainter; starts at 3/5 of the screen width (1080 px gives
     * 3240 / 5 = 648 with integer division) and rebuildBitmap recomputes it for the current
     * orientation.
     */
    public int maxWidth;
    public Size previewSize;
    public String province, city, district;
    public Bitmap bitmap;
    /**
     * Holds the bitmap's pixels at 4 bytes each; rebuildBitmap allocates a heap buffer and
     * uploadTexture replaces it with a direct, native-order one before handing it to GL.
     */
    public ByteBuffer pixelBuffer;
    /**
     * textureId 0 means no texture has been generated yet; draw reads the handles and buffer id,
     * which are not assigned in the code shown here.
     */
    public int textureId, positionHandle, texCoordHandle, vertexBufferId;
    /**
     * Four xyz positions covering the whole clip space, then four xyz entries that
     * updateVertexCoords fills with the watermark box; each vertex is 3 floats, or 12 bytes.
     */
    public float vertexCoords[] = {
            -1.0f, -1.0f, 0,
            1.0f, -1.0f, 0,
            -1.0f, 1.0f, 0,
            1.0f, 1.0f, 0,
            0, 0, 0,
            0, 0, 0,
            0, 0, 0,
            0, 0, 0
    };
    public long lastTimestamp = 0;
    public final int[] textureIdHolder = new int[1];
    public boolean showSpeed = true;
    public boolean showTime = true;
    public boolean showLocation = true;
    public String timeText = "";
    public String locationText = "";
    public String speedLabel= "";
    /**
     * Last composed address, reused by buildText while province is null; it starts empty, so the
     * location line stays blank until province is set.
     */
    public String cachedText = "";
    public String street = "";
    public boolean textUpdated = false;
    public boolean needsRedraw = false;


    public LocationWatermark(Context context) {
        this.context = context;
        this.maxWidth = AppUtils.getScreenWidth(context) * 3 / 5;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The holder is a process-wide singleton created under the class lock on first use with
        // the application context, so every watermark shares one client; a creation failure is
        // rethrown and aborts construction.
        LocationClientHolder amapLocation;
        synchronized (LocationClientHolder.class) {
            if (LocationClientHolder.instance == null) {
                try {
                    LocationClientHolder.instance = new LocationClientHolder(context.getApplicationContext());
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new RuntimeException("Failed to create AmapLocation instance", e);
                }
            }
            amapLocation = LocationClientHolder.instance;
        }

        // Register the location listener
        LocationHandler locationHandler = new LocationHandler(this);
        LocationClient listenerClient = amapLocation.client;
        // A holder without a client cannot take the listener, option or start request below, so
        // construction fails early.
        if (listenerClient == null) {
            throw new IllegalStateException("AmapLocation is not initialized properly.");
        }
        // Each stage below logs its own failures and lets construction continue; the inner catch
        // covers the service call and the outer one covers the cast.
        try {
            LocationService service = (LocationService) listenerClient.manager;
            if (service != null) {
                try {
                    service.sendMessage(1002, 0L, locationHandler);
                } catch (Throwable e) {
                    ErrorLogger.logError("ALManager", "setLocationListener", e);
                }
            }
        } catch (Throwable e) {
            ErrorLogger.logError("AMClt", "sLocL", e);
        }

        // Build the location option
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.e = true;
        AMapLocationClientOption.AMapLocationMode mode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;
        option.h = mode;
        option.B = AMapLocationClientOption.AMapLocationPurpose.SignIn;
        // Presets for the chosen location purpose; the second and third cases share the block after the switch
        purposePresets:
        {
            // Case 1 applies its own presets and leaves the block; cases 2 and 3 only mark the
            // option and then fall through to the shared presets after the switch; any other value
            // skips both.
            switch (com.amap.api.location.a_2.$SwitchMap$com$amap$api$location$AMapLocationClientOption$AMapLocationPurpose[0]) {
                case 1: {
                    option.h = mode;
                    option.c = true;
                    option.m = true;
                    option.j = false;
                    option.v = false;
                    option.d = false;
                    option.o = true;
                    option.w = true;
                    option.x = true;
                    option.y = true;
                    int flags = AMapLocationClientOption.E;
                    // Each case owns one bit of the static flag word E (1, 2 or 4); only while
                    // that bit is unset does it set C and D and record the bit, so later
                    // constructions in the same process skip this marking.
                    if ((flags & 1) == 0) {
                        option.C = true;
                        AMapLocationClientOption.E = flags | 1;
                        option.D = "signin";
                    }
                    break purposePresets;
                }
                case 2: {
                    int flags = AMapLocationClientOption.E;
                    if ((flags & 2) == 0) {
                        option.C = true;
                        AMapLocationClientOption.E = 2 | flags;
                        option.D = "transport";
                    }
                    break;
                }
                case 3: {
                    int flags = AMapLocationClientOption.E;
                    if ((flags & 4) == 0) {
                        option.C = true;
                        AMapLocationClientOption.E = flags | 4;
                        option.D = "sport";
                    }
                    break;
                }
                default:
                    break purposePresets;
            }
            option.h = mode;
            option.c = false;
            option.m = false;
            option.j = true;
            option.v = false;
            option.w = true;
            option.x = true;
            option.y = true;
            option.d = false;
            option.o = true;
        }
        // These two assignments run after every preset path, so a ends as 5000 and c as false
        // whatever case applied; this overrides the true that case 1 gives c.
        option.a = 5000L;
        option.c = false;

        // Apply the location option
        LocationClient optionClient = amapLocation.client;
        Objects.requireNonNull(optionClient);
        try {
            LocationService service = (LocationService) optionClient.manager;
            if (service != null) {
                try {
                    // The service gets the option through two separate clone() calls: one stored
                    // on service.option, which the start step reads, and one sent with the
                    // message.
                    service.option = option.clone();
                    service.sendMessage(1018, 0L, option.clone());
                } catch (Throwable e) {
                    ErrorLogger.logError("ALManager", "setLocationOption", e);
                }
            }
            // Reports the scene name only when a preset case marked the option, and C is cleared
            // first; a JSONException from put falls to the outer catch and is logged.
            if (option.C) {
                option.C = false;
                JSONObject object = new JSONObject();
                if (!TextUtils.isEmpty(option.D)) {
                    object.put("amap_loc_scenes_type", option.D);
                }
                AmapReporter.report(object, (Context) optionClient.context, "O019");
            }
        } catch (Throwable e) {
            ErrorLogger.logError("AMClt", "sLocnO", e);
        }

        // Start location
        LocationClient startClient = amapLocation.client;
        Objects.requireNonNull(startClient);
        try {
            LocationService service = (LocationService) startClient.manager;
            if (service != null) {
                // This try swallows any Throwable without logging, so a missing option or handler
                // never stops the start request that follows.
                try {
                    AMapLocationClientOption currentOption = service.option;
                    if (currentOption.s) {
                        Handler handler = service.handler;
                        if (handler != null) {
                            handler.sendEmptyMessageDelayed(13, currentOption.t);
                        }
                    }
                } catch (Throwable ignored) {
                }
                try {
                    service.sendMessage(1003, 0L, null);
                } catch (Throwable e) {
                    ErrorLogger.logError("ALManager", "startLocation", e);
                }
            }
        } catch (Throwable e) {
            ErrorLogger.logError("AMClt", "stl", e);
        }

        // Independently of the AMap client, registers locationListener with the GPS provider at a
        // minimum of 1000 ms and 1 m between updates; either permission passes the check, and
        // removing the listener first keeps it to one registration.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            this.locationManager.removeUpdates(this.locationListener);
            this.locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 1, this.locationListener);
        }
    }

    /**
     * Precondition: bitmap is already set, as rebuildBitmap and refreshBitmap ensure before
     * calling this; otherwise getWidth throws.
     */
    public final void updateVertexCoords() {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // The first and third arguments swap with orientation, and below, the returned width and
        // height are swapped back in landscape, so previewWidth is the horizontal extent on
        // screen.
        if (AppConfig.isPortrait) {
            this.previewSize = e_2.chooseOutputSize(context, AppUtils.getScreenWidth(context),
                    AppConfig.previewSizeOption,
                    context.getResources().getDisplayMetrics().heightPixels);
        } else {
            this.previewSize = e_2.chooseOutputSize(context, context.getResources().getDisplayMetrics().heightPixels,
                    AppConfig.previewSizeOption,
                    context.getResources().getDisplayMetrics().widthPixels);
        }

        float previewWidth;
        float previewHeight;

        if (AppConfig.isPortrait) {
            previewWidth = previewSize.getWidth();
            previewHeight = previewSize.getHeight();
        } else {
            previewWidth = previewSize.getHeight();
            previewHeight = previewSize.getWidth();
        }

        // Pixel x maps to clip space as 2x/W - 1, so the box spans x = 10..10+bitmapWidth and y =
        // 210..210+bitmapHeight; with W = 1080 and a 540 px bitmap, left = 20/1080 - 1 ≈ -0.981
        // and right = 1100/1080 - 1 ≈ 0.019.
        float bitmapLeft = 20f / previewWidth - 1.0f;
        float bitmapBottom = 420f / previewHeight - 1.0f;

        float bitmapRight = (10f + bitmapWidth) * 2 / previewWidth - 1.0f;
        float bitmapTop = (210f + bitmapHeight) * 2 / previewHeight - 1.0f;

        // A new array replaces the field each time; draw reads only vertexCoords.length, not the
        // values, so changing these numbers alone does not change what is drawn.
        this.vertexCoords = new float[]{
                -1.0f, -1.0f, 0,  // 左下
                1.0f, -1.0f, 0,   // 右下
                -1.0f, 1.0f, 0,   // 左上
                1.0f, 1.0f, 0,    // 右上

                // 纹理坐标
                bitmapLeft, bitmapBottom, 0,  // 纹理左下
                bitmapRight, bitmapBottom, 0, // 纹理右下
                bitmapLeft, bitmapTop, 0,     // 纹理左上
                bitmapRight, bitmapTop, 0     // 纹理右上
        };
    }

    public final void uploadTexture() {
        // glGenTextures never returns 0 as a name, so 0 marks that no texture exists yet; the name
        // is created once and reused across uploads.
        if (this.textureId == 0) {
            GLES20.glGenTextures(1, this.textureIdHolder, 0);
            this.textureId = this.textureIdHolder[0];
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textureId);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_REPEAT);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_REPEAT);
        // GL_LINEAR for minification needs no mipmaps, so the single level 0 image uploaded below
        // makes the texture complete.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        int bitmapWidth = this.bitmap.getWidth();
        // 4 bytes per pixel matches the GL_RGBA / GL_UNSIGNED_BYTE upload; a 540x120 bitmap, for
        // example, needs 259200 bytes.
        int size = bitmapWidth * this.bitmap.getHeight() * 4;
        this.pixelBuffer = ByteBuffer.allocateDirect(size);
        this.pixelBuffer.order(ByteOrder.nativeOrder());
        this.pixelBuffer.clear();
        this.bitmap.copyPixelsToBuffer(this.pixelBuffer);
        // copyPixelsToBuffer leaves the position at the end; flip sets the limit there and rewinds
        // to 0 so GL reads from the first pixel.
        this.pixelBuffer.flip();
        // Level 0 is specified again on every call, so the bitmap may change size between uploads.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, this.bitmap.getWidth(), this.bitmap.getHeight(), 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, this.pixelBuffer);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    public final void draw() {
        // The attribute offsets below are byte offsets into the bound buffer, not into
        // vertexCoords.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, this.vertexBufferId);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textureId);
        GLES20.glEnableVertexAttribArray(this.positionHandle);
        GLES20.glEnableVertexAttribArray(this.texCoordHandle);
        // Stride 12 is three 4-byte floats; offset 48 bytes skips 12 floats, or four xyz vertices,
        // and the texture attribute starts at vertexCoords.length * 4 bytes, which is 96 for the
        // 24-float array.
        GLES20.glVertexAttribPointer(this.positionHandle, 3, GLES20.GL_FLOAT, false, 12, 48);
        GLES20.glVertexAttribPointer(this.texCoordHandle, 3, GLES20.GL_FLOAT, false, 12, this.vertexCoords.length * 4);
        // A triangle strip, so four vertices make the quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // Leaves both arrays disabled and the texture and buffer unbound after the draw.
        GLES20.glDisableVertexAttribArray(this.positionHandle);
        GLES20.glDisableVertexAttribArray(this.texCoordHandle);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }

    /**
     * Returns the address line, or an empty string when showLocation is false; cachedText is still
     * refreshed in that case, and the static signal and network strings are normalized as a side
     * effect.
     */
    public final String buildText() {
        locationText = "";
        if (signalText == null || signalText.equals("")) {
            signalText = "(无信号)";
        }
        if (networkText == null || networkText.equals("")) {
            networkText = "(无信号)";
        }
        String text;
        // Only province is checked; once it is set, the four parts are joined without separators
        // and cached for later calls.
        if (province == null) {
            text = cachedText;
        } else {
            text =  province + city + district + street;
            cachedText = text;
        }
        if (showLocation) {
            locationText = text;
        }
        return locationText;
    }

    public final void rebuildBitmap() {
        // Portrait uses 3/5 of the display height (2400 px gives 1440) and landscape 3/5 of the
        // screen width; refreshBitmap keeps whatever width was last computed here.
        if (AppConfig.isPortrait) {
            this.maxWidth = context.getResources().getDisplayMetrics().heightPixels * 3 / 5;
        } else {
            this.maxWidth = AppUtils.getScreenWidth(context) * 3 / 5;
        }
        String text = buildText();
        // 添加时间
        timeText = "";
        if (showTime) {
            Date date = new Date();
            timeText = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
        }
        // 添加速度
        speedLabel = "";
        // When showSpeed is false the label stays empty; otherwise the static speedText is used as
        // is, with the 0.0km/h default while it is null.
        if (showSpeed) {
            if (speedText == null) {
                speedLabel = "0.0km/h";
            } else {
                speedLabel = speedText;
            }
        }
        this.bitmap = WatermarkPainter.createBitmap(text, timeText, speedLabel, this.maxWidth, this.context);
        // A heap buffer of the same size that uploadTexture allocates; uploadTexture replaces it
        // with its own direct buffer.
        this.pixelBuffer = ByteBuffer.allocate(bitmap.getWidth() * bitmap.getHeight() * 4);
        updateVertexCoords();
    }

    /**
     * Uses the caller's date instead of the clock and keeps the current maxWidth and pixelBuffer,
     * unlike rebuildBitmap.
     */
    public final void refreshBitmap(Date date) {
        String watermarkText = buildText();
        timeText = "";
        if (showTime) {
            timeText = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
        }
        // 添加速度
        speedLabel = "";
        if (showSpeed) {
            if (speedText == null) {
                speedLabel = "0.0km/h";
            } else {
                speedLabel = speedText;
            }
        }
        this.bitmap = WatermarkPainter.createBitmap(watermarkText, timeText, speedLabel, this.maxWidth, this.context);
        updateVertexCoords();
        // Both flags are raised only after the new bitmap and coordinates are in place; this
        // method never clears them.
        textUpdated = true;
        needsRedraw = true;
    }

}
