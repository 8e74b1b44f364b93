/*
 * Static helpers around record upload: hashing to hex, parsing an X.509 public key, queuing
 * UploadTask jobs on a shared executor, and writing bytes to a randomly named file through an
 * SdkConfig. submit and submitAll hand LocRequests to UploadTask. The task calls upload back while
 * holding this class's lock, the same lock the synchronized static methods here take. enabled and
 * limitKb feed UploadTask's HTTP setup.
 */
package app.location;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;

import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public abstract class ReportUtil {
    public static boolean enabled;
    public static int limitKb;

    /**
     * Returns null only for null input. If the digest fails, the empty byte array is passed to
     * toHex instead, and a hex failure leaves null.
     */
    public static String md5(String plainText) {
        String md5Str = null;
        if (plainText == null) {
            return null;
        }
        byte[] digestBytes = new byte[0];
        try {
            // The algorithm name is stored encoded and decoded at run time.
            MessageDigest messageDigest = MessageDigest.getInstance(CodecUtil.decode("ETUQ1"));
            messageDigest.update(CodecUtil.getBytes(plainText));
            digestBytes = messageDigest.digest();
        } catch (Throwable e) {
            ErrorLog.log("MD5", "gmb", e);
        }
        try {
            md5Str = CodecUtil.toHex(digestBytes);
        } catch (Throwable hexError) {
            ErrorLog.log("ut", "h2s", hexError);
        }
        return md5Str;
    }

    /**
     * Each failure is rethrown as a plain Exception with its own message, so callers get a
     * distinct message for a missing algorithm, a bad key spec and null key data.
     */
    public static PublicKey parsePublicKey(String pk) throws Exception {
        try {
            byte[] publicKey = FileUtil.decodeKey(pk);
            return KeyFactory.getInstance(CodecUtil.decode("EUlNB"))
                    .generatePublic(new X509EncodedKeySpec(publicKey));
        } catch (NoSuchAlgorithmException e) {
            throw new Exception("无此算法");
        } catch (InvalidKeySpecException keySpecError) {
            throw new Exception("公钥非法");
        } catch (NullPointerException missingKey) {
            throw new Exception("公钥数据为空");
        }
    }

    /**
     * Only queues the task; the request is serialised later, inside the task.
     */
    public static synchronized void submit(LocRequest request, Context context) {
        UploadTask runner = new UploadTask(context, 1);
        runner.pending = request;
        ThreadPools.executor.addTask(runner);
    }

    public static void upload(Context context, byte[] recordBytes) {
        SdkConfig config = ConfigUtil.obtainConfig();
        // Uses the same configure arguments as UploadTask action 3.
        ConfigUtil.configure(context, config, "e", 1000,
                307200, "2");
        // An Encryptor(0) is created only when the config has none, so an existing one is kept.
        if (config.encryptor == null) {
            config.encryptor = new Encryptor(0);
        }
        // The name is a random number below 100 followed by System.nanoTime; for example, 42 and
        // 123456789 give "42123456789".
        String fileName = new StringBuilder(Integer.toString(new Random().nextInt(100))).append(Long.toString(System.nanoTime())).toString();
        try {
            FileUtil.save(fileName, recordBytes, config);
        } catch (Throwable th) {
            Logger.log("stm", "wts", th);
        }
    }

    public static void fillRealType(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // The value of p is written under realLocationType only when the key is absent, so an
            // existing value is never overwritten.
            BaseBundle extraBundle = amapLocation.v;
            if (extraBundle == null) {
                Bundle bundle = new Bundle();
                bundle.putInt("realLocationType", amapLocation.p);
                amapLocation.setExtras(bundle);
            } else if (!extraBundle.containsKey("realLocationType")) {
                extraBundle.putInt("realLocationType", amapLocation.p);
            }
        }
    }

    public static synchronized void submitAll(ArrayList<LocRequest> requests, Context context) {
        if (requests != null) {
            try {
                // A null or empty list queues nothing, and any exception here is swallowed.
                if (requests.size() != 0) {
                    UploadTask runner = new UploadTask(context, 2);
                    runner.records = requests;
                    ThreadPools.executor.addTask(runner);
                }
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Pending requests from SystemInfo are appended to the caller's list in place before
     * everything is submitted. A null list gets nothing added, and submitAll then does nothing.
     */
    public static synchronized void addAndSubmit(ArrayList<LocRequest> requests, Context context) {
        try {
            List<LocRequest> extra = SystemInfo.getPendingRequests();
            if (!(extra == null || extra.size() <= 0 || requests == null)) {
                requests.addAll(extra);
            }
        } catch (Throwable th) {
        }
        submitAll(requests, context);
    }
}
