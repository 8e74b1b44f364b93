/*
 * Handles touches either on the main screen (kind 0) or on a ruler timeline (any other kind). On
 * each press, kind 0 shows both bars and restarts a five-second hide delay. For the ruler, select
 * mode drags whichever selection edge is nearer the finger, within duration limits. Outside select
 * mode, a two-finger pinch steps scaleValue and switches scaleMode, with state carried between
 * events in RulerView fields. Only a second finger going down consumes the event.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.welrorel.apps.calverel.MainActivity;
import com.welrorel.apps.calverel.com_hdl_ruler.RulerView;
import com.welrorel.apps.calverel.com_hdl_ruler.bean.ScaleMode;

import ruler.ViewPostTask;

public final class RulerTouchListener implements View.OnTouchListener {
    public final int kind;
    /**
     * Holds the MainActivity or the RulerView, and kind decides which cast is used.
     */
    public final KeyEvent.Callback ruler;

    public RulerTouchListener(KeyEvent.Callback ruler, int kind) {
        this.kind = kind;
        this.ruler = ruler;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        boolean result = false;

        switch (kind) {
            case 0: {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    MainActivity activity = (MainActivity) ruler;
                    activity.bottomBar.setVisibility(View.VISIBLE);
                    activity.topBar.setVisibility(View.VISIBLE);
                    // Removing pending callbacks first makes repeated taps postpone hiding instead
                    // of stacking hide tasks.
                    activity.autoStopHandler.removeCallbacks(activity.hideBarsTask);
                    activity.autoStopHandler.postDelayed(activity.hideBarsTask, 5000);
                }
            } break;

            default: {
                RulerView rulerView = (RulerView) ruler;
                if (rulerView.selectMode) {
                    //处理裁剪模式
                    int action = event.getAction();
                    switch (action) {
                        case MotionEvent.ACTION_DOWN: {
                            rulerView.isTouching = true;
                        }
                        break;
                        case MotionEvent.ACTION_UP: {
                            rulerView.isTouching = false;
                        }
                        break;
                        case MotionEvent.ACTION_MOVE: {
                            float x = event.getX();
                            float distanceLeft = x - rulerView.selectStartX;
                            distanceLeft = Math.abs(distanceLeft);
                            float distanceRight = x - rulerView.selectEndX;
                            distanceRight = Math.abs(distanceRight);
                            // The edge nearer the touch point moves; on a tie the right edge is
                            // chosen.
                            if (distanceLeft < distanceRight) {
                                //手指在左边
                                //尚未放开
                                float distance = (rulerView.selectEndX - x + rulerView.offset) / ((rulerView.scaleValue + 320.0f) / 600000);
                                // Pixels become milliseconds by dividing by (scaleValue + 320) /
                                // 600000 pixels per millisecond. With scaleValue 280 that is
                                // 0.001, so a 150-pixel gap is 150000 ms. The edge moves only
                                // while that length stays strictly between minDuration and
                                // maxDuration.
                                if ( (distance) > rulerView.minDuration  && (distance) < rulerView.maxDuration ) {
                                    rulerView.selectStartX = x;
                                    if (rulerView.selectListener != null) {
                                        rulerView.getSelectStartTime();
                                        rulerView.getSelectEndTime();
                                    }
                                } else if (distance >= rulerView.maxDuration){
                                    rulerView.selectListener.getClass();
                                }else if (distance <= rulerView.minDuration){
                                    rulerView.selectListener.getClass();
                                }
                            } else {
                                //手指在右边
                                //尚未放开
                                // Unlike the left edge, offset is subtracted here rather than
                                // added.
                                float selectionWidth = x - (rulerView.selectStartX + rulerView.offset);
                                // Uses the same pixel-to-millisecond conversion as the left edge,
                                // so both edges obey the same length limits.
                                float duration = selectionWidth / ((rulerView.scaleValue + 320.0f) / 600000);
                                if ( (duration) > rulerView.minDuration && (duration) < rulerView.maxDuration ) {
                                    rulerView.selectEndX = x;
                                    if (rulerView.selectListener != null) {
                                        rulerView.getSelectStartTime();
                                        rulerView.getSelectEndTime();
                                    }
                                }
                            }
                            // Redraws after every move, whether or not an edge actually moved.
                            rulerView.postInvalidate();
                        }
                        break;
                    }
                } else {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        rulerView.isTouching = true;
                        // A new press clears isScaling, so moves rescale only after a second
                        // pointer has gone down.
                        rulerView.isScaling = false;
                    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        if (event.getPointerCount() == 2) {
                            if (rulerView.isScaling) {
                                //放大缩小
                                rulerView.currentSpan = RulerView.spacing(rulerView, event);

                                // Seeding a zero lastSpan from the current span gives a zero
                                // difference, so the ratio below is never taken against zero.
                                if (rulerView.lastSpan == 0) {
                                    rulerView.lastSpan = rulerView.currentSpan;
                                }
                                // Spacing must change by more than 5 before a step is taken. After
                                // that, only the direction of scale counts, and scaleValue moves
                                // by a fixed 30.
                                if (Math.abs(rulerView.currentSpan - rulerView.lastSpan) > 5f) {
                                    float scale = rulerView.currentSpan / rulerView.lastSpan;
                                    rulerView.lastSpan = rulerView.currentSpan;

                                    if (scale > 1) {
                                        rulerView.scaleValue += 30;
                                    } else {
                                        rulerView.scaleValue -= 30;
                                    }
                                    // Below -160 the ruler shows hours, and a value within 30 of
                                    // -320, such as -320 itself, is set back to -290. Values below
                                    // 480 show minutes, and 480 or more is clamped to 480.
                                    if (rulerView.scaleValue < -160) {
                                        rulerView.scaleMode = ScaleMode.KEY_HOUSE;
                                        if (Math.abs(rulerView.scaleValue + 320) < 30) {
                                            rulerView.scaleValue = -290f;
                                        }
                                    } else if (rulerView.scaleValue < 480) {
                                        rulerView.scaleMode = ScaleMode.KEY_MINUTE;
                                        rulerView.isScrolling = false;
                                    } else {
                                        rulerView.scaleMode = ScaleMode.KEY_MINUTE;
                                        rulerView.scaleValue = 480;
                                    }

                                    // Time covered by half the view width: a 1080-pixel view at
                                    // scaleValue 280 gives 540 / 0.001 = 540000 ms.
                                    rulerView.halfWidthMillis = (int) (rulerView.viewWidth / 2.0f / ((rulerView.scaleValue + 320.0) / 600000.0));
                                    // Restores the time saved when the second finger went down.
                                    rulerView.setCurrentTimeMillis(rulerView.savedTimeMillis);
                                    // The adapter receives both the new scale value and the new
                                    // mode so its items follow the ruler.
                                    rulerView.adapter.scaleValue = rulerView.scaleValue;
                                    rulerView.adapter.notifyDataSetChanged();
                                    rulerView.adapter.scaleMode = rulerView.scaleMode;
                                    rulerView.adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        rulerView.isTouching = false;
                        if (rulerView.isScaling) {
                            rulerView.isScrolling = false;
                            // When a pinch ends, a ViewPostTask carrying this listener is posted
                            // 100 ms later.
                            rulerView.postDelayed(new ViewPostTask(0, this), 100);
                        }
                    } else if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_DOWN) {   //多点触摸
                        if (event.getPointerCount() == 2) {
                            // Scrolling is disabled, and the current time and finger spacing
                            // become the baseline for the following moves.
                            rulerView.setIsCanScrollBar(false);
                            rulerView.savedTimeMillis = rulerView.getCurrentTimeMillis();

                            rulerView.lastSpan = RulerView.spacing(rulerView, event);
                            rulerView.isScaling = true;
                            rulerView.isScrolling = false;
                            result = true;
                        }
                    }
                }
            } break;
        }

        return result;
    }
}
