/*
 * Builds one shared ConfigData when the class loads, attaches a new DecisionState to it, and
 * publishes it through the static config field.
 */
package app.location;

import android.text.TextUtils;

public abstract class ConfigHolder {
    public static final ConfigData config;

    static {
        ConfigData data = new ConfigData(0);
        data.decision = new DecisionState();
        ReportUtil.md5(TextUtils.isDigitsOnly("HttpsDecisionUtil") ? "SPUtil" : "HttpsDecisionUtil");
        config = data;
    }
}
