/*
 * Caches the cell location and cell-info list that callers push in. getCellLocation instead asks
 * the telephony service on every call.
 */
package app.location;

import android.content.Context;
import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The serving cell and neighbouring cells as the telephony service last reported them.
 */
public final class CellLocator {
    public final Context context;
    public boolean noLocReqCgiEnable;
    public boolean isStartLocation;
    public boolean cellInfoUpdated;
    public long lastCellInfoTime;
    public String errorMessage;
    public CellLocation cellLocation;
    public final List<CellInfo> cells = new ArrayList<>();

    public CellLocator(Context context) {
        this.context = context;
    }

    @SuppressWarnings("deprecation")
    public CellLocation getCellLocation() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Returns a fresh value each call and does not store it in cellLocation;
        // updateCellLocation is the only setter.
        return tm.getCellLocation();
    }

    public void updateCellLocation(CellLocation location) {
        this.cellLocation = location;
    }

    public void updateCellInfo(List<CellInfo> list) {
        // Locks on the list so that code locking on the same object never sees it half replaced. A
        // null list leaves it empty.
        synchronized (cells) {
            cells.clear();
            if (list != null) {
                cells.addAll(list);
            }
        }
    }
}
