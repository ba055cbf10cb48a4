/*
 * Captures every argument of one LoadMode.textFieldCore call so it can be made again. invoke takes
 * the composer and an Integer, recomputes change flags from the stored words and repeats the call
 * with the saved fields in declaration order. Nothing is mutated between calls, so each invoke
 * differs only in the composer it is given and the flags derived from it.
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

import q3.ScanManager;
import q3.VisualTransformation;

import xn.SuspendFunction2;

import z1.Modifier;

public final class TextFieldCore implements SuspendFunction2 {
    /**
     * value here is a ScanManager rather than a String, and supportingText is a String. Unlike
     * TextFieldBody, there is no placeholder slot.
     */
    public final ScanManager value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final ButtonStyle textStyle;
    public final SuspendFunction2 label;
    public final SuspendFunction2 leadingIcon;
    public final SuspendFunction2 trailingIcon;
    public final boolean readOnly;
    public final String supportingText;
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
     * Three caller flag words: changedFlags1 and changedFlags2 go through
     * ComposerUtils.updateChangedFlags on each invoke, and changedFlags3 is passed as stored.
     */
    public final int changedFlags1;
    public final int changedFlags2;
    public final int changedFlags3;

    public TextFieldCore(ScanManager value, Function1 onValueChange, Modifier modifier, boolean enabled, ButtonStyle textStyle, SuspendFunction2 label, SuspendFunction2 leadingIcon, SuspendFunction2 trailingIcon, boolean readOnly, String supportingText, VisualTransformation visualTransformation, KeyboardOptions keyboardOptions, TextFieldParams keyboardActions, boolean singleLine, int maxLines, int minLines, Handler2 interactionSource, TextStyle shape, TextFieldColors colors, CardDefaults contentPadding, int changedFlags1, int changedFlags2, int changedFlags3) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.label = label;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.readOnly = readOnly;
        this.supportingText = supportingText;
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
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    @Override // xn.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        // obj must be the Composer. obj2 is only checked to be a non-null Integer, by the cast and
        // getClass, and its number is never used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The first word gains its lowest bit before updating, for example 0 becomes 1 and 8
        // becomes 9.
        int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changedFlags1 | 1);
        int updateChangedFlags2 = ComposerUtils.updateChangedFlags(this.changedFlags2);
        // The order must match textFieldCore: twenty stored values, the composer, the two updated
        // words, then changedFlags3.
        LoadMode.textFieldCore(this.value, this.onValueChange, this.modifier, this.enabled, this.textStyle, this.label, this.leadingIcon, this.trailingIcon, this.readOnly, this.supportingText, this.visualTransformation, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.minLines, this.interactionSource, this.shape, this.colors, this.contentPadding, composer, updateChangedFlags, updateChangedFlags2, this.changedFlags3);
        return Unit.INSTANCE;
    }
}
