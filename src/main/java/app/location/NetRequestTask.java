/*
 * Times one HTTP request and reports its outcome to one of two statistics back ends, chosen by the
 * constructor: kind 0 pairs a LocationClient with RequestInfo and NetStats, and kind 1 pairs a
 * ReportClient with ReportRequestInfo and ReportManager. startTime, connectStart, url and serverIp
 * are public and are read by the timing and finishing methods, so they must be set before those
 * run. setConnectTime, setReadTime and setDataSize fill the record. reportError, reportFinished
 * (kind 0) or reportSuccess (kind 1) then compute totalTime, flag hosts by degradeType, queue
 * records when collection is on, close the callback record and log the URL. submitLog sends the
 * record's fields as one JSON log entry.
 */
package app.location;

import android.os.SystemClock;
import android.text.TextUtils;

import com.amap.api.col.s.bv;
import com.amap.api.col.s.dz;
import com.loc.bo;
import com.loc.l;

import app.report.ReportCallback;
import app.report.ReportCallbackRecord;
import app.report.ReportClient;
import app.report.ReportManager;
import app.report.ReportRequestInfo;
import app.report.ReportUtils;

import java.net.URL;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.json.JSONObject;

public final class NetRequestTask {
    // 0: owner is a LocationClient, 1: owner is a ReportClient
    public final int kind;
    public final Object owner;
    /**
     * Its role depends on kind: kind 0 reads it as the RequestInfo queued on error, and kind 1 as
     * the ReportCallbackRecord passed to finishCallback.
     */
    public Cloneable pendingRecord;
    public URL url;
    /**
     * Starts with every timing and error code at 0 and the strings blank. serverTime and dataSize
     * start as "-".
     */
    public final Cloneable record;
    /**
     * Roles are the reverse of pendingRecord: kind 0 reads it as the CallbackRecord to finish, and
     * kind 1 as the ReportRequestInfo queued on error.
     */
    public Cloneable callbackRecord;
    /**
     * An elapsedRealtime base for totalTime. If it stays 0, totalTime becomes the whole time since
     * boot.
     */
    public long startTime;
    /**
     * Flagged in addition to hostname when degradeType.a is 2 or 5.
     */
    public String serverIp;
    /**
     * The base for both connectTime and readTime.
     */
    public long connectStart;

    public NetRequestTask(LocationClient client) {
        this.kind = 0;
        this.owner = client;
        this.startTime = 0L;
        this.connectStart = 0L;
        RequestInfo info = new RequestInfo();
        info.csid = "";
        info.degradeType = bo.b.FIRST_NONDEGRADE;
        info.serverIp = "";
        info.path = "";
        info.hostname = "";
        info.totalTime = 0L;
        info.dnsTime = 0L;
        info.connectTime = 0L;
        info.writeTime = 0L;
        info.readTime = 0L;
        info.serverTime = "-";
        info.dataSize = "-";
        info.errorCode = 0;
        info.errorCodeSub = 0;
        this.record = info;
    }

    public NetRequestTask(ReportClient client) {
        this.kind = 1;
        this.owner = client;
        this.startTime = 0L;
        this.connectStart = 0L;
        ReportRequestInfo info = new ReportRequestInfo();
        info.csid = "";
        info.degradeType = dz.b.FIRST_NONDEGRADE;
        info.serverIp = "";
        info.path = "";
        info.hostname = "";
        info.totalTime = 0L;
        info.dnsTime = 0L;
        info.connectTime = 0L;
        info.writeTime = 0L;
        info.readTime = 0L;
        info.serverTime = "-";
        info.dataSize = "-";
        info.errorCode = 0;
        info.errorCodeSub = 0;
        this.record = info;
    }

    /**
     * Finishes a failed request. It stores totalTime and the code first, so these are set even
     * when the host is not reported. Later steps run only if shouldReport accepts the hostname.
     * The URL is logged either way. Any exception, including one from a null url, silently skips
     * the remaining steps.
     */
    public final void reportError(int errorCode) {
        switch (this.kind) {
            case 0: {
                LocationClient client = (LocationClient) this.owner;
                RequestInfo record = (RequestInfo) this.record;
                try {
                    record.totalTime = SystemClock.elapsedRealtime() - this.startTime;
                    record.errorCode = errorCode;
                    // When degradeType.a is 1, the host is flagged false before the shouldReport
                    // check, so this happens even for hosts that are not reported.
                    if (record.degradeType.a == 1) {
                        NetStats.recordHost(false, record.hostname);
                    }
                    boolean allowed = client.shouldReport(record.hostname);
                    if (allowed) {
                        // The cache is flushed only with upload enabled, a non-empty apiKey and
                        // degradeType.a() true. The kind-1 branch has no such step.
                        if (client.uploadEnabled && !TextUtils.isEmpty(client.apiKey) && record.degradeType.a()) {
                            NetStats.flushCache();
                        }
                        // Inside this branch b() is true, so the host is recorded with true, the
                        // opposite of the flag set above.
                        if (record.degradeType.b()) {
                            NetStats.recordHost(record.degradeType.b(), record.hostname);
                        }
                        RequestInfo info = (RequestInfo) this.pendingRecord;
                        if (info == null) {
                            // A null pending record skips queuing. A non-null one is queued only
                            // while NetStats.collecting is set.
                            if (NetStats.status != 0) {
                                // no-op
                            }
                        } else if (NetStats.collecting) {
                            LinkedList<RequestInfo> list = NetStats.pendingQueue;
                            // The queue is static and shared, so offers are synchronized on the
                            // list object.
                            synchronized (list) {
                                list.offer(info);
                            }
                        }
                        NetStats.finishCallback(false, (CallbackRecord) this.callbackRecord);
                        NetStats.saveRecord(record);
                    }
                    // The third argument is true on the error paths and false on the success
                    // paths. The last one says whether the record was reported.
                    NetStats.logResult(this.url.toString(), record.degradeType.b(), true, allowed);
                } catch (Throwable ignored) {
                }
                break;
            }
            // Kind 1 follows the same sequence without the cache flush, using ReportManager in
            // place of NetStats, with the two record fields in swapped roles.
            default: {
                ReportClient client = (ReportClient) this.owner;
                ReportRequestInfo record = (ReportRequestInfo) this.record;
                try {
                    record.totalTime = SystemClock.elapsedRealtime() - this.startTime;
                    record.errorCode = errorCode;
                    if (record.degradeType.a == 1) {
                        ReportManager.recordHost(false, record.hostname);
                    }
                    boolean allowed = client.shouldReport(record.hostname);
                    if (allowed) {
                        if (record.degradeType.b()) {
                            ReportManager.recordHost(record.degradeType.b(), record.hostname);
                        }
                        ReportRequestInfo info = (ReportRequestInfo) this.callbackRecord;
                        if (info == null) {
                            if (ReportManager.context != null) {
                                // no-op
                            }
                        } else if (ReportManager.collecting) {
                            LinkedList<ReportRequestInfo> list = ReportManager.pendingQueue;
                            synchronized (list) {
                                list.offer(info);
                            }
                        }
                        ReportManager.finishCallback(false, (ReportCallbackRecord) this.pendingRecord);
                        ReportManager.saveRecord(record);
                    }
                    ReportManager.logResult(this.url.toString(), record.degradeType.b(), true, allowed);
                } catch (Throwable ignored) {
                }
                break;
            }
        }
    }

    /**
     * Stores the size in KiB with two decimals, computed in float. Example: 1536 bytes gives 1.5,
     * stored as "1.50"; 100 bytes gives about 0.0977, stored as "0.10".
     */
    public final void setDataSize(long size) {
        switch (this.kind) {
            case 0: {
                String value = new DecimalFormat("0.00").format(size / 1024.0F);
                ((RequestInfo) this.record).dataSize = value;
                break;
            }
            default: {
                String value = new DecimalFormat("0.00").format(size / 1024.0F);
                ((ReportRequestInfo) this.record).dataSize = value;
                break;
            }
        }
    }

    /**
     * Kind 1 only. The cast to ReportRequestInfo sits outside the try, so on a kind-0 task it
     * throws ClassCastException to the caller. The host is flagged false when a() is true and the
     * request took over 10 s. For example, totalTime 12000 with a() true flags it. The record
     * itself is queued here, unlike the error path, which queues the separate pending record.
     */
    public void reportSuccess(ListenerWrapper wrapper) {
        ReportRequestInfo record = (ReportRequestInfo) this.record;
        try {
            record.totalTime = SystemClock.elapsedRealtime() - this.startTime;
            if (record.degradeType.a() && record.totalTime > 10000L) {
                ReportManager.recordHost(false, record.hostname);
            }
            int degrade = record.degradeType.a;
            if (degrade == 2 || degrade == 5) {
                ReportManager.recordHost(false, this.serverIp);
            }
            boolean allowed = ((ReportClient) this.owner).shouldReport(record.hostname);
            if (allowed) {
                if (ReportManager.collecting) {
                    LinkedList<ReportRequestInfo> list = ReportManager.pendingQueue;
                    synchronized (list) {
                        list.offer(record);
                    }
                }
                ReportManager.finishCallback(true, (ReportCallbackRecord) this.pendingRecord);
                // A slow request saves a copy marked errorCode 1 while the queued record keeps its
                // own code. Example: if maxTime were 5000, a totalTime of 6200 saves the copy.
                if (record.totalTime > ReportManager.maxTime) {
                    ReportRequestInfo copy = record.copy();
                    if (copy != null) {
                        copy.errorCode = 1;
                        ReportManager.saveRecord(copy);
                    }
                }
            }
            ReportManager.logResult(this.url.toString(), record.degradeType.b(), false, allowed);
        } catch (Throwable ignored) {
        }
    }

    /**
     * The kind-0 counterpart of reportSuccess, with the same cast-outside-try rule. It also writes
     * degradeType.b() into store.degraded before the shouldReport check, so the store is updated
     * even for hosts that are not reported.
     */
    public void reportFinished(ConfigStore store) {
        RequestInfo record = (RequestInfo) this.record;
        try {
            record.totalTime = SystemClock.elapsedRealtime() - this.startTime;
            store.degraded = record.degradeType.b();
            if (record.degradeType.a() && record.totalTime > 10000L) {
                NetStats.recordHost(false, record.hostname);
            }
            int degrade = record.degradeType.a;
            if (degrade == 2 || degrade == 5) {
                NetStats.recordHost(false, this.serverIp);
            }
            boolean allowed = ((LocationClient) this.owner).shouldReport(record.hostname);
            if (allowed) {
                if (NetStats.collecting) {
                    LinkedList<RequestInfo> list = NetStats.pendingQueue;
                    synchronized (list) {
                        list.offer(record);
                    }
                }
                NetStats.finishCallback(true, (CallbackRecord) this.callbackRecord);
                // The same slow-request rule: the saved copy carries errorCode 1 and the queued
                // original does not.
                if (record.totalTime > NetStats.maxTime) {
                    RequestInfo copy = record.copy();
                    if (copy != null) {
                        copy.errorCode = 1;
                        NetStats.saveRecord(copy);
                    }
                }
            }
            NetStats.logResult(this.url.toString(), record.degradeType.b(), false, allowed);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Measured from connectStart. Example: connectStart 1000 and now 1200 gives 200 ms.
     */
    public final void setConnectTime() {
        switch (this.kind) {
            case 0: {
                ((RequestInfo) this.record).connectTime = SystemClock.elapsedRealtime() - this.connectStart;
                break;
            }
            default: {
                ((ReportRequestInfo) this.record).connectTime = SystemClock.elapsedRealtime() - this.connectStart;
                break;
            }
        }
    }

    /**
     * Also measured from connectStart, not from the end of the connect. With the connect ending at
     * 1200 and the read at 1500, readTime is 500, which includes the 200 ms connect.
     */
    public final void setReadTime() {
        switch (this.kind) {
            case 0: {
                ((RequestInfo) this.record).readTime = SystemClock.elapsedRealtime() - this.connectStart;
                break;
            }
            default: {
                ((ReportRequestInfo) this.record).readTime = SystemClock.elapsedRealtime() - this.connectStart;
                break;
            }
        }
    }

    /**
     * Sends a copy of the record as one JSON log entry, without shouldReport or any queue. The
     * copy gets errorCode 1 when totalTime exceeds maxTime, which leaves the stored record
     * unchanged. Nothing is sent when the copy is null or the back end's context is unset.
     */
    public final void submitLog() {
        switch (this.kind) {
            case 0: {
                RequestInfo record = (RequestInfo) this.record;
                RequestInfo clone = record.copy();
                if (record.totalTime > NetStats.maxTime) {
                    clone.errorCode = 1;
                }
                if (clone != null && NetStats.context != null) {
                    Map<String, String> params = new HashMap<>();
                    params.put("serverip", clone.serverIp);
                    params.put("hostname", clone.hostname);
                    params.put("path", clone.path);
                    params.put("csid", clone.csid);
                    params.put("degrade", String.valueOf(clone.degradeType.a));
                    params.put("errorcode", String.valueOf(clone.errorCode));
                    params.put("errorsubcode", String.valueOf(clone.errorCodeSub));
                    params.put("connecttime", String.valueOf(clone.connectTime));
                    params.put("writetime", String.valueOf(clone.writeTime));
                    params.put("readtime", String.valueOf(clone.readTime));
                    params.put("datasize", String.valueOf(clone.dataSize));
                    params.put("totaltime", String.valueOf(clone.totalTime));
                    // Every value goes in as a String, so the numbers appear quoted in the JSON.
                    String extra = new JSONObject(params).toString();
                    if (!TextUtils.isEmpty(extra)) {
                        try {
                            // Only an l thrown while building or submitting the request is
                            // ignored. Other exceptions propagate to the caller.
                            LocRequest request = new LocRequest(NetStats.context, "core", "2.0", "O008");
                            request.setExtra(extra);
                            ReportUtil.submit(request, NetStats.context);
                        } catch (l ignored) {
                        }
                    }
                }
                break;
            }
            // Kind 1 builds the same twelve fields and sends them through ReportCallback and
            // ReportUtils, ignoring only bv.
            default: {
                ReportRequestInfo record = (ReportRequestInfo) this.record;
                ReportRequestInfo clone = record.copy();
                if (record.totalTime > ReportManager.maxTime) {
                    clone.errorCode = 1;
                }
                if (clone != null && ReportManager.context != null) {
                    Map<String, String> params = new HashMap<>();
                    params.put("serverip", clone.serverIp);
                    params.put("hostname", clone.hostname);
                    params.put("path", clone.path);
                    params.put("csid", clone.csid);
                    params.put("degrade", String.valueOf(clone.degradeType.a));
                    params.put("errorcode", String.valueOf(clone.errorCode));
                    params.put("errorsubcode", String.valueOf(clone.errorCodeSub));
                    params.put("connecttime", String.valueOf(clone.connectTime));
                    params.put("writetime", String.valueOf(clone.writeTime));
                    params.put("readtime", String.valueOf(clone.readTime));
                    params.put("datasize", String.valueOf(clone.dataSize));
                    params.put("totaltime", String.valueOf(clone.totalTime));
                    String extra = new JSONObject(params).toString();
                    if (!TextUtils.isEmpty(extra)) {
                        try {
                            ReportCallback callback = new ReportCallback(ReportManager.context, "O008");
                            callback.setContent(extra);
                            ReportUtils.submitReport(callback, ReportManager.context);
                        } catch (bv ignored) {
                        }
                    }
                }
                break;
            }
        }
    }
}
