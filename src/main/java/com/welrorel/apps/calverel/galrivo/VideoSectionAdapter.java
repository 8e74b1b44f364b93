/*
 * Flattens a list of VideoSection objects into one run of rows, a header followed by that
 * section's videos, and itemAt maps a row back by walking the sections. Headers get
 * DateHeaderViewHolder with the section title. Videos get VideoViewHolder with thumbnail, time,
 * duration, size and resolution, plus a check box that writes straight into the video's selected
 * flag. The static isEditMode shows or hides those boxes on every row.
 */
package com.welrorel.apps.calverel.galrivo;

import android.content.Context;
import android.text.format.DateUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welrorel.apps.calverel.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.galrivo.ui.DateHeaderViewHolder;
import app.galrivo.ui.VideoSection;
import app.galrivo.ui.VideoViewHolder;
import app.ui.DispatchingClickListener;
import media.VideoMetadata;
import util.TimeUtils;

/**
 * Rows of the videos tab: each section's date header followed by its videos.
 */
public class VideoSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_VIDEO = 1;

    public static boolean isEditMode;
    public List<VideoSection> sections = new ArrayList<>();
    public Context context;

    @Override
    public int getItemCount() {
        int count = 0;
        for (VideoSection section : sections) {
            // One header row plus each video: sections of 2 and 3 videos give 3 + 4 = 7 rows, and
            // an empty section still has its header.
            count += 1 + section.videos.size();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return itemAt(position) instanceof VideoSection ? TYPE_HEADER : TYPE_VIDEO;
    }

    /** The section (header row) or the video at a row position. */
    private Object itemAt(int position) {
        // With sections of 2 and 3 videos, position 3 passes section 0 (3 becomes 2, which is not
        // below 2, then 0) and lands on section 1's header; position 4 is that section's first
        // video.
        for (VideoSection section : sections) {
            if (position == 0) {
                return section;
            }
            position--;
            if (position < section.videos.size()) {
                return section.videos.get(position);
            }
            position -= section.videos.size();
        }
        // Reached only past the last row, e.g. position 7 in that example.
        throw new IndexOutOfBoundsException();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            return new DateHeaderViewHolder(inflater.inflate(R.layout.item_date_header, parent, false), context);
        }
        return new VideoViewHolder(inflater.inflate(R.layout.item_video, parent, false), context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = itemAt(position);
        if (holder instanceof DateHeaderViewHolder) {
            ((DateHeaderViewHolder) holder).dateText.setText(((VideoSection) item).title);
            return;
        }
        VideoViewHolder videoHolder = (VideoViewHolder) holder;
        VideoMetadata video = (VideoMetadata) item;
        // Without a thumbnail, Glide is given the video file itself.
        String thumbnail = video.thumbnailPath != null ? video.thumbnailPath : video.path;
        Glide.with(context).load(new File(thumbnail)).into(videoHolder.thumbnail);
        String time = video.recordDate == null ? "" : TimeUtils.formatTime(video.recordDate.getTime());
        // Recording stores the duration in milliseconds and the size in bytes.
        String duration = video.duration == null ? "" : DateUtils.formatElapsedTime(Long.parseLong(video.duration) / 1000);
        String size = video.fileSize == null ? "" : Formatter.formatFileSize(context, Long.parseLong(video.fileSize));
        // Two lines, e.g. the time and 01:05 for a duration of 65000, then the size and
        // resolution. A missing field leaves only its spaces.
        videoHolder.videoInfo.setText(time + "  " + duration + "\n" + size + "  " + video.resolution);
        videoHolder.checkBox.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        // Cleared before restoring the flag, so a recycled holder's old lambda does not write into
        // this video's selected field.
        videoHolder.checkBox.setOnCheckedChangeListener(null);
        videoHolder.checkBox.setChecked(video.selected);
        videoHolder.checkBox.setOnCheckedChangeListener((button, checked) -> video.selected = checked);
        videoHolder.itemView.setOnClickListener(new DispatchingClickListener(4, this, video));
    }
}
