/*
 * Volley POST request (method 1) with two forms picked by its constructor. Kind 0 posts unionid
 * and mobile_number and is used by DeviceDao.getUserInfo. Kind 1 keeps a PayActivity and, when the
 * body is built, reads the payment fields and the stored union id from it. The extra field holds
 * the mobile number in kind 0 and the activity in kind 1. getParams casts it back by kind.
 */
package app.userinfo;

import com.android.volley.Response;

import com.welrorel.apps.calverel.R;
import com.welrorel.apps.calverel.pay.PayActivity;

import pay.MembershipCallback;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;

public final class PayOrderRequest extends StringRequest {
    public final int kind;
    /**
     * Holds a String in kind 0 and a PayActivity in kind 1. The casts in getParams depend on kind
     * and extra having been set by the same constructor.
     */
    public final Object extra;
    public final String value;

    public PayOrderRequest(String url, DaoCallbackHandler successListener, DaoCallbackHandler errorListener, String unionId, String mobileNumber) {
        super(1, url, successListener, errorListener);
        this.kind = 0;
        this.value = unionId;
        this.extra = mobileNumber;
    }

    public PayOrderRequest(PayActivity mCallback, String url, Response.Listener successListener, MembershipCallback errorListener, String payMethod) {
        super(1, url, successListener, errorListener);
        this.kind = 1;
        this.extra = mCallback;
        this.value = payMethod;
    }

    @Override
    public final Map<String,String> getParams(){

        switch (this.kind){
            case 1:
                PayActivity mCallback = (PayActivity) this.extra;

                // Read when Volley asks for the body, not at construction, so the value reflects
                // the preferences at that moment. A missing key yields an empty union id.
                String unionId = mCallback.prefs.getString(mCallback.getString(R.string.webchat_unionid), "");

                Map<String,String> params1 = new HashMap<>();
                params1.put("pay_method", this.value);
                // In this form currency is always RMB and mobile_number is always blank.
                params1.put("currency", "RMB");
                // memberPriceText holds the membership name and memberName its description (see
                // MembershipCallback).
                params1.put("membership_name", mCallback.memberPriceText);
                params1.put("membership_desc", mCallback.memberName);
                params1.put("pay_amount", mCallback.memberPrice);
                params1.put("unionid", unionId);
                params1.put("mobile_number", "");
                return  params1;

            // An unknown kind falls through to case 0 and casts extra to String.
            default:
            case 0:

                Map<String,String> params0 = new HashMap<>();
                params0.put("unionid", this.value);
                params0.put("mobile_number", (String) this.extra);
                return  params0;

        }

    }
}
