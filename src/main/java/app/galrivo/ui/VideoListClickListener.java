/*
 * Dispatches the video list screen's buttons by action code: 0 asks to confirm deletion, 1 flips
 * select-all, and 2, 3, 4 and any other code reload the list for a day range. The chosen range is
 * also written to the static VideoListFragment.selectedDays, which VideoListObserver reads to
 * label an empty result.
 */
package app.galrivo.ui;

import app.task.FragmentRunnable;

import android.view.View;

import com.welrorel.apps.calverel.galrivo.VideoListFragment;
import com.welrorel.apps.calverel.galrivo.VideoSectionAdapter;

import java.util.Iterator;

import media.VideoMetadata;

public final class VideoListClickListener implements View.OnClickListener {
    public final int action;
    public final VideoListFragment fragment;

    public VideoListClickListener(VideoListFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        VideoListFragment fragment = this.fragment;
        switch (action) {
            case 0 -> {
                // Dismissing a dialog still on screen before building a new one keeps repeated
                // clicks from stacking dialogs.
                if (fragment.deleteDialog != null && fragment.deleteDialog.isShowing()) {
                    fragment.deleteDialog.dismiss();
                }
                // Only the positive button acts: FragmentRunnable's delete kind runs on EXECUTOR.
                // The negative button just closes the dialog.
                fragment.deleteDialog = new android.app.AlertDialog.Builder(fragment.requireContext())
                        .setTitle("确认删除")
                        .setMessage("你确定要永久删除吗？这将无法恢复!")
                        .setPositiveButton(android.R.string.yes, (dialog, which) -> VideoListFragment.EXECUTOR.execute(new FragmentRunnable(11, fragment)))
                        .setNegativeButton(android.R.string.no, null)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }
            case 1 -> {
                VideoSectionAdapter adapter = fragment.adapter;
                // With no adapter yet there are no sections, so the click does nothing and the
                // flag is left as it was.
                if (adapter != null) {
                    // The fragment-wide flag, not the current item states, decides the direction:
                    // the first click selects every video and the next clears them all.
                    boolean selectAll = !fragment.allSelected;
                    fragment.allSelected = selectAll;
                    Iterator it = adapter.sections.iterator();
                    while (it.hasNext()) {
                        Iterator it2 = ((VideoSection) it.next()).videos.iterator();
                        while (it2.hasNext()) {
                            ((VideoMetadata) it2.next()).selected = selectAll;
                        }
                    }
                    // One full refresh rebinds every row's checkbox after the flags change.
                    adapter.notifyDataSetChanged();
                }
            }
            case 2 -> {
                // These four values must stay the ones VideoListObserver maps to labels; any other
                // value leaves the range out of the no-results text.
                VideoListFragment.selectedDays = 0;
                fragment.loadVideos(0);
            }
            case 3 -> {
                VideoListFragment.selectedDays = 6;
                fragment.loadVideos(6);
            }
            case 4 -> {
                VideoListFragment.selectedDays = 29;
                fragment.loadVideos(29);
            }
            default -> {
                VideoListFragment.selectedDays = 36500;
                fragment.loadVideos(36500);
            }
        }
    }
}
