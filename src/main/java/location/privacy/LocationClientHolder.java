/*
 * Runs a privacy compliance check before building a location client. It loads the stored privacy
 * show, contain and agree states once and keeps the code of the first state that fails. It also
 * reports a changed state snapshot on a background thread and looks up the API key. A code other
 * than success makes the constructor throw with its message; otherwise the client gets the
 * application context and a LocationService, and a ContextInitializer is created last. The shared
 * ConfigUtil fields are read and written under the ConfigUtil class lock.
 */
package location.privacy;

import calverel.VendorDetector;

import app.location.LocationService;
import app.location.PrivacyRecordTask;
import app.location.ConfigUtil;
import app.location.SdkInfo;
import app.location.ListenerWrapper;
import app.location.ThreadPools;
import app.location.CellLog;
import app.location.ContextTask;

import android.content.Context;
import android.util.Log;

import com.amap.api.services.core.AMapException;
import com.loc.u;

import org.json.JSONObject;

import client.LocationClient;

import startup.ContextInitializer;

public final class LocationClientHolder {
    public static LocationClientHolder instance;

    public final LocationClient client;

    public LocationClientHolder(Context context) throws Exception {
        VendorDetector.updatePrivacyShow(context);
        VendorDetector.updatePrivacyAgree(context);
        Context appContext = context.getApplicationContext();
        LocationClient locationClient = new LocationClient();
        SdkInfo sdkInfo = CellLog.getSdkInfo();
        ListenerWrapper result;
        // The lock groups the one-time load, the state reads, the report marking and the
        // privacyEnabled reset, so concurrent constructions see these steps together.
        synchronized (ConfigUtil.class) {
            // A null application context or a missing SdkInfo skips every check and yields
            // IllegalArgument, which makes the constructor throw below.
            if (appContext != null && sdkInfo != null) {
                // Because initialized is static, loadPrivacyState runs only while it is still
                // false, normally on the first construction in the process.
                if (!ConfigUtil.initialized) {
                    ConfigUtil.loadPrivacyState(appContext);
                    ConfigUtil.initialized = true;
                }
                u.d showState = ConfigUtil.showState;
                u.d didShow = u.d.DidShow;
                // The checks run in the order show, contain, agree, and passed gates each later
                // check, so only the first failing state's code is kept.
                result = null;
                // 1 while every privacy check has passed so far
                int passed;
                if (showState != didShow) {
                    // Unknow maps to ShowUnknowCode and NotShow to ShowNoShowCode; in both cases
                    // passed drops to 0.
                    if (ConfigUtil.showState == u.d.Unknow) {
                        result = new ListenerWrapper(u.c.ShowUnknowCode, sdkInfo);
                    } else if (ConfigUtil.showState == u.d.NotShow) {
                        result = new ListenerWrapper(u.c.ShowNoShowCode, sdkInfo);
                    }
                    passed = 0;
                } else {
                    passed = 1;
                }
                if (passed == 1 && ConfigUtil.containState != u.b.DidContain) {
                    if (ConfigUtil.containState == u.b.Unknow) {
                        result = new ListenerWrapper(u.c.InfoUnknowCode, sdkInfo);
                    } else if (ConfigUtil.containState == u.b.NotContain) {
                        result = new ListenerWrapper(u.c.InfoNotContainCode, sdkInfo);
                    }
                    passed = 0;
                }
                if (passed == 1 && ConfigUtil.agreeState != u.a.DidAgree) {
                    if (ConfigUtil.agreeState == u.a.Unknow) {
                        result = new ListenerWrapper(u.c.AgreeUnknowCode, sdkInfo);
                    } else if (ConfigUtil.agreeState == u.a.NotAgree) {
                        result = new ListenerWrapper(u.c.AgreeNotAgreeCode, sdkInfo);
                    }
                    passed = 0;
                }
                report: {
                    // The snapshot is reported once per showTime. updateTime is updated
                    // before the JSON is built, so a failed build skips that version's report for
                    // good.
                    if (ConfigUtil.updateTime != ConfigUtil.showTime) {
                        // version is taken from showTime and handed to the record task, which then
                        // has the same value now stored in updateTime.
                        long version = ConfigUtil.showTime;
                        ConfigUtil.updateTime = ConfigUtil.showTime;
                        JSONObject json;
                        try {
                            json = new JSONObject();
                            json.put("privacyInfo", ConfigUtil.containState.a);
                            json.put("privacyShow", ConfigUtil.showState.a);
                            json.put("showTime", ConfigUtil.containTime);
                            json.put("show2SDK", ConfigUtil.policyVersion);
                            json.put("show2SDKVer", ConfigUtil.policyTag);
                            json.put("privacyAgree", ConfigUtil.agreeState.a);
                            json.put("agreeTime", ConfigUtil.agreeTime);
                            json.put("agree2SDK", ConfigUtil.extraFirst);
                            json.put("agree2SDKVer", ConfigUtil.extraSecond);
                        } catch (Throwable e) {
                            break report;
                        }
                        // pending reads privacyEnabled before the flag is cleared below, so the
                        // task still gets the earlier value.
                        boolean pending = ConfigUtil.privacyEnabled;
                        ThreadPools.background.execute(new PrivacyRecordTask(pending, appContext, version, json));
                    } else if (ConfigUtil.privacyEnabled) {
                        ThreadPools.background.execute(new ContextTask(appContext, 4));
                    }
                }
                // Cleared on every pass with valid arguments, so one pending flag leads to at most
                // one background task.
                ConfigUtil.privacyEnabled = false;
                String apiKey = ConfigUtil.fetchApiKey(appContext);
                // A null or empty key sets InvaildUserKeyCode and logs code 10001 with that
                // result's message; the passed check below then decides the final result.
                if (apiKey == null || apiKey.length() <= 0) {
                    Object[] args = new Object[2];
                    result = new ListenerWrapper(u.c.InvaildUserKeyCode, sdkInfo);
                    String tag = sdkInfo.getModuleId();
                    args[0] = 10001;
                    args[1] = (String) result.secondary;
                    Log.e(tag, String.format("获取apikey失败：\nerrorCode : %d\n原因：%s", args));
                }
                // When all three states passed, the result becomes SuccessCode; otherwise the
                // failing code and its message are logged under the module id.
                if (passed != 0) {
                    result = new ListenerWrapper(u.c.SuccessCode, sdkInfo);
                } else {
                    Log.e(sdkInfo.getModuleId(), String.format("隐私合规校验失败：\nerrorCode : %d\n原因：%s",
                            Integer.valueOf(((u.c) result.primary).a), (String) result.secondary));
                }
            } else {
                result = new ListenerWrapper(u.c.IllegalArgument, sdkInfo);
            }
        }
        // Any code other than SuccessCode is logged and thrown as a plain Exception carrying the
        // result message, so no client is built.
        if ((u.c) result.primary != u.c.SuccessCode) {
            Log.e("AMapLocationClient", (String) result.secondary);
            throw new Exception((String) result.secondary);
        }
        // Failures while building the service are logged, not thrown, so client is assigned even
        // if its fields were left unset.
        try {
            // appContext is always non-null at this point, because a null one yields
            // IllegalArgument and the constructor throws above.
            if (appContext != null) {
                appContext = appContext.getApplicationContext();
                locationClient.context = appContext;
                locationClient.manager = new LocationService(appContext);
            } else {
                throw new IllegalArgumentException("Context参数不能为null");
            }
        } catch (Throwable e) {
            CellLog.logException("AMClt", "ne1", e);
        }
        this.client = locationClient;

        try {
            new ContextInitializer(context);
        } catch (Exception e) {
            e.printStackTrace();
            // Only an AMapException escapes from the initializer; other exceptions are printed and
            // dropped, and client is already assigned by then.
            if (e instanceof AMapException) {
                throw (AMapException) e;
            }
        }
    }
}
