/*
 * Receives cell-info callbacks from the telephony service and passes them to the owning
 * CellLocator, which holds all the shared state: the two enable flags, the time of the last
 * accepted update and the last error message. A callback is accepted only while one of the flags
 * is set and at least 500 ms have passed since the previous accepted one.
 */
package app.location;

import android.os.SystemClock;
import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;

import java.util.List;

public final class CellInfoListener extends TelephonyManager.CellInfoCallback {
    public final CellLocator owner;

    public CellInfoListener(CellLocator owner) {
        this.owner = owner;
    }

    @Override
    public final void onCellInfo(List<CellInfo> list) {
        try {
            if (this.owner.noLocReqCgiEnable || this.owner.isStartLocation) {
                long now = SystemClock.elapsedRealtime();
                // ignore callbacks arriving within 500 ms of the last update
                if (now - this.owner.lastCellInfoTime >= 500) {
                    this.owner.cellInfoUpdated = true;
                    CellLocation cellLocation = this.owner.getCellLocation();
                    this.owner.updateCellLocation(cellLocation);
                    this.owner.updateCellInfo(list);
                    // The time is read after both updates finish, so the 500 ms window starts when
                    // processing ends. For example, a callback accepted at 1000 ms that finishes
                    // at 1030 blocks any callback before 1530.
                    this.owner.lastCellInfoTime = SystemClock.elapsedRealtime();
                }
            }
        } catch (SecurityException e) {
            // A permission failure is stored on the owner as its error message instead of being
            // logged.
            this.owner.errorMessage = e.getMessage();
        } catch (Throwable th) {
            LogUtil.log("Cgi", "cellInfo", th);
        }
    }
}
