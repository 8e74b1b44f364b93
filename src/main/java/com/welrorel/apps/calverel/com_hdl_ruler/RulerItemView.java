/*
 * Draws one 600000 ms stretch starting at startMillis. It paints each recorded slot clipped to the
 * stretch as a filled band, then minute ticks, then an HH:mm label. bind replaces all three inputs
 * and redraws; the view keeps the caller's slot list reference rather than copying it.
 */
package com.welrorel.apps.calverel.com_hdl_ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.welrorel.apps.calverel.R;
import com.welrorel.apps.calverel.com_hdl_ruler.bean.ScaleMode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timeline.RulerEvent;

/**
 * One ten-minute item of the ruler: recorded spans, minute ticks and a time label.
 */
public class RulerItemView extends View {
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint slotPaint = new Paint();
    private long startMillis;
    private ScaleMode scaleMode = ScaleMode.KEY_MINUTE;
    private List<RulerEvent> slots = new ArrayList<>();

    public RulerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tickPaint.setColor(Color.GRAY);
        tickPaint.setTextSize(24f);
        slotPaint.setColor(ContextCompat.getColor(context, R.color.vedioBg));
    }

    public void bind(long startMillis, ScaleMode scaleMode, List<RulerEvent> slots) {
        this.startMillis = startMillis;
        this.scaleMode = scaleMode;
        this.slots = slots;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        long endMillis = startMillis + 600000L;
        // Example: a slot from 07:55 to 08:03 on the item starting 08:00 fills 0 to 3/10 of the
        // width. Slots that do not overlap leave from >= to and are skipped.
        for (RulerEvent slot : slots) {
            long from = Math.max(slot.startMillis, startMillis);
            long to = Math.min(slot.endMillis, endMillis);
            if (from < to) {
                canvas.drawRect((from - startMillis) * width / 600000f, 0, (to - startMillis) * width / 600000f, height, slotPaint);
            }
        }
        // With KEY_HOUSE only the tick at the item's start is drawn, and only items starting on a
        // full hour get a label.
        boolean hourMode = scaleMode == ScaleMode.KEY_HOUSE;
        for (int minute = 0; minute < 10; minute++) {
            float x = minute * width / 10f;
            // The item's first minute gets a tick a third of the height tall; the other nine get a
            // sixth.
            float tick = minute == 0 ? height / 3f : height / 6f;
            if (!hourMode || minute == 0) {
                canvas.drawLine(x, 0, x, tick, tickPaint);
            }
        }
        // True when startMillis is a whole multiple of 3600000 ms since the epoch, so full hours
        // are counted in UTC while the label uses the default time zone.
        boolean fullHour = (startMillis / 600000L) % 6 == 0;
        if (!hourMode || fullHour) {
            // A new formatter is built on every draw, in the default locale and zone.
            String label = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(startMillis));
            canvas.drawText(label, 2f, height / 2f + 12f, tickPaint);
        }
    }
}
