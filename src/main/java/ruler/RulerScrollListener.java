/*
 * Maps the ruler's horizontal scroll position to a time of day and drives playback from it.
 * onScrolled turns the first visible item's position and hidden pixels into currentTimeMillis and
 * shows it. When scrolling goes idle, onScrollStateChanged clamps the time to the day, or plays
 * the recording slot that covers it, or else the nearest later slot, through the activity reached
 * via the time listener. Both methods share the ruler's isScrolling flag: each state change sets
 * it and the next onScrolled consumes it.
 */
package ruler;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrorel.apps.calverel.com_hdl_ruler.RulerView;
import com.welrorel.apps.calverel.calrivel.CalriVelActivity;

import timeline.RulerEvent;

import util.TimeUtils;

import calrivel.callbacks.AdLoadController;

import java.util.Iterator;
import java.util.Timer;

/*
 * Scroll listener of the ruler:
 * keeps the ruler time in sync while scrolling and starts playback when scrolling stops.
 * */
public final class RulerScrollListener
        extends RecyclerView.OnScrollListener {
    public final RulerView ruler;

    public RulerScrollListener(RulerView ruler) {
        this.ruler = ruler;
    }

    @Override
    public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RulerView view;
        // IDLE settles the time; dragging, settling and any other state fall through to cancelling
        // the ruler's timer.
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                view = ruler;
                view.isScrolling = true;
                // Before the view day's start: clamp to that start and scroll the list back to
                // match.
                if (view.currentTimeMillis < TimeUtils.dayStartMillis(view.dayMillis)) {
                    view.setCurrentTimeMillis(TimeUtils.dayStartMillis(view.dayMillis));
                    // One item spans (scaleValue + 320) pixels per 600000 ms, so this turns
                    // halfWidthMillis into a pixel offset.
                    int pixelOffset = (int) ((view.scaleValue + 320.0f) / 600000f * (float) view.halfWidthMillis);
                    view.layoutManager.scrollToPositionWithOffset(72, pixelOffset);
                } else {
                    // 86399000 ms past day start is 23:59:59 of the same day, the upper clamp.
                    if (view.currentTimeMillis > TimeUtils.dayStartMillis(view.dayMillis) + 86399000L) {
                        view.setCurrentTimeMillis(TimeUtils.dayStartMillis(view.dayMillis) + 86399000L);
                        int offset = (int) ((view.scaleValue + 320.0f) / 600000f * (float) view.halfWidthMillis);
                        view.layoutManager.scrollToPositionWithOffset(216, offset);
                    } else {
                        // Requires timeListener to be an AdLoadController; any other type throws
                        // ClassCastException at this cast.
                        if (view.timeListener != null) {
                            long time = view.currentTimeMillis;
                            AdLoadController controller =
                                    (AdLoadController) view.timeListener;
                            CalriVelActivity act = controller.activity;
                            // 显示当前刻度时间
                            act.timeText.setText(TimeUtils.formatTime(time));
                            // The cast applies before the division. Example: 36,030,000 ms after
                            // viewDate's millis gives secondOfDay 36030.
                            int secondOfDay = (int) (time - TimeUtils.toMillis(act.viewDate)) / 1000;
                            boolean done = false;
                            // Outside the recorded range, a time before minOffset plays the
                            // earliest slot from 0 and one after maxEndOffset plays the latest.
                            // done does not skip the slot loop below, which can start playback
                            // again.
                            if (secondOfDay < act.minOffset) {  // 当前回放的哪个文件和在哪个时间点
                                act.playVideoAt(act.earliestSlot.source, 0);
                                done = true;
                            }
                            if (secondOfDay > act.maxEndOffset) {
                                act.playVideoAt(act.latestSlot.source, 0);
                                done = true;
                            }
                            // 当前时间落在某段录像内, 从对应位置开始播放
                            Iterator<RulerEvent> iterator = act.timeSlots.iterator();
                            while (iterator.hasNext()) {
                                RulerEvent event = iterator.next();
                                // Skips slots that start after secondOfDay.
                                if (!((float) secondOfDay >= event.startSecondOfDay())) {
                                    continue;
                                }
                                long dayAfterStart = event.startMillis + 86400000L;
                                long end = event.endMillis;
                                // A slot's end second is 86399 when the slot reaches at least one
                                // full day past its start, else its end time's second of day.
                                // Example: start 36000 and end at 14:30:00 give 52200; secondOfDay
                                // 36600 matches and plays from offset 600.
                                if ((float) secondOfDay < (dayAfterStart <= end ? 86399.0f : (end - TimeUtils.dayStartMillis(end)) / 1000.0f)) {
                                    long offset = (int) ((float) secondOfDay - event.startSecondOfDay());
                                    act.playVideoAt(event.source, offset);
                                    done = true;
                                    break;
                                }
                            }
                            // 间隔时间回放下一个文件, 默认从0开始播放
                            if (!done) {
                                // 86400 - secondOfDay is the largest possible gap, so any later slot in the
                                // same day is nearer.
                                act.nextSlotGap = 86400 - secondOfDay;
                                Iterator<RulerEvent> iterator2 = act.timeSlots.iterator();
                                while (iterator2.hasNext()) {
                                    RulerEvent event = iterator2.next();
                                    // Example: slots starting at 40000 and 38000 with secondOfDay
                                    // 36600 give distances 3400 and 1400; the second wins.
                                    int distance = (int) (event.startSecondOfDay() - secondOfDay);
                                    // Keeps only slots that start after secondOfDay and closer than the best
                                    // found so far.
                                    if (distance <= 0 || distance >= act.nextSlotGap) continue;
                                    act.nextSlotGap = distance;
                                    act.nextSlot = event;
                                }
                                // nextSlot is not cleared: with no slot after secondOfDay, one kept from an earlier search plays.
                                if (act.nextSlot != null) {
                                    act.playVideoAt(act.nextSlot.source, 0);
                                }
                            }
                        }
                        return;
                    }
                }
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                // 它表示用户正在通过拖拽滑动视图
            case RecyclerView.SCROLL_STATE_SETTLING:
                // 用户通过快速滑动（如惯性滑动）使视图滚动
            default:
                view = ruler;
                view.isScrolling = true;
                // Cancels the ruler's pending timer while the ruler is being dragged or settling.
                Timer timer = view.timer;
                if (timer != null) {
                    timer.cancel();
                }
                break;
        }
    }

    @Override
    public final void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
        super.onScrolled(rv, dx, dy);
        RulerView view = ruler;
        // Set by every scroll-state change, so the first onScrolled after one only clears the flag
        // and skips the time update.
        if (view.isScrolling) {
            view.isScrolling = false;
            return;
        }
        LinearLayoutManager layoutManager = ruler.layoutManager;
        View firstView = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());
        // Null when the first visible position has no laid-out view, as with an empty list.
        if (firstView == null) {
            return;
        }
        view = ruler;
        view.firstPosition = view.layoutManager.findFirstVisibleItemPosition();
        // getLeft is zero or negative for a partly hidden first item, so its absolute value is the
        // hidden width.
        float leftOffset = Math.abs(firstView.getLeft());
        // Example: with scaleValue 0, position 3 and 100 px hidden, pixels = 3*320 + 100 =
        // 1060.
        int pixels = (int) ((ruler.scaleValue + 320.0f) * (float) ruler.firstPosition + leftOffset);
        double dayStart = TimeUtils.dayStartMillis(ruler.dayMillis);
        // 每个刻度项宽 (scaleValue + 320) 像素, 对应 10 分钟
        ruler.currentTimeMillis =
                (long) (pixels / ((ruler.scaleValue + 320.0) / 600000.0)
                        + dayStart
                        + ruler.halfWidthMillis
                ) - 43200000L;
        if (ruler.timeListener != null) {
            long time = ruler.currentTimeMillis;
            AdLoadController controller =
                    (AdLoadController) ruler.timeListener;
            CalriVelActivity act = controller.activity;
            act.timeText.setText(TimeUtils.formatTime(time));
        }
    }
}
