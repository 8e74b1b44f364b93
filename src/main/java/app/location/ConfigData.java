/*
 * Pairs a fixed kind number with a DecisionState that can be replaced later.
 */
package app.location;

public final class ConfigData {
    public final int kind;
    public DecisionState decision;

    public ConfigData(int kind) {
        this.kind = kind;
    }
}
