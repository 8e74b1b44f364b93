/*
 * Recomputes the pay activity's payment info each time the checked button in the payment
 * RadioGroup changes.
 */
package pay;

import android.widget.RadioGroup;

import com.welrorel.apps.calverel.pay.PayActivity;

public final class PayCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final PayActivity activity;

    public PayCheckListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.updatePayInfo();
    }
}
