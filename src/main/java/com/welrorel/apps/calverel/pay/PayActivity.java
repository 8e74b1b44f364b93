/*
 * Runs the membership purchase screen. onCreate wires the views, registers the WeChat API and asks
 * the server for the price list through a DeviceDao around MembershipCallback with code 0. The
 * price fields start empty, and updatePayInfo shows whatever they hold next to the checked payment
 * method. requestWxPay sends a pay order, passing the answer to VendorDetector on a new thread and
 * failures to MembershipCallback with code 1. checkMembership then settles the outcome from the
 * server's user info.
 */
package com.welrorel.apps.calverel.pay;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.media3.extractor.a_2;

import com.bumptech.glide.d_2;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welrorel.apps.calverel.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.userinfo.DeviceDao;
import app.userinfo.PayOrderRequest;
import app.userinfo.UserInfoParsingRequest;
import app.userinfo.UserInfoResponseHandler;
import calverel.VendorDetector;
import pay.MembershipCallback;
import pay.PayCheckListener;
import pay.PayClickListener;
import util.AppUtils;

/**
 * Membership purchase: the price list from the server, the payment method, and the WeChat pay
 * order (app pay or QR pay). Whether the user became a member is only ever asked of the server.
 */
public class PayActivity extends AppCompatActivity {
    public static int defaultInt;

    public final String membershipTag = "PayActivity";
    public SharedPreferences prefs;
    public IWXAPI wxApi;
    /**
     * Empty until filled; updatePayInfo prints them as they are.
     */
    public String memberPrice = "", memberPriceText = "", memberName = "";
    public RadioGroup paymentGroup;
    public View collapsedLayout, expandedLayout;
    public LinearLayout containerLayout, placeholderLayout, wxQRPayLinear;
    public ImageView ivWeChatQRPay;
    public TextView tvSelectedPayInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_pay);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new a_2(10));
        prefs = getSharedPreferences("AppPrefs", MODE_PRIVATE);
        // Created and registered in onCreate, before the purchase button is wired.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        collapsedLayout = findViewById(R.id.ll_Benefits);
        expandedLayout = findViewById(R.id.MembershipBenefits);
        containerLayout = findViewById(R.id.ll_container);
        paymentGroup = findViewById(R.id.rg_payment_method);
        tvSelectedPayInfo = findViewById(R.id.tvSelectedPayInfo);
        wxQRPayLinear = findViewById(R.id.wxQRPayLinear);
        ivWeChatQRPay = findViewById(R.id.ivWeChatQRPay);
        // No Alipay code exists, so the option is not offered.
        findViewById(R.id.rb_alipay).setVisibility(View.GONE);
        // The QR panel starts hidden, and the cancel button hides it again.
        wxQRPayLinear.setVisibility(View.GONE);

        collapsedLayout.setOnClickListener(new PayClickListener(this, 0));
        findViewById(R.id.ivBack).setOnClickListener(new PayClickListener(this, 1));
        findViewById(R.id.btn_purchase).setOnClickListener(new PayClickListener(this, 2));
        paymentGroup.setOnCheckedChangeListener(new PayCheckListener(this));
        findViewById(R.id.tvCancelQRPay).setOnClickListener(v -> wxQRPayLinear.setVisibility(View.GONE));
        findViewById(R.id.tvPayComplete).setOnClickListener(v -> checkMembership());
        findViewById(R.id.ll_pay).setOnClickListener(v -> startActivity(new Intent(this, PayHistoryActivity.class)));

        DeviceDao dao = new DeviceDao(new MembershipCallback(this, 0));
        // The same DeviceDao backs both the success handler and the error handler.
        d_2.p(this).add(new UserInfoParsingRequest(1, getString(R.string.server_url) + getString(R.string.get_memberships_price),
                new UserInfoResponseHandler(dao), new UserInfoResponseHandler(dao), 0));
    }

    public void updatePayInfo() {
        int checked = paymentGroup.getCheckedRadioButtonId();
        // Only the two WeChat buttons have a label. With nothing checked the id is -1 and the
        // label is empty.
        String method = checked == R.id.rb_wx_pay ? "\u5fae\u4fe1\u652f\u4ed8"
                : checked == R.id.rb_wx_qr_code ? "\u5fae\u4fe1\u626b\u7801\u652f\u4ed8" : "";
        tvSelectedPayInfo.setText(memberPriceText + "  \u00a5" + memberPrice + "  " + method);
    }

    public void requestWxPay(String payMethod) {
        // Created before the request, so the response thread has the pay method and this activity.
        VendorDetector prepay = new VendorDetector(0, payMethod, this);
        // The prepay answer may fetch the QR image, so it is handled off the main thread.
        d_2.p(this).add(new PayOrderRequest(this, getString(R.string.server_url) + getString(R.string.handleWXPayOrder),
                response -> new Thread(() -> prepay.onPrepayResponse(response)).start(),
                new MembershipCallback(this, 1), payMethod));
    }

    /** "Paid": asks the server; only its answer says whether the membership is active. */
    public void checkMembership() {
        // Missing stored values are sent as empty strings.
        DeviceDao.fetchUserInfo(this, prefs.getString(getString(R.string.webchat_unionid), ""),
                prefs.getString(getString(R.string.mobile_number), ""), active -> {
                    if (active) {
                        AppUtils.showToast(this, "\u4f1a\u5458\u5df2\u5f00\u901a");
                        // The screen closes only when the server reports the membership active.
                        finish();
                    } else {
                        AppUtils.showToast(this, "\u672a\u67e5\u8be2\u5230\u652f\u4ed8\u7ed3\u679c");
                    }
                });
    }

    public static String formatPrice(Object price) {
        // Goes through a String, so a Double 0.1 stays exactly 0.1. Scale 2 with half-up turns 9.9
        // into "9.90" and 19.995 into "20.00". A value that is not a number, null included, throws
        // NumberFormatException.
        return new BigDecimal(String.valueOf(price)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static int dpToPx(Context context, int dp) {
        // Density times dp, rounded: at density 2.75, 16 dp gives 44 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
