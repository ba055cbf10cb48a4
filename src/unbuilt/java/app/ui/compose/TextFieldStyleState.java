/*
 * Immutable bundle of six values for a text field: a modifier, two long values, an alpha, an
 * InsetsSpec and a composable content slot, each stored exactly as the constructor receives it.
 */
package app.ui.compose;

import lambdas.ComposableContent;

import layout.InsetsSpec;

import modifiers.UiModifier;

public final class TextFieldStyleState {

    public final UiModifier textStyle;
    public final long background;
    public final long foreground;
    public final float alpha;
    public final InsetsSpec shape;
    public final ComposableContent fontFamily;

    public TextFieldStyleState(
            UiModifier textStyle,
            long background,
            long foreground,
            float alpha,
            InsetsSpec shape,
            ComposableContent fontFamily
    ) {
        this.textStyle = textStyle;
        this.background = background;
        this.foreground = foreground;
        this.alpha = alpha;
        this.shape = shape;
        this.fontFamily = fontFamily;
    }
}
