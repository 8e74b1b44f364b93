/*
 * Caches the views of one video row (thumbnail, info line and selection checkbox) plus the context
 * given at creation.
 */
package app.galrivo.ui;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrorel.apps.calverel.R;

public final class VideoViewHolder extends RecyclerView.ViewHolder{
    public final Context context;
    public final ImageView thumbnail;
    public final TextView videoInfo;
    public final CheckBox checkBox;

    public VideoViewHolder(View itemView, Context context) {
        super(itemView);
        this.context= context;
        // Each field is null if the layout has no view with that id.
        thumbnail = itemView.findViewById(R.id.thumbnail_image_view);
        videoInfo = itemView.findViewById(R.id.video_info_text_view);
        checkBox= itemView.findViewById(R.id.checkBox);
    }
}
