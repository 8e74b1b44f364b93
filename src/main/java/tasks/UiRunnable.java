package tasks;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.welrorel.apps.calverel.pay.PayActivity;

import calverel.VendorDetector;
import util.AppUtils;

/**
 * Work posted to the UI thread. Kind 10 shows the QR code bitmap on the pay screen of the prepay
 * handler (owner); any other kind shows value as a toast on owner.
 */
public final class UiRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object value;

    /**
     * flag is not stored; same as the other constructor with the arguments reordered.
     */
    public UiRunnable(Object owner, Object value, int kind, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    public UiRunnable(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 10: {
                // Kind 10: owner must be a VendorDetector whose field2 is a PayActivity, and value
                // a Bitmap.
                PayActivity activity = (PayActivity) ((VendorDetector) owner).field2;
                activity.ivWeChatQRPay.setImageBitmap((Bitmap) value);
                activity.wxQRPayLinear.setVisibility(View.VISIBLE);
                break;
            }
            default:
                // Any other kind: owner must be a Context and value a String, else
                // ClassCastException.
                AppUtils.showToast((Context) owner, (String) value);
        }
    }
}
