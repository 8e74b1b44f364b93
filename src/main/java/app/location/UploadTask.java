/*
 * A BaseTask whose action selects one of three jobs. Action 1 uploads the single pending
 * LocRequest. Action 2 concatenates the serialised records list into one upload. Action 3 sets up
 * the filter chain, interval, cache key and HTTP uploader on the SdkConfig, then calls
 * FileUtil.update. Actions 1 and 2 hold the ReportUtil class lock around ReportUtil.upload, so
 * they do not interleave with ReportUtil's synchronized methods. Any other action does nothing,
 * and each failure is logged rather than thrown.
 */
package app.location;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.util.Iterator;
import java.util.List;

public final class UploadTask extends BaseTask {
    public final Context context;
    public final int action;
    /**
     * Used by action 2; it is expected to hold LocRequest items, because the loop casts each one.
     */
    public List records;
    public LocRequest pending;

    public UploadTask(Context context, int action) {
        super(0);
        this.context = context;
        this.action = action;
    }

    @Override
    public final void runTask() {
        switch (this.action) {
            case 1:
                try {
                    if (this.context == null || this.pending == null) {
                        return;
                    }
                    synchronized (ReportUtil.class) {
                        // Checked again inside the lock, so the values used are the ones seen
                        // after the lock is acquired.
                        if (this.context == null || this.pending == null) {
                            return;
                        }
                        ReportUtil.upload(this.context, this.pending.toBytes());
                    }
                    return;
                } catch (Throwable e) {
                    Logger.log("stm", "as", e);
                    return;
                }
            case 2:
                try {
                    synchronized (ReportUtil.class) {
                        if (this.records == null || this.context == null) {
                            return;
                        }
                        // Stays empty if serialising throws, and upload still runs with the empty
                        // array.
                        byte[] bufferData = new byte[0];
                        ByteArrayOutputStream byteBuffer = null;
                        try {
                            byteBuffer = new ByteArrayOutputStream();
                            Iterator<LocRequest> recordIt = this.records.iterator();
                            while (recordIt.hasNext()) {
                                LocRequest rec = recordIt.next();
                                // Null entries are skipped, and records are appended back to back
                                // with no separator.
                                if (rec != null) {
                                    byteBuffer.write(rec.toBytes());
                                }
                            }
                            bufferData = byteBuffer.toByteArray();
                        } catch (Throwable e) {
                            Logger.log("stm", "aStB", e);
                        } finally {
                            if (byteBuffer != null) {
                                try {
                                    byteBuffer.close();
                                } catch (Throwable t) {
                                    t.printStackTrace();
                                }
                            }
                        }
                        ReportUtil.upload(this.context, bufferData);
                    }
                    return;
                } catch (Throwable e) {
                    Logger.log("stm", "apb", e);
                    return;
                }
            case 3:
                try {
                    if (this.context == null) {
                        return;
                    }
                    SdkConfig config = ConfigUtil.obtainConfig();
                    ConfigUtil.configure(this.context, config, "e", 1000,
                            307200, "2");
                    // Built once per config: bufLayer (mode 0, collects writes) wraps hdrLayer
                    // (header from this context), which wraps encLayer (Encryptor(4)), which wraps
                    // two nested HexFilters. Each layer's buffer is set right after construction
                    // to the type its mode casts to.
                    if (config.filter == null) {
                        HexFilter rawLayer = new HexFilter(new HexFilter());
                        MultiModeFilter encLayer = new MultiModeFilter(rawLayer, 1);
                        encLayer.buffer = new Encryptor(4);
                        MultiModeFilter hdrLayer = new MultiModeFilter(encLayer, 2);
                        hdrLayer.buffer = this.context;
                        MultiModeFilter bufLayer = new MultiModeFilter(hdrLayer, 0);
                        bufLayer.buffer = new ByteArrayOutputStream();
                        config.filter = bufLayer;
                    }
                    // Reset to 3600000 ms, one hour, on every run, even if the config already had
                    // an interval.
                    config.interval = 3600000;
                    if (TextUtils.isEmpty(config.cacheKey)) {
                        config.cacheKey = "cKey";
                    }
                    if (config.uploader == null) {
                        Context requestContext = this.context;
                        int interval = config.interval;
                        String cKey = config.cacheKey;
                        // limitKb is converted to bytes here; for example, 50 becomes 51200.
                        HttpRequest request = new HttpRequest(new HttpConfig(requestContext, ReportUtil.enabled,
                                20480, 20480, "staticUpdate", ReportUtil.limitKb * 1024));
                        request.type = config.type;
                        // The uploader is created only when none exists, so it keeps the interval
                        // and cache key from this first run.
                        config.uploader = new HttpUploader(requestContext, interval, cKey, request);
                    }
                    FileUtil.update(config);
                    return;
                } catch (Throwable e) {
                    Logger.log("stm", "usd", e);
                    return;
                }
            default:
                return;
        }
    }
}
