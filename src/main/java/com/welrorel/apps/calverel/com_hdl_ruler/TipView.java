/*
 * Inflates tip_layout into itself and owns a main-thread handler that hides one of four tip views
 * for each known message code. Other codes are consumed with no effect.
 */
package com.welrorel.apps.calverel.com_hdl_ruler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.welrorel.apps.calverel.R;

/**
 * The day-edge tips over the ruler; TipMessageTask hides them through the handler.
 */
public class TipView extends RelativeLayout {
    private static final int[] TIP_IDS = {R.id.iv_tip_left, R.id.iv_tip_right, R.id.iv_tip_left_landscape, R.id.iv_tip_right_landscape};
    /**
     * Parallel to TIP_IDS by index: 447 hides iv_tip_left, 449 iv_tip_right, 448 the left
     * landscape tip and 446 the right landscape tip.
     */
    private static final int[] HIDE_MESSAGES = {447, 449, 448, 446};

    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        for (int i = 0; i < HIDE_MESSAGES.length; i++) {
            if (HIDE_MESSAGES[i] == message.what) {
                findViewById(TIP_IDS[i]).setVisibility(View.GONE);
            }
        }
        // Returning true marks every message as handled, so the handler's own handleMessage is
        // never reached.
        return true;
    });

    public TipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.tip_layout, this, true);
    }
}
