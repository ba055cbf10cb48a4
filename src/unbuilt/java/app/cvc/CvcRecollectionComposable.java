/*
 * Composable body for a CVC field that renders either the field's label or its content, chosen by
 * a fixed tag. Tag 0 draws the label with its test tag, and any other tag shows the state's
 * content. Both cases skip their work when the composer reports nothing to do.
 */
package app.cvc;

import app.dispatch.TestTags;

import in.Unit;

import app.runtime.Composer;

import app.text.CursorUtils;

import app.functions.SuspendFunction2;

import app.ui3.ListComposables;
import app.ui3.ValueHolder;

import app.modifier.ModifierCompanion;

public final class CvcRecollectionComposable implements SuspendFunction2 {
    public final int tag;
    public final CvcFieldState state;

    public CvcRecollectionComposable(CvcFieldState state, int tag) {
        this.tag = tag;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.tag) {
            case 0:
                // p1 must be a Composer and p2 an Integer, or the casts throw ClassCastException.
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                // Bit 0 of the flags, and whether the low two bits differ from 2, are passed to
                // shouldExecute. Flags 2 give (0, false) and flags 3 give (1, true). When
                // shouldExecute returns false, the whole group is skipped.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ListComposables.Label(48, 4, composer, CursorUtils.resolve(this.state.label, composer), TestTags.testTag(ModifierCompanion.INSTANCE, "TEST_TAG_CVC_LABEL"), false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                int flags = ((Integer) p2).intValue();
                if (composer2.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    ValueHolder.show(this.state.content, false, null, composer2, 48, 4);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
