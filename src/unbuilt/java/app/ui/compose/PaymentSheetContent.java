/*
 * Composable lambda that captures every argument of SheetController.render and replays the call
 * when invoked, so the sheet can be redrawn with the same inputs. The fields are kept in the order
 * render takes them; the composer and the adjusted flags are inserted just before padding.
 */
package app.ui.compose;

import functions.Action;
import functions.SuspendFunction2;

import graphics.BorderShape;

import lambdas.ComposableContent;

import modifiers.UiModifier;

import results.UnitValue;

import runtime.ComposeUpdates;
import runtime.UiComposer;

public final class PaymentSheetContent implements SuspendFunction2 {

    public final Action action;
    public final UiModifier modifier;
    public final Animator2 state;
    public final float elevation;
    public final boolean enabled;
    public final BorderShape shape;
    public final long backgroundColor;
    public final long contentColor;
    public final float borderWidth;
    public final long borderColor;
    public final SuspendFunction2 content;
    public final SuspendFunction2 header;
    public final SheetOptions sheetValue;
    public final ComposableContent sheet;
    public final int flags;
    public final int padding;

    /**
     * Every argument is stored unchanged. flags is later adjusted before use, and padding travels
     * after it as render's last argument.
     */
    public PaymentSheetContent(
            Action action,
            UiModifier modifier,
            Animator2 state,
            float elevation,
            boolean enabled,
            BorderShape shape,
            long backgroundColor,
            long contentColor,
            float borderWidth,
            long borderColor,
            SuspendFunction2 content,
            SuspendFunction2 header,
            SheetOptions sheetValue,
            ComposableContent sheet,
            int flags,
            int padding)
    {
        this.action = action;
        this.modifier = modifier;
        this.state = state;
        this.elevation = elevation;
        this.enabled = enabled;
        this.shape = shape;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
        this.content = content;
        this.header = header;
        this.sheetValue = sheetValue;
        this.sheet = sheet;
        this.flags = flags;
        this.padding = padding;
    }
    /**
     * arg1 is ignored. The changed bits sent on are the stored flags with the lowest bit set, run
     * through updateChangedFlags, so render sees the same bits whatever the caller passes. Unit is
     * returned after render finishes.
     */
    @Override
    public final Object invoke(Object arg0, Object arg1) {
        UiComposer composer = (UiComposer) arg0;

        int param2 = ComposeUpdates.updateChangedFlags(this.flags | 1);

        SheetController.render(
                action,
                modifier,
                this.state,
                elevation,
                enabled,
                shape,
                backgroundColor,
                contentColor,
                borderWidth,
                borderColor,
                content,
                header,
                sheetValue,
                sheet,
                composer,
                param2,
                padding
        );
        Object unit = UnitValue.INSTANCE;
        return unit;
    }
}
