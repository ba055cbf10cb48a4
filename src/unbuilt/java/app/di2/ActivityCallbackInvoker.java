/*
 * Zero-argument callback that returns one of three values from the given MainActivity, chosen by
 * the mode fixed at construction.
 */
package app.di2;

import com.dalvitra.finanzas.MainActivity;

import xn.Function0;

public final class ActivityCallbackInvoker implements Function0 {
    public final int mode;
    public final MainActivity activity;

    public ActivityCallbackInvoker(MainActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    // The mode selects which activity value this callback supplies.
    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return this.activity.d();
            case 1:
                return this.activity.g();
            // Any mode other than 0 or 1 lands here and calls e().
            default:
                return this.activity.e();
        }
    }
}
