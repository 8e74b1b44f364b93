/*
 * Holds view references for one ruler item; the constructor looks nothing up, so every field stays
 * null until the code that binds the item assigns it.
 */
package ruler;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.welrorel.apps.calverel.com_hdl_ruler.RulerItemView;

public final class RulerViewHolder extends RecyclerView.ViewHolder {
    public View contentView;
    public RulerItemView rulerItem;

    public ImageView leftIcon;
    public LinearLayout leftPanel;

    /**
     * Landscape forms of the left and right icons, and the right side icon.
     */
    public ImageView leftLandscapeIcon;
    public ImageView rightLandscapeIcon;
    public ImageView rightIcon;

    /**
     * Container on the right, paired with leftPanel.
     */
    public LinearLayout rightPanel;

    public RulerViewHolder(View itemView) {
        super(itemView);
    }
}
