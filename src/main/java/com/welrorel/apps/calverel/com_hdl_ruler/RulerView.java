/*
 * Maps time to scroll position: pixels per millisecond are (320 + scaleValue) / 600000.
 * halfWidthMillis turns half the view width into time, so refresh can place currentTimeMillis
 * under the centre line that dispatchDraw paints. Scrolling, touch and the one-second timer are
 * delegated to RulerScrollListener, RulerTouchListener and ViewPostTask, each given this view.
 * setDayMillis and setTimeSlots push their data into the adapter.
 */
package com.welrorel.apps.calverel.com_hdl_ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrorel.apps.calverel.com_hdl_ruler.bean.ScaleMode;

import java.util.List;
import java.util.Timer;

import app.ui.RulerTouchListener;
import ruler.RulerLayoutManager;
import ruler.RulerScrollListener;
import ruler.RulerTimeListener;
import ruler.ViewPostTask;
import timeline.RulerEvent;

/**
 * A horizontal time ruler: 288 items of ten minutes each, item 72 at 00:00 of the shown day; the
 * time under the centre line is {@link #currentTimeMillis}. One item is (320 + scaleValue) px wide.
 */
public class RulerView extends RecyclerView {
    /** Set before a programmatic scroll so that the next onScrolled is not read as a drag. */
    public boolean isScrolling;
    public long currentTimeMillis;
    /** A time of the shown day. */
    public long dayMillis;
    public float scaleValue;
    /** Half the view width, in milliseconds at the current scale. */
    public long halfWidthMillis;
    public RulerLayoutManager layoutManager;
    public RulerTimeListener timeListener;
    public Timer timer;
    public int firstPosition;
    public boolean selectMode;
    public boolean isTouching;
    public boolean isScaling;
    public float selectStartX;
    public float selectEndX;
    public float offset;
    public long minDuration = 60000L;
    public long maxDuration = 600000L;
    public Object selectListener;
    public float currentSpan;
    public float lastSpan;
    public ScaleMode scaleMode = ScaleMode.KEY_MINUTE;
    public float viewWidth;
    public long savedTimeMillis;
    public RulerAdapter adapter;
    private final Paint centerPaint = new Paint();

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new RulerLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setIsCanScrollBar(true);
        setLayoutManager(layoutManager);
        adapter = new RulerAdapter();
        setAdapter(adapter);
        addOnScrollListener(new RulerScrollListener(this));
        setOnTouchListener(new RulerTouchListener(this, 1));
        viewWidth = getResources().getDisplayMetrics().widthPixels;
        // Uses the screen width until onSizeChanged supplies the real one. Example: 1080 px at
        // scaleValue 0 gives 540 × 600000 / 320 = 1012500 ms.
        halfWidthMillis = (long) (viewWidth / 2.0f / ((scaleValue + 320.0) / 600000.0));
        centerPaint.setColor(Color.RED);
        centerPaint.setStrokeWidth(3f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        // Recomputed for the new width, then refresh re-centres the same time.
        halfWidthMillis = (long) (viewWidth / 2.0f / ((scaleValue + 320.0) / 600000.0));
        refresh();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children so the red centre line lies over the items.
        canvas.drawLine(getWidth() / 2f, 0, getWidth() / 2f, getHeight(), centerPaint);
    }

    public void setTimeSlots(List<RulerEvent> slots) {
        adapter.slots = slots;
        // The adapter holds this same list, so later changes to it show on the next bind.
        adapter.notifyDataSetChanged();
    }

    public void setDayMillis(long dayMillis) {
        this.dayMillis = dayMillis;
        adapter.dayMillis = dayMillis;
        adapter.notifyDataSetChanged();
    }

    public long getCurrentTimeMillis() {
        return currentTimeMillis;
    }

    public void setCurrentTimeMillis(long millis) {
        // refresh runs at once, so dayMillis should already be set, or the scroll is measured from
        // the wrong day.
        currentTimeMillis = millis;
        refresh();
    }

    public void setIsCanScrollBar(boolean canScroll) {
        // Writes into the layout manager, so it must run after the layout manager is created, as
        // in the constructor.
        layoutManager.scrollEnabled = canScroll;
    }

    /** Scrolls so that currentTimeMillis sits under the centre line. */
    public void refresh() {
        float pxPerMilli = (scaleValue + 320.0f) / 600000f;
        // Time at the left edge, measured from item 0, which starts 43200000 ms (12 hours) before
        // the day start.
        long leftTime = currentTimeMillis - halfWidthMillis - (util.TimeUtils.dayStartMillis(dayMillis) - 43200000L);
        int pixels = (int) (leftTime * pxPerMilli);
        int itemWidth = (int) (scaleValue + 320.0f);
        // Example at scaleValue 0 on a 1080 px view: 08:00 gives leftTime 72000000 − 1012500 =
        // 70987500 ms and 37860 pixels, so item 118 at offset −100.
        layoutManager.scrollToPositionWithOffset(pixels / itemWidth, -(pixels % itemWidth));
    }

    /** Advances the ruler by one second each second. */
    public void openMove() {
        // Cancelling first means repeated calls never leave two timers running.
        closeMove();
        timer = new Timer();
        // First tick after 1000 ms, then every 1000 ms, on the Timer's own thread.
        timer.schedule(new ViewPostTask(1, this), 1000, 1000);
    }

    public void closeMove() {
        if (timer != null) {
            // A cancelled Timer cannot be rescheduled, so it is dropped and openMove creates a new
            // one.
            timer.cancel();
            timer = null;
        }
    }

    public long getSelectStartTime() {
        // The left edge is currentTimeMillis − halfWidthMillis, and the view x is converted to
        // milliseconds at the same scale. Example: x 160 at scaleValue 0 adds 300000 ms.
        return (long) (currentTimeMillis - halfWidthMillis + selectStartX / ((scaleValue + 320.0f) / 600000f));
    }

    public long getSelectEndTime() {
        return (long) (currentTimeMillis - halfWidthMillis + selectEndX / ((scaleValue + 320.0f) / 600000f));
    }

    /** Distance between the first two pointers. */
    public static float spacing(RulerView view, MotionEvent event) {
        // Pointer index 1 must exist, so this only applies during a multi-touch gesture.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
}
