/*
 * Row holder for a date header in a RecyclerView; it keeps the date label for binding and routes
 * clicks on the timeline label to a shared dispatcher.
 */
package app.galrivo.ui;

import app.ui.DispatchingClickListener;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrorel.apps.calverel.R;

public final class DateHeaderViewHolder extends RecyclerView.ViewHolder {
    public final TextView dateText;

    public DateHeaderViewHolder(View itemView, Context context) {
        super(itemView);
        dateText = itemView.findViewById(R.id.date_text_view);
        TextView timeline = itemView.findViewById(R.id.tv_time_line_view);
        // Action code 3, this holder and the context are handed to the dispatcher.
        timeline.setOnClickListener(new DispatchingClickListener(3, this, context));
    }
}
