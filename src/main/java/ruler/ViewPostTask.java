/*
 * Timer task that moves work from the timer thread onto a ruler view's queue by posting a
 * MediaTask that carries this task. Type 0 needs owner to be a RulerTouchListener and posts to its
 * ruler; any other type needs owner to be the RulerView.
 */
package ruler;

import app.location.MediaTask;
import app.ui.RulerTouchListener;

import com.welrorel.apps.calverel.com_hdl_ruler.RulerView;

import java.util.TimerTask;

public final class ViewPostTask extends TimerTask {
    public final int taskType;

    public final Object owner;

    public ViewPostTask(int taskType, Object owner) {
        this.taskType = taskType;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                RulerTouchListener listener = (RulerTouchListener) owner;
                ((RulerView) listener.ruler).post(new MediaTask(12, this));
                break;
            default:
                RulerView view = (RulerView) owner;
                view.post(new MediaTask(13, this));
                break;
        }
    }
}
