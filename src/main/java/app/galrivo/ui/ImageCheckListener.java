/*
 * Keeps an image adapter's set of selected positions in step with the checkbox of one row.
 */
package app.galrivo.ui;

import android.widget.CompoundButton;

import com.welrorel.apps.calverel.galrivo.ImageAdapter;

import java.util.HashSet;

public final class ImageCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ImageAdapter adapter;
    /**
     * Fixed at construction, so a row bound to a new position needs a new listener.
     */
    public final int position;

    public ImageCheckListener(ImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        HashSet selectedItems = adapter.selectedPositions;
        if (isChecked) {
            // Adding a position already present, or removing an absent one, leaves the set
            // unchanged.
            selectedItems.add(position);
        } else {
            selectedItems.remove(position);
        }
    }
}
