/*
 * Composable lambda that replays ActionButton.render with its captured modifier, size, colour,
 * flags and padding, then returns Unit.
 */
package app.ui.compose;

import functions.SuspendFunction2;

import modifiers.UiModifier;

import results.UnitValue;

import runtime.ComposeUpdates;
import runtime.UiComposer;

public final class IconButtonContent implements SuspendFunction2 {
    public final UiModifier icon;
    public final float size;
    public final long color;
    public final int flags;
    public final int padding;

    public IconButtonContent(UiModifier modifier, float iconSize, long iconColor, int flags, int padding) {
        this.icon = modifier;
        this.size = iconSize;
        this.color = iconColor;
        this.flags = flags;
        this.padding = padding;
    }

    /**
     * arg1 is ignored. The stored flags with bit 1 set go through updateChangedFlags, so render
     * gets the same bits on every call.
     */
    @Override
    public final Object invoke(Object arg0, Object arg1) {
        UiComposer composer = (UiComposer) arg0;
        int param2 = ComposeUpdates.updateChangedFlags(this.flags | 1);
        ActionButton.render(this.icon, this.size, this.color, composer, param2, this.padding);

        Object unit = UnitValue.INSTANCE;
        return unit;
    }
}
