/*
 * Recomposition body that redraws a CVC input or a CVC form with the arguments captured at
 * construction. Tag 0 calls CvcInput and any other tag calls CvcForm. Both pass the stored flags
 * with bit 0 forced on through updateChangedFlags.
 */
package app.cvc;

import in.Unit;

import app.runtime.Composer;

import app.runtime.ComposerUtils;

import kotlin.jvm.functions.Function1;

import app.functions.SuspendFunction2;

public final class CvcRecollectionPreview implements SuspendFunction2 {
    public final int tag;
    public final String label;
    public final boolean enabled;
    public final CvcFieldState state;
    public final Function1 onClick;
    public final int flags;

    public CvcRecollectionPreview(String label, boolean enabled, CvcFieldState state, Function1 onClick, int flags, int tag) {
        this.tag = tag;
        this.label = label;
        this.enabled = enabled;
        this.state = state;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.tag) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // OR with 1 sets bit 0, so stored flags 6 become 7 before updateChangedFlags.
                int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                ProgressComposables.CvcInput(this.label, this.enabled, this.state, this.onClick, composer, changed);

                break;
            default:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                int changed2 = ComposerUtils.updateChangedFlags(this.flags | 1);
                ProgressComposables.CvcForm(this.label, this.enabled, this.state, this.onClick, composer2, changed2);

        }
        return Unit.INSTANCE;
    }
}
