package app.ui;

import android.content.DialogInterface;

/**
 * Every type does nothing; type 0 and type 1 reach empty methods, so the click only closes the
 * dialog.
 */
public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;

    public NoOpDialogClickListener(int n) {
        this.type = n;
    }

    private final void onPositiveClick(DialogInterface dialogInterface, int n) {
    }

    private final void onNegativeClick(DialogInterface dialogInterface, int n) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        switch (this.type) {
            default: {
                return;
            }
            case 1: {
                this.onNegativeClick(dialogInterface, n);
                return;
            }
            case 0: 
        }
        this.onPositiveClick(dialogInterface, n);
    }
}
