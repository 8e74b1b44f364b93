/*
 * Shows the outcome of a WeChat payment on a status line. onResp is reached through handleIntent
 * from onCreate or onNewIntent, and it closes the activity for anything that is not a pay
 * response. On success it shows an interim text and calls DeviceDao.fetchUserInfo with the union
 * id and mobile number saved in AppPrefs; the active flag it reports picks the final text. A
 * cancel, or any other error, sets the text directly, and the other-error case appends WeChat's
 * errStr.
 */
package com.welrorel.apps.calverel.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welrorel.apps.calverel.R;

import app.userinfo.DeviceDao;

/**
 * Where the WeChat app returns after a PayReq. The pay result only says what WeChat reports; the
 * membership is asked of the server again and never granted here.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI wxApi;
    /**
     * Found in onCreate before handleIntent runs, because onResp writes to it.
     */
    public TextView tvStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_entry);
        tvStatus = findViewById(R.id.tv_pay_status);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Non-pay responses close the screen at once, before the status view is touched.
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            finish();
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            tvStatus.setText("\u652f\u4ed8\u5b8c\u6210\uff0c\u6b63\u5728\u786e\u8ba4\u2026");
            SharedPreferences prefs = getSharedPreferences("AppPrefs", MODE_PRIVATE);
            // Missing preference entries are passed as empty strings instead of null.
            DeviceDao.fetchUserInfo(this, prefs.getString(getString(R.string.webchat_unionid), ""),
                    prefs.getString(getString(R.string.mobile_number), ""),
                    active -> tvStatus.setText(active ? "\u4f1a\u5458\u5df2\u5f00\u901a" : "\u672a\u67e5\u8be2\u5230\u652f\u4ed8\u7ed3\u679c"));
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            tvStatus.setText("\u652f\u4ed8\u5df2\u53d6\u6d88");
        } else {
            tvStatus.setText("\u652f\u4ed8\u5931\u8d25\uff1a" + resp.errStr);
        }
    }
}
