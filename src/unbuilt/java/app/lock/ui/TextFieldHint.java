/*
 * Replays a LoadMode.textFieldHint call with the fifteen arguments captured at construction.
 * invoke takes the composer and an Integer and derives one updated flag word from the stored one.
 * It then passes the fourteen stored values, the composer and that word in textFieldHint's order.
 */
package app.lock.ui;

import app.dispatch2.PaddingValues;

import app.ui.TextFieldColors;

import f0.Handler2;

import g2.TextStyle;

import j1.Composer;
import j1.ComposerUtils;

import kotlin.Unit;

import q3.VisualTransformation;

import xn.SuspendFunction2;

public final class TextFieldHint implements SuspendFunction2 {
    public final String value;
    public final SuspendFunction2 content;
    public final boolean enabled;
    public final SuspendFunction2 label;
    public final SuspendFunction2 placeholder;
    public final SuspendFunction2 leadingIcon;
    public final SuspendFunction2 trailingIcon;
    public final boolean singleLine;
    public final VisualTransformation visualTransformation;
    public final boolean readOnly;
    public final Handler2 interactionSource;
    public final TextStyle shape;
    public final TextFieldColors colors;
    public final PaddingValues contentPadding;
    /**
     * This is the only caller flag word, so nothing is forwarded raw. contentPadding here is a
     * PaddingValues rather than the CardDefaults used by the other field classes.
     */
    public final int changedFlags;

    public TextFieldHint(String value, SuspendFunction2 content, boolean enabled, SuspendFunction2 label, SuspendFunction2 placeholder, SuspendFunction2 leadingIcon, SuspendFunction2 trailingIcon, boolean singleLine, VisualTransformation visualTransformation, boolean readOnly, Handler2 interactionSource, TextStyle shape, TextFieldColors colors, PaddingValues contentPadding, int i) {
        this.value = value;
        this.content = content;
        this.enabled = enabled;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.singleLine = singleLine;
        this.visualTransformation = visualTransformation;
        this.readOnly = readOnly;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.colors = colors;
        this.contentPadding = contentPadding;
        this.changedFlags = i;
    }

    @Override // xn.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        // obj must be the Composer. obj2 must be a non-null Integer, checked by the cast and
        // getClass, and its value is not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The lowest bit is set before ComposerUtils.updateChangedFlags runs, so a stored 2 is
        // updated as 3.
        int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        LoadMode.textFieldHint(this.value, this.content, this.enabled, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.singleLine, this.visualTransformation, this.readOnly, this.interactionSource, this.shape, this.colors, this.contentPadding, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
