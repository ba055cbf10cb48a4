/*
 * Dismisses the dialog whose button was clicked, whichever button that was.
 */
package app.lite.flow;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
