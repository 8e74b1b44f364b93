package com.bumptech.glide;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Log;
import android.util.Size;

/**
 * Static helpers of the app parked under this name (camera lookups; other groups below).
 */
public final class e_2 {
    private e_2() {
    }

    // ---- camera helpers ----

    /** Whether a front camera exists and its characteristics can be read. */
    public static boolean hasFrontCamera(Context context) {
        // Lookup errors count as no front camera, because findCameraId returns null then.
        return findCameraId(context, "front") != null;
    }

    /** camera2 id of the first "back" or "front" camera, or null when there is none. */
    public static String findCameraId(Context context, String facing) {
        // Any value other than "front", null included, selects the back camera.
        int wanted = "front".equals(facing) ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            // The first match in getCameraIdList order wins.
            for (String id : manager.getCameraIdList()) {
                Integer lens = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (lens != null && lens == wanted) {
                    return id;
                }
            }
        } catch (CameraAccessException | RuntimeException e) {
            // An access or runtime error ends the search with null; cameras after the failing one
            // are not tried.
            Log.e("CameraUtils", "camera lookup failed", e);
        }
        return null;
    }

    /**
     * The SurfaceTexture output size of the given camera that fits sideA x sideB best (either order):
     * the exact size, else the one of closest aspect ratio not larger than it; else sideA x sideB as
     * long x short.
     */
    public static Size chooseOutputSize(Context context, int sideA, String facing, int sideB) {
        // Sizes are compared as long by short side, so portrait and landscape requests match the
        // same sizes.
        int longSide = Math.max(sideA, sideB);
        int shortSide = Math.min(sideA, sideB);
        Size best = null;
        String id = findCameraId(context, facing);
        // A short side of 0 or less skips the lookup and falls through to the requested size.
        if (id != null && shortSide > 0) {
            try {
                CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
                StreamConfigurationMap map = manager.getCameraCharacteristics(id)
                        .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                Size[] sizes = map == null ? null : map.getOutputSizes(SurfaceTexture.class);
                // For example, 1920 x 1080 gives about 1.778.
                float ratio = (float) longSide / shortSide;
                float bestDiff = Float.MAX_VALUE;
                if (sizes != null) {
                    for (Size size : sizes) {
                        int w = Math.max(size.getWidth(), size.getHeight());
                        int h = Math.min(size.getWidth(), size.getHeight());
                        // An exact match returns the camera's own Size, which may be in either
                        // orientation.
                        if (w == longSide && h == shortSide) {
                            return size;
                        }
                        // A size larger than requested on either side is never chosen.
                        if (w > longSide || h > shortSide) {
                            continue;
                        }
                        float diff = Math.abs((float) w / h - ratio);
                        // When the ratios tie, the larger area wins: for 1920 x 1080, 1280 x 720
                        // beats 640 x 360, both 16:9.
                        if (best == null || diff < bestDiff
                                || (diff == bestDiff && w * h > best.getWidth() * best.getHeight())) {
                            best = size;
                            bestDiff = diff;
                        }
                    }
                }
            } catch (CameraAccessException | RuntimeException e) {
                Log.e("CameraUtils", "size lookup failed", e);
            }
        }
        // The fallback is always long x short (landscape), whatever order the sides came in, and
        // also applies when no camera was found.
        return best != null ? best : new Size(longSide, shortSide);
    }

    // ---- reading a safe-parcelled object: a header int per field (id in the low 16 bits, size in
    // the high 16, or 0xFFFF and the size in the next int) ----

    /** The size of the field whose header was just read. */
    public static int readSize(android.os.Parcel parcel, int header) {
        // A high half of 0xFFFF means the size follows as its own int. For example, header
        // 0x00080003 is field 3 with size 8.
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : parcel.readInt();
    }

    /** Reads the object header (field id 20293) and returns where the object ends. */
    public static int C(android.os.Parcel parcel) {
        // The header and any extra size int are read before start is taken, so start is the first
        // byte of the body.
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        // The low 16 bits must be 20293; anything else is not the start of an object.
        if ((header & 0xFFFF) != 20293) {
            throw new IllegalArgumentException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        // end < start catches int overflow: start 100 plus size 0x7FFFFFF0 wraps negative.
        if (end < start || end > parcel.dataSize()) {
            throw new IllegalArgumentException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    /** Checks that reading stopped exactly at the object's end. */
    public static void k(android.os.Parcel parcel, int end) {
        // Reading too few bytes also fails here, not only overreading.
        if (parcel.dataPosition() != end) {
            throw new IllegalArgumentException("Overread allowed size end=" + end);
        }
    }

    /** Skips a field this reader does not know. */
    public static void A(android.os.Parcel parcel, int header) {
        parcel.setDataPosition(parcel.dataPosition() + readSize(parcel, header));
    }

    /** Checks that a field has the given size. */
    public static void checkSize(android.os.Parcel parcel, int header, int expected) {
        int size = readSize(parcel, header);
        if (size != expected) {
            throw new IllegalArgumentException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")");
        }
    }

    public static int w(android.os.Parcel parcel, int header) {
        checkSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static boolean t(android.os.Parcel parcel, int header) {
        checkSize(parcel, header, 4);
        // Any non-zero int reads as true.
        return parcel.readInt() != 0;
    }

    public static long readLong(android.os.Parcel parcel, int header) {
        checkSize(parcel, header, 8);
        return parcel.readLong();
    }

    /** A Long field, null when written empty. */
    public static Long readLongObject(android.os.Parcel parcel, int header) {
        int size = readSize(parcel, header);
        // Size 0 marks a null Long; any size other than 0 or 8 is rejected.
        if (size == 0) {
            return null;
        }
        if (size != 8) {
            throw new IllegalArgumentException("Expected size 8 got " + size);
        }
        return parcel.readLong();
    }

    public static float readFloat(android.os.Parcel parcel, int header) {
        checkSize(parcel, header, 4);
        return parcel.readFloat();
    }

    public static String g(android.os.Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        // Size 0 marks a field written as null.
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        // Jumps to the declared end, so the next header is read correctly even if readString
        // stopped before it.
        parcel.setDataPosition(start + size);
        return value;
    }

    public static android.os.IBinder readIBinder(android.os.Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        android.os.IBinder value = parcel.readStrongBinder();
        // Jumps to the declared end, as in g.
        parcel.setDataPosition(start + size);
        return value;
    }

    public static java.util.ArrayList<String> createStringList(android.os.Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        java.util.ArrayList<String> value = parcel.createStringArrayList();
        // Jumps to the declared end, as in g.
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T> T f(android.os.Parcel parcel, int header, android.os.Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = creator.createFromParcel(parcel);
        // Jumps to the declared end even if the creator read less.
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T> java.util.ArrayList<T> j(android.os.Parcel parcel, int header, android.os.Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        java.util.ArrayList<T> value = parcel.createTypedArrayList(creator);
        // Jumps to the declared end, as in g.
        parcel.setDataPosition(start + size);
        return value;
    }

    /** Room type converter of the video metadata: stored millis to a Date (androidx/media3/datasource/d_2). */
    public static java.util.Date toDate(Long millis) {
        // A null column stays null instead of becoming the epoch.
        return millis == null ? null : new java.util.Date(millis);
    }
}
