/*
 * Supplies a fixed 288 items of ten minutes each, so the list spans 48 hours. Each bind sizes the
 * item to 320 px plus scaleValue and hands it its start time, the scale mode and the shared slot
 * list. RulerView sets slots and dayMillis here and then notifies.
 */
package com.welrorel.apps.calverel.com_hdl_ruler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welrorel.apps.calverel.R;
import com.welrorel.apps.calverel.com_hdl_ruler.bean.ScaleMode;

import java.util.ArrayList;
import java.util.List;

import ruler.RulerViewHolder;
import timeline.RulerEvent;

/**
 * The ruler's items: 48 hours of ten-minute items, from noon of the day before to noon after.
 */
public class RulerAdapter extends RecyclerView.Adapter<RulerViewHolder> {
    public float scaleValue;
    public ScaleMode scaleMode = ScaleMode.KEY_MINUTE;
    public List<RulerEvent> slots = new ArrayList<>();
    public long dayMillis;

    @Override
    public int getItemCount() {
        // 288 = 48 hours × 6 items per hour; RulerView.refresh assumes this span, starting 12
        // hours before the day start.
        return 288;
    }

    @Override
    public RulerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ruler, parent, false);
        RulerViewHolder holder = new RulerViewHolder(view);
        holder.contentView = view;
        holder.rulerItem = view.findViewById(R.id.riv_ruler_item);
        holder.leftIcon = view.findViewById(R.id.iv_left);
        holder.leftPanel = view.findViewById(R.id.ll_last_day_tip);
        holder.leftLandscapeIcon = view.findViewById(R.id.iv_tip_left);
        holder.rightLandscapeIcon = view.findViewById(R.id.iv_tip_right);
        holder.rightIcon = view.findViewById(R.id.iv_right);
        holder.rightPanel = view.findViewById(R.id.ll_next_day_tip);
        return holder;
    }

    @Override
    public void onBindViewHolder(RulerViewHolder holder, int position) {
        ViewGroup.LayoutParams params = holder.contentView.getLayoutParams();
        // Must match RulerView's pixel math, which also counts 320 + scaleValue pixels per 600000
        // ms.
        params.width = (int) (320 + scaleValue);
        holder.contentView.setLayoutParams(params);
        // Item 72 starts at 00:00 of the shown day, item 0 at 12:00 the day before, and item 75 at
        // 00:30.
        holder.rulerItem.bind(util.TimeUtils.dayStartMillis(dayMillis) + (position - 72) * 600000L, scaleMode, slots);
        // The previous-day tip sits on item 71, the last one before midnight, and the next-day tip
        // on item 216 (72 + 144), which starts at 00:00 of the following day.
        holder.leftPanel.setVisibility(position == 71 ? View.VISIBLE : View.GONE);
        holder.rightPanel.setVisibility(position == 216 ? View.VISIBLE : View.GONE);
    }
}
