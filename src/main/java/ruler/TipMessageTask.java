/*
 * Timer task that posts one empty message to the tip view's handler when run, choosing the code by
 * messageType; any type but 0, 1 or 2 gets the default.
 */
package ruler;

import com.welrorel.apps.calverel.com_hdl_ruler.TipView;

import java.util.TimerTask;

public final class TipMessageTask
        extends TimerTask {
    public final int messageType;

    public final TipView tipView;

    public TipMessageTask(TipView tipView, int messageType) {
        this.messageType = messageType;
        this.tipView = tipView;
    }

    @Override
    public final void run() {
        // Type 1 sends 449 and type 2 sends 448, so codes do not follow type order.
        switch (messageType) {
            case 0:
                tipView.handler.sendEmptyMessage(447);
                break;
            case 1:
                tipView.handler.sendEmptyMessage(449);
                break;
            case 2:
                tipView.handler.sendEmptyMessage(448);
                break;
            default:
                tipView.handler.sendEmptyMessage(446);
                break;
        }
    }
}
