/*
 * Draws ValueHolder.listPanel for a stored list and enabled flag when invoked with a composer.
 */
package app.ui3;

import java.util.List;

public final class ListLambda implements xn.d_2 {
    public final int kind;
    public final List items;
    public final boolean isEnabled;

    public ListLambda(List items, boolean isEnabled, int ignored, int kind) {
        this.kind = kind;
        this.items = items;
        this.isEnabled = isEnabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int type = this.kind;
        j1.f0_2 composer = (j1.f0_2) composerArg;
        int flags = (Integer) flagsArg;
        // Both kind branches make the same call with K(1) as flags, so the drawn panel does not
        // vary with kind.
        switch (type) {
            case 0: {
                int changed = j1.p_2.K(1);
                ValueHolder.listPanel(items, isEnabled, composer, changed);
                break;
            }
            default: {
                int changed = j1.p_2.K(1);
                ValueHolder.listPanel(items, isEnabled, composer, changed);
                break;
            }
        }
        return in.a0_2.a;
    }
}
