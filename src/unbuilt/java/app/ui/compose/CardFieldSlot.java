/*
 * Composable slot that draws a card field by handing its six captured values to
 * CardFieldSlotContent.render, or skips its group when the composer reports that no work is
 * needed.
 */
package app.ui.compose;

import functions.SuspendFunction2;

import lambdas.ComposableContent;

import results.UnitValue;

import app.range.ButtonStyle;

import runtime.UiComposer;

public final class CardFieldSlot implements SuspendFunction2 {
    public final SuspendFunction2 leading;
    public final ComposableContent brush;

    public final SuspendFunction2 trailing;
    public final ButtonStyle textStyle;
    public final long startColor;
    public final long endColor;

    /**
     * Parameters map by position: attachment becomes brush, value becomes trailing, tag becomes
     * startColor and value2 becomes endColor.
     */
    public CardFieldSlot(SuspendFunction2 leading, ComposableContent attachment, SuspendFunction2 value, ButtonStyle buttonStyle, long tag, long value2) {
        this.leading = leading;
        this.brush = attachment;
        this.trailing = value;
        this.textStyle = buttonStyle;
        this.startColor = tag;
        this.endColor = value2;
    }
    /**
     * arg1 carries the changed bits, and its low bit plus whether its two low bits differ from 2
     * decide shouldExecute. The render call is wrapped in a replace group that end(false) closes,
     * and render takes brush before leading.
     */
    @Override
    public final Object invoke(Object arg0, Object arg1) {
        UiComposer composer = (UiComposer) arg0;
        int key = ((Number) arg1).intValue();
        if (composer.shouldExecute(key & 1, (key & 3) != 2)) {
            composer.startReplaceGroup(-168976609);
            long endColor = this.endColor;
            CardFieldSlotContent.render(brush, leading, this.trailing, textStyle, startColor, endColor, composer, 0);
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        Object unit = UnitValue.INSTANCE;
        return unit;
    }
}
