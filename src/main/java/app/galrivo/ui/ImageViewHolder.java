/*
 * Caches the views of one image row (picture, name, date, size, resolution and selection checkbox)
 * so binding does not search the layout again for each item.
 */
package app.galrivo.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrorel.apps.calverel.R;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final TextView name;
    public final TextView dateTime;
    public final TextView size;
    public final TextView resolution;
    public final CheckBox checkBox;

    public ImageViewHolder(View itemView) {
        super(itemView);
        // Each field is null if the inflated layout has no view with that id.
        imageView = itemView.findViewById(R.id.imageView);
        name = itemView.findViewById(R.id.tvName);
        dateTime = itemView.findViewById(R.id.tvDateTime);
        size = itemView.findViewById(R.id.tvSize);
        resolution= itemView.findViewById(R.id.tvResolution);
        checkBox = itemView.findViewById(R.id.checkBox);
    }
}
