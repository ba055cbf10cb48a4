/*
 * Composable callback that stores every argument of SheetComponents.labelRow and repeats the call
 * with the Composer it receives, ignoring the second argument.
 */
package app.sheets;

import modifier.Modifier;
import runtime.ComposerUtils;
import runtime.Composer;
import core.Unit;
import functions.SuspendFunction2;

public final class ScreenLambda implements SuspendFunction2 {
    public final Integer index;
    public final String label;
    public final long durationMs;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean visible;
    public final int flags;
    public final int extraFlags;

    public ScreenLambda(Integer index, String label, long durationMs, Modifier modifier, boolean enabled, boolean visible, int flags, int extraFlags) {
        this.index = index;
        this.label = label;
        this.durationMs = durationMs;
        this.modifier = modifier;
        this.enabled = enabled;
        this.visible = visible;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Bit 1 is set on the stored flags before updateChangedFlags, so flags 6 is passed in as
        // 7; extraFlags goes through unchanged.
        int changed = ComposerUtils.updateChangedFlags(flags | 1);
        SheetComponents.labelRow(index, label, durationMs, modifier, enabled, visible, composer, changed, extraFlags);
        return Unit.INSTANCE;
    }
}
