/*
 * Binds a list of image files to rows showing a Glide thumbnail, the name, the last-modified time,
 * the formatted size and the pixel size read from the file header. Selection is kept by row
 * position in selectedPositions, and each check box reports to an ImageCheckListener holding this
 * adapter and its position. selectionMode only decides whether the boxes show, and row taps go to
 * MultiActionClickListener with code 3 and the file.
 */
package com.welrorel.apps.calverel.galrivo;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welrorel.apps.calverel.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import app.galrivo.ui.ImageCheckListener;
import app.galrivo.ui.ImageViewHolder;
import app.ui.MultiActionClickListener;

/**
 * Rows of the images tab: thumbnail, name, date, size and resolution, with a check box in
 * selection mode.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageViewHolder> {
    public final HashSet<Integer> selectedPositions = new HashSet<>();
    public boolean selectionMode;
    /**
     * Held by reference, not copied, so the owner's changes to this list show after a notify.
     */
    public final List<File> files;
    public final Context context;

    public ImageAdapter(Context context, List<File> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_with_metadata, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        File file = files.get(position);
        Glide.with(context).load(file).into(holder.imageView);
        holder.name.setText(file.getName());
        // A file that no longer exists reports lastModified 0, which shows as the epoch in the
        // local time zone.
        holder.dateTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(file.lastModified())));
        holder.size.setText(Formatter.formatFileSize(context, file.length()));
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read. No pixels are decoded, decodeFile returns null, and outWidth
        // and outHeight receive the size, e.g. 4000x3000. Both stay -1 when the file cannot be
        // decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        holder.resolution.setText(options.outWidth + "x" + options.outHeight);
        holder.checkBox.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        // Cleared first, since a recycled holder still carries the listener of its old position
        // and setChecked would fire it.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(selectedPositions.contains(position));
        holder.checkBox.setOnCheckedChangeListener(new ImageCheckListener(this, position));
        holder.itemView.setOnClickListener(new MultiActionClickListener(3, this, file));
    }
}
