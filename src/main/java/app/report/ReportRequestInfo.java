/*
 * Carries one request's identifiers, phase timings, server time, size and error codes, and can
 * hand out a field-by-field copy.
 */
package app.report;

import com.amap.api.col.s.dz;

/**
 * Timing and outcome of one request of the search module, for its statistics.
 */
public final class ReportRequestInfo implements Cloneable {
    public String csid;
    public String serverIp;
    public String path;
    public String hostname;
    public dz.b degradeType;
    public long totalTime;
    public long dnsTime;
    public long connectTime;
    public long writeTime;
    public long readTime;
    public String serverTime;
    public String dataSize;
    public int errorCode;
    public int errorCodeSub;

    /**
     * The copy is shallow: primitives are duplicated while the String and degradeType references
     * are shared. Because the class implements Cloneable, Object.clone does not throw here, so the
     * null branch is not reached.
     */
    public ReportRequestInfo copy() {
        try {
            return (ReportRequestInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
