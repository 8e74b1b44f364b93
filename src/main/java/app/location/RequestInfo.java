/*
 * Collects the timing, addressing and error details of one network request, and exposes them as a
 * readable string and as an encoded signature string. Copies made through clone or copy are
 * shallow field copies from Object.clone.
 */
package app.location;

import android.text.TextUtils;

import com.loc.bo;

import java.util.Locale;

import util.PathUtils;

public final class RequestInfo implements Cloneable{
    public String csid;
    public String serverIp;
    public String path;
    public bo.b degradeType;
    public long totalTime;
    public long connectTime;
    public String serverTime;
    public String dataSize;
    public int errorCodeSub;
    public int errorCode;

    public String hostname;
    public long dnsTime;
    public long writeTime;
    public long readTime;

    // Joins the request details with "#", encrypts them with a fixed key and encodes the result.
    public final String buildSignature() {
        // Fields are appended in a fixed order: serverIp, path, degradeType.a, connectTime,
        // readTime, totalTime. An empty serverIp or path is written as "-" so later positions stay
        // aligned.
        String source = !TextUtils.isEmpty(serverIp) ?
                PathUtils.appendBoth(new StringBuilder(), serverIp, "#") : "-#";
        source = !TextUtils.isEmpty(path) ?
                PathUtils.appendBoth(PathUtils.toBuilder(source), path, "#") : PathUtils.concat(source, "-#");
        // degradeType must be non-null here, otherwise reading its field throws
        // NullPointerException.
        source = PathUtils.appendValue(PathUtils.toBuilder(source), "#", degradeType.a);
        source = PathUtils.appendLong(PathUtils.toBuilder(source), connectTime, "#");
        source = PathUtils.appendLong(PathUtils.toBuilder(source), readTime, "#");
        source = PathUtils.toBuilder(source).append(totalTime).toString();
        // getBytes uses the platform default charset for both the text and the key.
        return Base64Util.encode(PhoneUtil.encrypt(source.getBytes(), "YXBtX25ldHdvcmtf".getBytes()));
    }

    public final RequestInfo copy() {
        RequestInfo requestInfo = null;
        try {
            // Because the class implements Cloneable, Object.clone does not throw here, so copy
            // does not return null in practice.
            requestInfo = (RequestInfo)super.clone();
        } catch (CloneNotSupportedException ignored) {
        }

        return requestInfo;
    }

    @Override
    public final String toString() {
        // Locale.ROOT keeps the number formatting independent of the device locale.
        String params = String.format(Locale.ROOT, "csid='%s', " +
                        "degradeType=%s, " +
                        "serverIp='%s', " +
                        "path='%s', " +
                        "hostname='%s', " +
                        "totalTime=%d, " +
                        "DNSTime=%d, " +
                        "connectionTime=%d, " +
                        "writeTime=%d, " +
                        "readTime=%d, " +
                        "serverTime='%s', " +
                        "datasize='%s', " +
                        "errorcode=%d, " +
                        "errorcodeSub=%d",
                csid, degradeType, serverIp, path, hostname, totalTime, dnsTime,
                connectTime, writeTime, readTime, serverTime, dataSize, errorCode, errorCodeSub);
        return "RequestInfo{" + params + "}";
    }

    @Override
    public final Object clone() {
        return copy();
    }
}
