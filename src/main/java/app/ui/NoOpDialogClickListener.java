/*
 * Dialog click listener that does nothing: type 0 reaches onPositiveClick, type 1 onNegativeClick,
 * any other type returns at once, and both methods are empty.
 */
package app.ui;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;

    public NoOpDialogClickListener(int clickType) {
        this.type = clickType;
    }

    private final void onPositiveClick(DialogInterface dialogInterface, int which) {
    }

    private final void onNegativeClick(DialogInterface dialogInterface, int which) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Case 0 has no body, so it leaves the switch and reaches the positive call after it.
        switch (this.type) {
            default: {
                return;
            }
            case 1: {
                this.onNegativeClick(dialogInterface, which);
                return;
            }
            case 0: 
        }
        this.onPositiveClick(dialogInterface, which);
    }
}
