package app.report;

/** Names the SDK a privacy verdict is reported for. */
public interface ReportInfo {
    /**
     * Name of the SDK the verdict is reported for.
     */
    String sdkName();
}
