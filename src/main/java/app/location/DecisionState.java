/*
 * Mutable decision settings that start with zero retries and enabled set to true.
 */
package app.location;

public final class DecisionState {
    public int retryCount;
    public boolean enabled;

    public DecisionState() {
        this.retryCount = 0;
        this.enabled = true;
    }
}
