/*
 * Receives the new value when an active state changes.
 */
package network;

public interface StatusCallback {
    void onActiveChanged(boolean active);
}
