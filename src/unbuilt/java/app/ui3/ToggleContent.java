/*
 * Renders an external component from two captured flags, skipping the call when the composer
 * allows it.
 */
package app.ui3;

import core.UnitValue;
import lambdas.Lambda2;
import runtime.ComposerSession;

public final class ToggleContent implements Lambda2 {
    public final boolean checked;
    public final boolean highlighted;

    /**
     * The constructor takes highlighted first, then checked, which is the order the render call
     * uses.
     */
    public ToggleContent(boolean highlighted, boolean checked) {
        this.highlighted = highlighted;
        this.checked = checked;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ComposerSession composer = (ComposerSession) object;
        int changed = (Integer) object2;
        if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
            // Arguments go in as highlighted, null, checked, composer, followed by the fixed
            // values 48 and 4.
            com.google.android.gms.internal.play_billing.t1_2.a(this.highlighted, null, this.checked, composer, 48, 4);
        } else {
            composer.skipGroup();
        }
        return UnitValue.INSTANCE;
    }
}
