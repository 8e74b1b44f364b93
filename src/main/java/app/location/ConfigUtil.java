/*
 * Holds the app's identity values (label, package name, version name, signing digest and API key)
 * and its privacy-consent state in static fields shared across the process, and moves that state
 * to and from storage. loadPrivacyState parses an eleven-field record joined by '&' from
 * PrivacyStorage into the volatile state fields, and savePrivacyState writes those fields back in
 * the same order. Upload files are moved from files/AMap/Privacy/Upload into
 * files/AMap/Privacy/Reload. processReloadFiles later decrypts each one, posts it through
 * uploadPrivacyData and deletes it only after a successful post. Most getters cache their first
 * non-empty result in a static field, so later calls skip the package manager.
 */
package app.location;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.BaseBundle;
import android.text.TextUtils;

import com.loc.u;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

import util.PathUtils;

public abstract class ConfigUtil {
    /**
     * An empty string means the label has not been read yet. getAppLabel fills it on its first
     * successful lookup.
     */
    public static String appLabel = "";
    public static String packageName = "";
    public static String versionName = "";
    public static String apiKey = "";
    /**
     * Holds the signing digest followed by the package name. getSignatureDigest sets it, and
     * checkPrivacyState sets it to null when it fails isValidPackageName.
     */
    public static String signatureInfo = null;
    /**
     * Becomes true once signatureInfo or packageName passes isValidPackageName. From then on,
     * checkPrivacyState returns true without checking again.
     */
    public static boolean nameChecked = false;
    /**
     * Holds the IV for encrypt. The first call to encrypt builds it, and later calls reuse it.
     */
    public static byte[] cipherIv = null;
    /**
     * The fields from containState through updateTime are the eleven values of the stored privacy
     * record. They are volatile so that a value written on one thread is seen by others without
     * locking.
     */
    public static volatile u.b containState = u.b.Unknow;
    public static volatile u.d showState = u.d.Unknow;
    public static volatile String policyVersion = "";
    public static volatile String policyTag = "";
    public static volatile long containTime = -1;
    public static volatile u.a agreeState = u.a.Unknow;
    public static volatile long agreeTime = -1;
    public static volatile String extraFirst = "";
    public static volatile String extraSecond = "";
    public static volatile long showTime = 0;
    public static volatile long updateTime = 0;
    /**
     * savePrivacyState sets this on its first call, so the stored record is loaded at most once
     * per process through that path.
     */
    public static volatile boolean initialized = false;
    public static volatile boolean privacyEnabled = true;

    /**
     * Holds eight Base64 groups. encrypt needs each to decode to at least four bytes, because it
     * reads raw[0] through raw[3] of each.
     */
    public static final String[] keyParts = new String[]{"kp6SsA", "cHE4dQ", "JKekrA", "XBxOHQ", "CSnpKw", "VwcThw", "wkp6Sg", "1cHE4Q"};
    public static PrivacyRecord createHolder() {
        WeakReference<PrivacyRecord> weakRef = new WeakReference<>(new PrivacyRecord());
        return weakRef.get();
    }

    /**
     * Turns each int into four chars, highest byte first, after two bit steps. First each adjacent
     * bit pair is swapped. Then the value for index i is rotated left by i bits. Eight ints give a
     * 32-char string.
     */
    public static String toKeyString(int[] arr) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < arr.length; i++) {
            int encoded = arr[i];
            String bitString = " ";
            int mask = 1;
            // Fifteen rounds of shift-by-2-and-set-bit-0 start from 1 and set every even bit. That
            // yields oddMask 0x55555555 and evenMask 0xAAAAAAAA.
            for (int j = 0; j < 30 / 2; j++) {
                mask = (mask << 2) | 1;
            }
            int evenMask = mask << 1;
            int oddMask = mask;
            // Swaps each bit pair. For example, 0x00000001 becomes 0x00000002.
            encoded = (encoded & oddMask) << 1 | (encoded & evenMask) >>> 1;
            int rot = 0;
            // Sets the top i bits of rot, which are the bits that wrap around in the rotation
            // below.
            for (int j = 0; j < i; j++) {
                rot = 0x80000000 | rot >> 1;
            }

            // Rotates left by i bits. For i = 0, rot is 0, so the value is unchanged. For i = 1,
            // 0x00000002 becomes 0x00000004.
            encoded = (encoded & rot) >>> (32 - i) | encoded << i;
            char[] chars = new char[4];
            for (int k = 0; k < 4; k++) {
                // chars[0] takes the highest byte, so 0x41424344 gives "ABCD". Each char lies in
                // 0..255.
                chars[3 - k] = (char) (encoded >>> (k * 8) & 0xFF);
                int charValue = chars[3 - k];
                for (int b = 0; b < 32; b++) {
                    int bitValue = charValue & (0x80000000 >>> b);
                    bitValue = bitValue >>> (31 - b);
                    bitString += bitValue;
                }
            }
            sb.append(new String(chars));
        }
        return sb.toString();
    }
    /**
     * Points the record at the file SdkRegistry resolves for name and copies the other arguments
     * in unchanged.
     */
    public static void fillRecord(Context ctx, PrivacyRecord record, String name, int count, int version, String timestamp) {
        record.filePath = SdkRegistry.resolveFile(ctx, name);
        record.count = count;
        record.version = version;
        record.timestamp = timestamp;
    }
    /**
     * Moves the named file from the upload directory into the Reload directory, where
     * processReloadFiles looks for it. It does nothing for a null or empty name or a missing
     * source file.
     */
    public static void moveUploadFile(Context context, String filename) {
        if (filename == null || filename.length() == 0) {
            return;
        }

        try {
            String sourcePath = getUploadDir(context) + "/" + filename;
            File sourceFile = new File(sourcePath);
            if (!sourceFile.exists()) {
                return;
            }

            String targetPath = context.getFilesDir().getAbsolutePath() + "/AMap/Privacy/Reload";
            String targetFile = targetPath + "/" + filename;
            File targetFileObj = new File(targetFile);

            // Creates the Reload directory on first use, because File.renameTo cannot move a file
            // into a directory that does not exist.
            if (!targetFileObj.getParentFile().exists()) {
                targetFileObj.getParentFile().mkdirs();
            }

            // The boolean result of renameTo is not checked. If the move fails, the file stays in
            // the upload directory and nothing is reported.
            sourceFile.renameTo(targetFileObj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns true if a name check has already passed. Otherwise it tests signatureInfo, then
     * packageName, and stops at the first one that is non-empty. A valid name sets nameChecked and
     * returns true. A non-empty invalid name is set to null and returns false. If both are empty,
     * it returns true without setting nameChecked, so the next call checks again. Any exception
     * also gives true.
     */
    public static boolean checkPrivacyState() {
        boolean nameValid = true;

        try {
            if (nameChecked) {
                return true;
            }

            if (isValidPackageName(signatureInfo)) {
                nameChecked = true;
                nameValid = true;
            } else if (!TextUtils.isEmpty(signatureInfo)) {
                nameChecked = false;
                signatureInfo = null;
                nameValid = false;
            } else {
                if (isValidPackageName(packageName)) {
                    nameChecked = true;
                    nameValid = true;
                } else if (!TextUtils.isEmpty(packageName)) {
                    nameChecked = false;
                    packageName = null;
                    nameValid = false;
                } else {
                    nameValid = true;
                }
            }

            return nameValid;
        } catch (Throwable e) {
            return true;
        }
    }
    /**
     * Reads the first stream of the snapshot that the loader opens for resourceName into an array
     * sized by available(). It returns an empty array when the snapshot or stream is null or
     * reading fails, and the finally block closes whatever was opened.
     */
    public static byte[] readStreamBytes(ResourceLoader loader, String resourceName) {
        byte[] dataBuffer = new byte[]{};
        InputStream input = null;
        DiskSnapshot resBundle = null;

        try {
            resBundle = loader.open(resourceName);
            if (resBundle == null) {
                return dataBuffer;
            }

            input = resBundle.streams[0];
            if (input == null) {
                return dataBuffer;
            }

            int available = input.available();
            dataBuffer = new byte[available];
            input.read(dataBuffer);

        } catch (Throwable e) {
            Logger.error("sui", "rdS", e);
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            if (resBundle != null) {
                try {
                    resBundle.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

        return dataBuffer;
    }
    /**
     * Encrypts plainData with a key built from keyParts through toKeyString and with the lazily
     * built IV. The algorithm and transformation names come from CodecUtil.decodeString. Any
     * failure returns null, so callers must check for it.
     */
    public static byte[] encrypt(byte[] plainData) {
        try {
            if (cipherIv == null) {
                cipherIv = CodecUtil.decodeString("YAAAAAAAAAAAAAAAAAAAAAA").getBytes();
            }

            IvParameterSpec ivSpec = new IvParameterSpec(cipherIv);

            int[] decoded = new int[8];
            // Packs the first four decoded bytes of each part big-endian. For example, bytes 01 02
            // 03 04 give 0x01020304.
            for (int i = 0; i < 8; i++) {
                byte[] raw = Base64Util.decodeBytes(keyParts[i]);
                int high = (raw[0] & 0xFF) << 24;
                int mid1 = (raw[1] & 0xFF) << 16;
                int mid2 = (raw[2] & 0xFF) << 8;
                int low = (raw[3] & 0xFF);
                decoded[i] = high | mid1 | mid2 | low;
            }

            String keyStr = toKeyString(decoded);
            SecretKeySpec key = new SecretKeySpec(keyStr.getBytes("UTF-8"), CodecUtil.decodeString("EQUVT"));
            Cipher cipher = Cipher.getInstance(CodecUtil.decodeString("CQUVTL0NCQy9QS0NTNVBhZGRpbmc"));
            cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec);
            return cipher.doFinal(plainData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
    /**
     * Builds names of the form "<timestamp>-privacy.data". For example, 123 gives
     * "123-privacy.data", which processReloadFiles recognises by the suffix and the positive
     * numeric prefix.
     */
    public static String formatFileName(long timestamp) {
        StringBuilder fileNameBuilder = new StringBuilder();
        fileNameBuilder.append(String.format("%d-%s", timestamp, "privacy.data"));
        return fileNameBuilder.toString();
    }
    public static String getAppLabel(Context context) {
        try {
            // The empty string is the "not read yet" marker. A failed lookup leaves it empty, so
            // the next call tries again.
            if (!"".equals(appLabel)) {
                return appLabel;
            }

            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), 0);
            appLabel = (String) pm.getApplicationLabel(appInfo);
            return appLabel;
        } catch (Throwable e) {
            ErrorLog.log("AI", "gAN", e);
        }

        return appLabel;
    }
    /**
     * Returns only the plain files directly inside dirPath and skips subdirectories. A null or
     * empty path, or a missing directory, gives an empty list.
     */
    public static ArrayList listFiles(String dirPath) {
        ArrayList fileList = new ArrayList();

        if (dirPath != null && dirPath.length() != 0) {
            File dir = new File(dirPath);
            if (!dir.exists()) {
                return fileList;
            }

            File[] allFiles = dir.listFiles();
            for (int i = 0; i < allFiles.length; i++) {
                File file = allFiles[i];
                if (file.isFile()) {
                    fileList.add(file);
                }
            }

            return fileList;
        }

        return fileList;
    }
    /**
     * Walks the Reload directory file by file. A per-file catch keeps one bad file from stopping
     * the rest, and a failed file is left in place for a later call.
     */
    public static void processReloadFiles(Context context) {
        try {
            String reloadPath = context.getFilesDir().getAbsolutePath() + "/AMap/Privacy/Reload";
            ArrayList fileList = listFiles(reloadPath);

            for (int i = 0; i < fileList.size(); i++) {
                final File file = (File) fileList.get(i);

                try {
                    String fileName = file.getName();
                    // Only files ending in "-privacy.data" are decrypted and uploaded. Any other
                    // file goes straight to the delete below.
                    if (fileName.endsWith("-privacy.data")) {
                        String[] parts = fileName.split("-");
                        // A prefix that is not a number makes Long.parseLong throw. The per-file
                        // catch then skips the delete, so the file stays in place.
                        if ((parts != null || parts.length == 2) && Long.parseLong(parts[0]) > 0) {
                            FileInputStream fis = new FileInputStream(file);
                            byte[] fileData = new byte[fis.available()];
                            fis.read(fileData);
                            fis.close();

                            String jsonStr = "";
                            try {
                                byte[] keyData = PrivacyStorage.getKey(context);
                                // The IV is the first half of the storage key. It is computed once
                                // and kept in PrivacyStorage.iv for later files.
                                if (PrivacyStorage.iv == null || PrivacyStorage.iv.length <= 0) {
                                    PrivacyStorage.iv = Arrays.copyOfRange(PrivacyStorage.getKey(context), 0, PrivacyStorage.getKey(context).length / 2);
                                }
                                byte[] decrypted = Base64Util.decrypt(keyData, fileData, PrivacyStorage.iv);
                                jsonStr = new String(decrypted);
                            } catch (Exception e) {
                                // undecryptable data leaves the JSON text empty
                            }

                            // If decryption failed, jsonStr is still empty. org.json's JSONObject
                            // throws on an empty string, so the catch below keeps the file instead
                            // of deleting it.
                            JSONObject dataObj = new JSONObject(jsonStr);
                            // When the upload fails, continue skips the delete so the file is
                            // retried on a later call. A success falls through to the delete.
                            if (!uploadPrivacyData(context, dataObj)) {
                                continue;
                            }
                        }
                    }

                    file.delete();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    /**
     * Sends uploadData as a PrivacyRequest. It returns true only when the reply parses as JSON
     * whose "status" is 1. A missing reply, non-JSON text or any other exception gives false.
     */
    public static boolean uploadPrivacyData(Context context, JSONObject uploadData) {
        boolean success = false;
        try {
            PrivacyRequest request = new PrivacyRequest(1);
            request.context = context;
            request.payload = uploadData;
            RuntimeEnvironment.prepare();
            byte[] responseData = (byte[]) HttpDispatcher.send(request).data;
            String resultStr = CodecUtil.toUtf8String(responseData);
            JSONObject resultObj = new JSONObject(resultStr);

            if (resultObj.has("status")) {
                int status = resultObj.getInt("status");
                if (status == 1) {
                    success = true;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return success;
    }
    /**
     * Accepts a non-empty name whose every char is in 'A'..'z' or '0'..':', or is '.'. The
     * 'A'..'z' range also lets through '_', '[', '\\', ']', '^' and '`'. For example,
     * "com.example" passes and "com-example" fails at '-'. Null or empty input fails.
     */
    public static boolean isValidPackageName(String name) {
        if (!TextUtils.isEmpty(name)) {
            char[] chars = name.toCharArray();

            for (char c : chars) {
                if (('A' > c || c > 'z') && ('0' > c || c > ':') && c != '.') {
                    try {
                        // Before returning false, it writes the rejected name as an "errorPackage"
                        // record through the error logger, provided a logger exists and the built
                        // SdkInfo has mode 1. Any failure while logging is swallowed.
                        ModuleConfig moduleConfig = new ModuleConfig("collection", "1.0",
                                "AMap_collection_1.0");
                        moduleConfig.packageNames = new String[]{"com.amap.api.collection"}.clone();
                        SdkInfo info = moduleConfig.build();
                        Logger logger = ErrorLog.logger;
                        if (logger != null && info.mode == 1) {
                            FileUtil.writeRecord(logger.dir, info, 1, "errorPackage", name);
                        }
                    } catch (Throwable ignore) {
                    }

                    return false;
                }
            }

            return true;
        }
        return false;
    }
    /**
     * Fills packageName from the context when it is null or empty, for example after
     * checkPrivacyState has cleared it, and then returns the cached value. On an exception it
     * returns whatever packageName already held.
     */
    public static String getPackageName(Context context) {

        try {

            String thisPackage = packageName;
            if (thisPackage == null || "".equals(thisPackage)) {
                packageName = context.getPackageName();
                if (!isValidPackageName(packageName)) {
                    packageName = context.getPackageName();
                }
            }
            return packageName;
        } catch (Throwable e) {
            ErrorLog.log("AI", "gpck", e);
        }
        return packageName;
    }
    public static String getVersionName(Context context) {
        try {
            // A null or empty versionName is looked up again on each call. A null result is
            // returned as "".
            if (!"".equals(versionName) && versionName != null) {
                return versionName;
            }

            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Throwable e) {
            ErrorLog.log("AI", "gAV", e);
        }

        if (versionName == null) {
            return "";
        }

        return versionName;
    }
    /**
     * Is synchronized so that concurrent saves write whole records one at a time. Before the first
     * write in the process it calls loadPrivacyState, which overwrites the in-memory fields with
     * any stored record. Values set in memory before that first save are replaced.
     */
    public static synchronized void savePrivacyState(Context context) {
        if (context == null) {
            return;
        }
        if (!initialized) {
            loadPrivacyState(context);
            initialized = true;
        }

        try {
            // Writes the eleven fields in the order loadPrivacyState reads them, with each enum
            // stored as its a value. The string fields must not contain '&'. Otherwise the load
            // sees a field count other than eleven and ignores the whole record.
            String saveData = String.format("%d&%d&%d&%s&%s&%d&%d&%s&%s&%d&%d",
                    containState.a, showState.a, containTime, policyVersion, policyTag, agreeState.a, agreeTime, extraFirst, extraSecond, showTime, updateTime);
            PrivacyStorage.save(context, "AMap.privacy.data", "AMap.privacy.data", saveData);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    /**
     * Digests the first signing certificate with the algorithm named by the decoded string. It
     * writes each byte as two upper-case hex digits followed by ':', then appends the package
     * name. For example, bytes 0A FF with package "com.example" give "0A:FF:com.example".
     */
    public static String getSignatureDigest(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature sign = info.signatures[0];
            byte[] signatureBytes = sign.toByteArray();
            MessageDigest md = MessageDigest.getInstance(CodecUtil.decodeString("IU0hBMQ"));
            byte[] digestBytes = md.digest(signatureBytes);
            StringBuffer buffer = new StringBuffer();

            for (int i = 0; i < digestBytes.length; i++) {
                String hex = Integer.toHexString(digestBytes[i] & 0xFF).toUpperCase(Locale.US);
                // Integer.toHexString drops the leading zero, so 0x0A gives "A" and needs the '0'
                // pad to become "0A".
                if (hex.length() == 1) {
                    buffer.append("0");
                }
                buffer.append(hex);
                buffer.append(":");
            }

            String pkgName = info.packageName;
            if (isValidPackageName(pkgName)) {
                pkgName = info.packageName;
            }

            // When packageName is already cached, the cached name from getPackageName is appended
            // instead of the one in PackageInfo.
            if (TextUtils.isEmpty(packageName)) {
                pkgName = pkgName;
            } else {
                pkgName = getPackageName(context);
            }

            buffer.append(pkgName);
            String sigDigest = buffer.toString();
            // Caches the result for checkPrivacyState. On failure, the previously cached
            // signatureInfo, which may be null, is returned.
            signatureInfo = sigDigest;
            return sigDigest;
        } catch (Throwable e) {
            ErrorLog.log("AI", "gsp", e);
        }

        return signatureInfo;
    }
    /**
     * 加载隐私声明配置
     */
    public static void loadPrivacyState(Context context) {
        if (context == null) {
            return;
        }

        String dataString = null;
        try {
            dataString = PrivacyStorage.load(context, "AMap.privacy.data", "AMap.privacy.data");
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (dataString == null) {
            return;
        }

        String[] dataInfo = dataString.split("&");
        // A record without exactly eleven fields is ignored, and every state field keeps its
        // current value.
        if (dataInfo.length != 11) {
            return;
        }

        // Tags 0 and 1 map to the two known states and any other number maps to Unknow. A parse
        // error stops at that field: fields already read keep their new values and later fields
        // keep their old ones.
        try {
            int containTag = Integer.parseInt(dataInfo[0]);
            if (containTag == 0) {
                containState = u.b.NotContain;
            } else if (containTag == 1) {
                containState = u.b.DidContain;
            } else {
                containState = u.b.Unknow;
            }

            int showTag = Integer.parseInt(dataInfo[1]);
            if (showTag == 0) {
                showState = u.d.NotShow;
            } else if (showTag == 1) {
                showState = u.d.DidShow;
            } else {
                showState = u.d.Unknow;
            }

            containTime = Long.parseLong(dataInfo[2]);
            policyVersion = dataInfo[3];
            policyTag = dataInfo[4];

            int agreeTag = Integer.parseInt(dataInfo[5]);
            if (agreeTag == 0) {
                agreeState = u.a.NotAgree;
            } else if (agreeTag == 1) {
                agreeState = u.a.DidAgree;
            } else {
                agreeState = u.a.Unknow;
            }

            agreeTime = Long.parseLong(dataInfo[6]);
            extraFirst = dataInfo[7];
            extraSecond = dataInfo[8];
            showTime = Long.parseLong(dataInfo[9]);
            updateTime = Long.parseLong(dataInfo[10]);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * This is the directory that moveUploadFile takes files from.
     */
    public static String getUploadDir(Context context) {
        return PathUtils.joinPath(context.getFilesDir().getAbsolutePath(), "/AMap/Privacy/Upload");
    }
    /**
     * Stores the application context in RuntimeEnvironment, then returns readApiKey's result. If
     * readApiKey throws, for example on a null context or NameNotFoundException, the cached apiKey
     * is returned instead.
     */
    public static String fetchApiKey(Context ctx) {
        try {
            if (ctx != null) {
                RuntimeEnvironment.appContext = ctx.getApplicationContext();
            }
        } catch (Throwable e) {
        }

        try {
            return readApiKey(ctx);
        } catch (Throwable e) {
            ErrorLog.log("AI", "gKy", e);
        }

        return apiKey;
    }
    /**
     * Returns the cached key when it is non-empty. Otherwise it reads the "com.amap.api.v2.apikey"
     * meta-data entry and falls back to k.store only when that entry is absent. Missing
     * ApplicationInfo or meta-data returns the key unchanged.
     */
    public static String readApiKey(Context context) throws PackageManager.NameNotFoundException {
        String storedKey = "";
        if (apiKey == null || apiKey.equals("")) {
            BaseBundle bundle = null;
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo == null) {
                return apiKey;
            }

            bundle = appInfo.metaData;
            if (bundle == null) {
                return apiKey;
            }

            apiKey = bundle.getString("com.amap.api.v2.apikey");
            if (apiKey == null) {
                // fall back to a 32-character key cached in k.store
                String keyPath = SdkRegistry.resolveFile(context, "k.store");
                File keyFile = new File(keyPath);
                if (keyFile.exists()) {
                    FileInputStream stream = null;
                    try {
                        stream = new FileInputStream(keyFile);
                        byte[] keyBytes = new byte[stream.available()];
                        stream.read(keyBytes);
                        String cachedKey = CodecUtil.toUtf8String(keyBytes);
                        // Text of any length other than 32 is not used. In that case apiKey ends
                        // up "" and the lookup runs again on the next call.
                        if (cachedKey.length() == 32) {
                            storedKey = cachedKey;
                        }
                    } catch (Throwable e) {
                        // A read failure deletes k.store, so later calls do not read the same file
                        // again.
                        ErrorLog.log("AI", "gKe", e);
                        try {
                            if (keyFile.exists()) {
                                keyFile.delete();
                            }
                        } catch (Throwable deleteError) {
                            deleteError.printStackTrace();
                        }
                    } finally {
                        if (stream != null) {
                            try {
                                stream.close();
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                apiKey = storedKey;
            }
        }

        return apiKey;
    }

    /**
     * A single instance is returned to every caller of obtainConfig, so changes made through
     * configure are seen by all of them.
     */
    private static final SdkConfig statConfig = new SdkConfig();

    /** The shared configuration of the statistics records. */
    public static SdkConfig obtainConfig() {
        return statConfig;
    }

    /** Points config at files/AMap/<name> with a record count and size limit and an upload type. */
    public static void configure(Context context, SdkConfig config, String name, int maxCount, int maxBytes, String type) {
        config.dir = context.getFilesDir().getAbsolutePath() + "/AMap/" + name;
        config.maxCount = maxCount;
        config.maxBytes = maxBytes;
        config.type = type;
    }
}
