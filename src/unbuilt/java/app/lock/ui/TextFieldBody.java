/*
 * Captures every argument of one LoadMode.textFieldBody call so that call can be repeated with the
 * same inputs. invoke receives the composer and an Integer, recomputes the change-flag words from
 * the stored ones, and calls textFieldBody again with the saved fields in declaration order. All
 * fields are final, so repeated invokes pass identical arguments apart from the composer and the
 * recomputed flags.
 */
package app.lock.ui;

import app.dispatch2.CardDefaults;

import app.range.ButtonStyle;

import app.ui.TextFieldColors;

import f0.Handler2;

import g2.TextStyle;

import j1.Composer;

import j1.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import o0.KeyboardOptions;
import o0.TextFieldParams;

import q3.VisualTransformation;

import xn.SuspendFunction2;

import z1.Modifier;

public final class TextFieldBody implements SuspendFunction2 {
    public final String value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final ButtonStyle textStyle;
    public final SuspendFunction2 label;
    public final SuspendFunction2 placeholder;
    public final SuspendFunction2 leadingIcon;
    public final SuspendFunction2 trailingIcon;
    public final boolean readOnly;
    public final VisualTransformation visualTransformation;
    public final KeyboardOptions keyboardOptions;
    public final TextFieldParams keyboardActions;
    public final boolean singleLine;
    public final int maxLines;
    public final int minLines;
    public final Handler2 interactionSource;
    public final TextStyle shape;
    public final TextFieldColors colors;
    public final CardDefaults contentPadding;
    /**
     * changedFlags1 to changedFlags4 hold the caller's flag words. The first three pass through
     * ComposerUtils.updateChangedFlags on each invoke, while changedFlags4 is forwarded unchanged.
     */
    public final int changedFlags1;
    public final int changedFlags2;
    public final int changedFlags3;
    public final int changedFlags4;

    public TextFieldBody(String value, Function1 onValueChange, Modifier modifier, boolean enabled, ButtonStyle textStyle, SuspendFunction2 label, SuspendFunction2 placeholder, SuspendFunction2 leadingIcon, SuspendFunction2 trailingIcon, boolean readOnly, VisualTransformation visualTransformation, KeyboardOptions keyboardOptions, TextFieldParams keyboardActions, boolean singleLine, int maxLines, int minLines, Handler2 interactionSource, TextStyle shape, TextFieldColors colors, CardDefaults contentPadding, int i, int i2, int i3, int i4) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.readOnly = readOnly;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.colors = colors;
        this.contentPadding = contentPadding;
        this.changedFlags1 = i;
        this.changedFlags2 = i2;
        this.changedFlags3 = i3;
        this.changedFlags4 = i4;
    }

    @Override // xn.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        // obj must be the Composer. obj2 is only type-checked: the cast throws ClassCastException
        // for a non-Integer and getClass throws NullPointerException for null. Its value is
        // otherwise ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first word gets its lowest bit set before updating, so a stored 6 becomes 7
        // while a stored 7 stays 7.
        int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changedFlags1 | 1);
        int updateChangedFlags2 = ComposerUtils.updateChangedFlags(this.changedFlags2);
        int updateChangedFlags3 = ComposerUtils.updateChangedFlags(this.changedFlags3);
        // Arguments must keep textFieldBody's order: the twenty stored values, then the composer,
        // the three updated words and the raw fourth.
        LoadMode.textFieldBody(this.value, this.onValueChange, this.modifier, this.enabled, this.textStyle, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.readOnly, this.visualTransformation, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.minLines, this.interactionSource, this.shape, this.colors, this.contentPadding, composer, updateChangedFlags, updateChangedFlags2, updateChangedFlags3, this.changedFlags4);
        return Unit.INSTANCE;
    }
}
