/*
 * Forwards each click to the stored Action; both switch branches call it exactly once, so the
 * variant, 0 or any other, does not change what a click does.
 */
package app.polling.ui;

import android.view.View;

import functions.Action;

public final class PollingClickListener implements View.OnClickListener {
    public final int variant;
    public final Action action;

    public PollingClickListener(int variant, Action action) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            default: {
                this.action.invoke();
                break;
            }
            case 0: {
                this.action.invoke();
            }
        }
    }
}
