/*
 * Captures the arguments for AuthScreensKt.CodeInputBoxes and replays them when the composition
 * runtime invokes it with a composer. The incoming changed value is unboxed and ignored; the
 * stored changedBits, with bit 1 forced on, is re-encoded instead, and defaultBits is passed
 * through unchanged.
 */
package app.auth3;

import functions.Action;
import functions.SuspendFunction2;

import lang.Unit;

import runtime.Composer;
import runtime.ComposerUtils;

public final class ScreenContentLambda implements SuspendFunction2 {

    public final String title;
    public final boolean enabled;
    public final boolean selected;
    public final boolean checked;
    public final int defaultBits;
    public final Action action;
    public final int changedBits;

    public ScreenContentLambda(String title, boolean enabled, boolean selected, boolean checked, Action action, int changedBits, int defaultBits) {
        this.title = title;
        this.enabled = enabled;
        this.selected = selected;
        this.checked = checked;
        this.action = action;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // ORs in bit 1 first, so a changedBits of 0 is passed to updateChangedFlags as 1.
        int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changedBits | 1);
        // The argument order here (title, then the three booleans, then action) must match
        // CodeInputBoxes' parameter order.
        AuthScreensKt.CodeInputBoxes(this.title, this.enabled, this.selected, this.checked, this.action, (Composer) composer, updateChangedFlags, this.defaultBits);
        return Unit.INSTANCE;
    }
}
