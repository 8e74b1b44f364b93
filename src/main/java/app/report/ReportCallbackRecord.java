package app.report;

/**
 * Outcome of one search-module request as its statistics saw it.
 */
public final class ReportCallbackRecord implements Cloneable {
    /**
     * Set together with success by ReportManager.finishCallback.
     */
    public boolean finished;
    public boolean success;
}
