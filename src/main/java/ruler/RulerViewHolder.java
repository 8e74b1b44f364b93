package ruler;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.welrorel.apps.calverel.com_hdl_ruler.RulerItemView;

/**
 * Holds references to one ruler item's views; fields are assigned after construction.
 */
public final class RulerViewHolder extends RecyclerView.ViewHolder {
    public View contentView;
    public RulerItemView rulerItem;

    /**
     * Left side icon and its panel.
     */
    public ImageView leftIcon;
    public LinearLayout leftPanel;

    /**
     * Icons at the top, bottom and right sides of the item.
     */
    public ImageView topIcon;
    public ImageView bottomIcon;
    public ImageView rightIcon;

    public LinearLayout rightPanel;

    public RulerViewHolder(View itemView) {
        super(itemView);
    }
}
