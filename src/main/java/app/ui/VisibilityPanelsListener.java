/*
 * Click handler that flips four panels between GONE and VISIBLE, each judged only by its own
 * current state. Panels that start in opposite states stay opposite. For example, first VISIBLE
 * and second GONE become first GONE and second VISIBLE, so one click can swap two groups of views.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

public final class VisibilityPanelsListener implements View.OnClickListener {
    public final LinearLayout firstPanel;
    public final LinearLayout secondPanel;
    public final LinearLayout thirdPanel;
    public final LinearLayout fourthPanel;

    public VisibilityPanelsListener(LinearLayout firstPanel, LinearLayout secondPanel,
                                    LinearLayout thirdPanel, LinearLayout fourthPanel) {
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.fourthPanel = fourthPanel;
    }

    @Override
    public final void onClick(View v) {
        if (firstPanel.getVisibility() == View.GONE) {
            firstPanel.setVisibility(View.VISIBLE);
        } else {
            firstPanel.setVisibility(View.GONE);
        }

        if (secondPanel.getVisibility() == View.GONE) {
            secondPanel.setVisibility(View.VISIBLE);
        } else {
            secondPanel.setVisibility(View.GONE);
        }

        if (thirdPanel.getVisibility() == View.GONE) {
            thirdPanel.setVisibility(View.VISIBLE);
        } else {
            thirdPanel.setVisibility(View.GONE);
        }

        if (fourthPanel.getVisibility() == View.GONE) {
            fourthPanel.setVisibility(View.VISIBLE);
        } else {
            fourthPanel.setVisibility(View.GONE);
        }
    }
}
