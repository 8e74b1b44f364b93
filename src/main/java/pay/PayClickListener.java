/*
 * Handles pay-screen clicks chosen by mode: 0 shows the expanded section, 1 goes back to
 * MainActivity and closes this page, and any other mode starts a payment. Payment needs a chosen
 * plan and a payment method first. It then requests "wxpay", or "wxqrpay" when the QR option is
 * checked or the app is not found.
 */
package pay;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import util.AppUtils;

import com.welrorel.apps.calverel.MainActivity;
import com.welrorel.apps.calverel.R;
import com.welrorel.apps.calverel.pay.PayActivity;

public final class PayClickListener implements View.OnClickListener {

    public final int mode;
    public final PayActivity activity;

    public PayClickListener(PayActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PayActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.collapsedLayout.setVisibility(View.GONE);
                activity.expandedLayout.setVisibility(View.VISIBLE);
                return;
            case 1:
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                return;
            default:
                PayActivity payActivity = activity;
                int checkedRadioButtonId = payActivity.paymentGroup.getCheckedRadioButtonId();
                // An empty memberPrice means no plan is selected; the field must not be null here.
                if (payActivity.memberPrice.isEmpty()) {
                    Toast.makeText(payActivity, "请选择会员套餐", Toast.LENGTH_SHORT).show();
                    return;
                } else if (checkedRadioButtonId == -1) {
                    Toast.makeText(payActivity, "请选择支付方式", Toast.LENGTH_SHORT).show();
                    return;
                } else if (checkedRadioButtonId == R.id.rb_wx_pay) {
                    // When isWXAppInstalled says no, a direct package lookup checks again, and
                    // only if that also fails does the QR payment take over.
                    if (!payActivity.wxApi.isWXAppInstalled()) {
                        try {
                            // 再次确认微信是否已安装
                            payActivity.getPackageManager().getPackageInfo("com.tencent.mm", 1);
                        } catch (PackageManager.NameNotFoundException e) {
                            AppUtils.showMessage(payActivity, "没用安装微信app，使用微信扫码支付！");
                            payActivity.requestWxPay("wxqrpay");
                            return;
                        }
                    }
                    // Reached when either check finds the app installed.
                    payActivity.requestWxPay("wxpay");
                    return;
                } else if (checkedRadioButtonId == R.id.rb_wx_qr_code) {
                    payActivity.requestWxPay("wxqrpay");
                    return;
                }
                // Any other checked button does nothing.
                return;
        }
    }
}
