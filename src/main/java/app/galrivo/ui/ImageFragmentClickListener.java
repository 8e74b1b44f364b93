/*
 * Dispatches the image list screen's buttons by action code: 0 toggles selection mode, and every
 * other code asks for delete confirmation.
 */
package app.galrivo.ui;

import android.view.View;

import com.welrorel.apps.calverel.galrivo.ImageAdapter;
import com.welrorel.apps.calverel.galrivo.ImageListFragment;

public final class ImageFragmentClickListener implements View.OnClickListener {
    public final int action;
    public final ImageListFragment fragment;

    public ImageFragmentClickListener(ImageListFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ImageListFragment fragment = this.fragment;
        switch (action) {
            case 0 -> {
                // The button label holds the mode: on "管理" (manage) the click enters selection
                // mode and relabels it "完成" (done); any other label leaves selection mode and
                // restores "管理".
                if(fragment.manageButton.getText().toString().equals("管理")) {
                    fragment.manageButton.setText("完成");
                    ImageAdapter adapter = fragment.adapter;
                    adapter.selectionMode = true;
                    // A full refresh rebinds every row, so each row reads the new selectionMode
                    // flag.
                    adapter.notifyDataSetChanged();
                    fragment.actionPanel.setVisibility(View.VISIBLE);
                } else {
                    fragment.manageButton.setText("管理");
                    ImageAdapter adapter = fragment.adapter;
                    adapter.selectionMode = false;
                    adapter.notifyDataSetChanged();
                    // GONE also frees the panel's layout space, unlike INVISIBLE.
                    fragment.actionPanel.setVisibility(View.GONE);
                }
            }
            case 1 -> {
                fragment.confirmDelete();
            }
            default -> {
                fragment.confirmDelete();
            }
        }
    }
}
