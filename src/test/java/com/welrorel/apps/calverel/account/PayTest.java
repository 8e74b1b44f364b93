/*
 * Payment tests against the local AppServer: buying through the QR flow creates an order that
 * stays NOTPAY, and both the pay-complete button and the pay-result screen re-query the server and
 * still find no payment. The pay history lists the unpaid order. The membership gates in
 * MainActivity's drawer send a non-member to PayActivity and refuse 4K until the server grants a
 * membership. membership() asks the server directly through DeviceDao so that the server's view is
 * checked apart from the UI.
 */
package com.welrorel.apps.calverel.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelpay.PayResp;
import com.welrorel.apps.calverel.MainActivity;
import com.welrorel.apps.calverel.R;
import com.welrorel.apps.calverel.pay.PayActivity;
import com.welrorel.apps.calverel.pay.PayHistoryActivity;
import com.welrorel.apps.calverel.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import app.userinfo.DeviceDao;

@RunWith(RobolectricTestRunner.class)
public class PayTest extends AccountTestBase {
    @Test
    public void buyingEndsUnpaidAndTheMembershipCheckStillRefuses() throws Exception {
        loggedIn("u-pay");
        PayActivity activity = Robolectric.buildActivity(PayActivity.class).setup().get();
        // The product list comes from the server; clicks are made only after all three product
        // views exist.
        await(() -> activity.containerLayout.getChildCount() == 3);
        // Selects the first product, whose price the server records as 9.90 on the order.
        activity.containerLayout.getChildAt(0).performClick();
        // Choosing the QR-code method is what makes the order's pay_method "wxqrpay".
        activity.findViewById(R.id.rb_wx_qr_code).performClick();
        activity.findViewById(R.id.btn_purchase).performClick();
        // The QR pane becomes visible only after the server has answered the order request, so the
        // order is already stored when the checks below run.
        await(() -> activity.wxQRPayLinear.getVisibility() == View.VISIBLE);
        List<Map<String, String>> orders = server.orders();
        assertEquals(1, orders.size());
        // The server keeps the order NOTPAY because nothing in the test marks it paid.
        assertEquals("NOTPAY", orders.get(0).get("pay_status"));
        assertEquals("9.90", orders.get(0).get("pay_amount"));
        assertEquals("wxqrpay", orders.get(0).get("pay_method"));

        activity.findViewById(R.id.tvPayComplete).performClick();
        // The pay-complete button queries the server again; with no payment it shows this toast
        // and the activity must stay open.
        await(() -> "\u672a\u67e5\u8be2\u5230\u652f\u4ed8\u7ed3\u679c".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals(Boolean.FALSE, membership("u-pay"));
    }

    @Test
    public void payResultReQueriesTheServerAndHistoryListsTheUnpaidOrder() throws Exception {
        loggedIn("u-result");
        PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
        await(() -> pay.containerLayout.getChildCount() == 3);
        // Calls the order request directly with the "wxpay" method, skipping the method buttons.
        pay.requestWxPay("wxpay");
        await(() -> server.orders().size() == 1);

        WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = 0;
        // An errCode of 0 reports success from the client side, but the screen must still trust
        // the server's query, which finds the order unpaid.
        result.onResp(resp);
        TextView status = result.findViewById(R.id.tv_pay_status);
        await(() -> status.getText().toString().equals("\u672a\u67e5\u8be2\u5230\u652f\u4ed8\u7ed3\u679c"));
        // The membership pref stays false, because only the server's answer may set it.
        assertFalse(prefs().getBoolean(context.getString(R.string.is_membership), false));

        // The ll_pay entry opens the history screen; a fresh PayHistoryActivity is then built to
        // load it.
        pay.findViewById(R.id.ll_pay).performClick();
        assertEquals(PayHistoryActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        PayHistoryActivity history = Robolectric.buildActivity(PayHistoryActivity.class).setup().get();
        // orders is filled from the server's answer, so its length is polled before the single
        // entry is inspected.
        await(() -> history.orders.length() == 1);
        assertEquals("NOTPAY", history.orders.getJSONObject(0).getString("pay_status"));
        assertEquals(1, history.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aMemberSetByTheServerPassesTheGates() throws Exception {
        loggedIn("u-member");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View customTime = main.navHeader.findViewById(R.id.btnCustomTime);
        // getNextStartedActivity removes one started intent per call, so the loop drains
        // everything the activity's own start opened.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops what the start itself opened
        }
        customTime.performClick();
        // peek leaves the intent in place, so the following get still returns it.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        // A non-member pressing custom time is sent to PayActivity.
        assertEquals(PayActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        View btn4K = main.navHeader.findViewById(R.id.btn4K);
        btn4K.performClick();
        // The 4K button shows a dialog whose message starts with "4K" instead of switching
        // resolution; the dialog is dismissed and the resolution must not be 2160*3840.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("4K"));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        assertNotEquals("2160*3840", prefs().getString("resolution", ""));

        // Once the server grants the membership, the same buttons must pass: the number picker
        // shows and the resolution switches.
        server.grantMembership("u-member", 30);
        customTime.performClick();
        View picker = main.navHeader.findViewById(R.id.numberPicker);
        await(() -> picker.getVisibility() == View.VISIBLE);
        btn4K.performClick();
        await(() -> "2160*3840".equals(prefs().getString("resolution", "")));
        assertEquals(Boolean.TRUE, membership("u-member"));
    }

    /**
     * The callback fills a one-element array because the lambda cannot assign a local; null means
     * the server has not answered yet, and await polls for the answer.
     */
    private Boolean membership(String unionId) throws InterruptedException {
        Boolean[] active = new Boolean[1];
        DeviceDao.fetchUserInfo(context, unionId, "", a -> active[0] = a);
        await(() -> active[0] != null);
        return active[0];
    }
}
