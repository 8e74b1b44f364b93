/*
 * Shows the video sections on the video list screen, or, when there are none, an empty message
 * naming the selected day range. It holds the fragment weakly, so it does not keep the fragment
 * alive and does nothing once the fragment is collected. The adapter is created on the first
 * non-empty list and reused after that.
 */
package app.galrivo.ui;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;

import com.welrorel.apps.calverel.galrivo.VideoListFragment;
import com.welrorel.apps.calverel.galrivo.VideoSectionAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

public final class VideoListObserver implements Observer {
    public final WeakReference fragment;

    public VideoListObserver(VideoListFragment fragment) {
        this.fragment = new WeakReference(fragment);
    }

    @Override
    public final void onChanged(Object t) {
        List list = (List) t;
        VideoListFragment fragment = (VideoListFragment) this.fragment.get();
        if (fragment != null) {
            if (list == null || list.isEmpty()) {
                fragment.recyclerView.setVisibility(View.GONE);
                fragment.emptyView.setVisibility(View.VISIBLE);

                int days = VideoListFragment.selectedDays;
                // Stays empty for any day count other than the four listed, so the message then
                // names no range.
                String rangeLabel = "";
                if (days == 0) {
                    rangeLabel = "今天";
                } else if (days == 6) {
                    rangeLabel = "近7日";
                } else if (days == 29) {
                    rangeLabel = "近30日";
                } else if (days == 36500) {
                    rangeLabel = "所有时间";
                }
                fragment.emptyView.setText("没有查询到" + rangeLabel + "视频！");
            } else {
                fragment.emptyView.setVisibility(View.GONE);
                fragment.recyclerView.setVisibility(View.VISIBLE);
                VideoSectionAdapter adapter = fragment.adapter;
                if (adapter == null) {
                    Context context = fragment.context;
                    // Created lazily here, so an empty first result attaches no adapter at all.
                    VideoSectionAdapter videoSectionAdapter = new VideoSectionAdapter();
                    videoSectionAdapter.sections = list;
                    videoSectionAdapter.context = context;
                    fragment.adapter = videoSectionAdapter;
                    fragment.recyclerView.setAdapter(videoSectionAdapter);
                } else {
                    adapter.sections = list;
                    // The list is replaced wholesale, so no per-item change is known and a full
                    // refresh is needed.
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
