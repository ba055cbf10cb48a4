/*
 * Replays a LoadMode.textFieldIcons call with the values captured at construction. invoke takes
 * the composer and an Integer and updates both stored flag words. It passes the fourteen stored
 * values, the composer and the two updated words in textFieldIcons's order.
 */
package app.lock.ui;

import app.dispatch2.CardDefaults;

import app.ui.TextFieldColors;

import f0.Handler1;

import g2.TextStyle;

import j1.Composer;
import j1.ComposerUtils;

import kotlin.Unit;

import q3.VisualTransformation;

import t1.ComposableLambda;

import xn.SuspendFunction2;

public final class TextFieldIcons implements SuspendFunction2 {
    public final String value;
    /**
     * content is a ComposableLambda and interactionSource a Handler1 here, where TextFieldHint
     * stores a SuspendFunction2 and a Handler2.
     */
    public final ComposableLambda content;
    public final VisualTransformation visualTransformation;
    public final SuspendFunction2 label;
    public final SuspendFunction2 placeholder;
    public final SuspendFunction2 leadingIcon;
    public final SuspendFunction2 trailingIcon;
    public final boolean singleLine;
    public final boolean enabled;
    public final boolean readOnly;
    public final Handler1 interactionSource;
    public final CardDefaults contentPadding;
    public final TextStyle shape;
    public final TextFieldColors colors;
    /**
     * Two caller flag words; both pass through ComposerUtils.updateChangedFlags on each invoke,
     * and neither is forwarded raw.
     */
    public final int changedFlags1;
    public final int changedFlags2;

    public TextFieldIcons(String value, ComposableLambda content, VisualTransformation visualTransformation, SuspendFunction2 label, SuspendFunction2 placeholder, SuspendFunction2 leadingIcon, SuspendFunction2 trailingIcon, boolean singleLine, boolean enabled, boolean readOnly, Handler1 interactionSource, CardDefaults contentPadding, TextStyle shape, TextFieldColors colors, int i1, int i2) {
        this.value = value;
        this.content = content;
        this.visualTransformation = visualTransformation;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.singleLine = singleLine;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.interactionSource = interactionSource;
        this.contentPadding = contentPadding;
        this.shape = shape;
        this.colors = colors;
        this.changedFlags1 = i1;
        this.changedFlags2 = i2;
    }

    @Override // xn.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        // obj must be the Composer. obj2 is only checked to be a non-null Integer, by the cast and
        // getClass, and its number is ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only changedFlags1 gains its lowest bit before updating, for example 4 becomes 5.
        // changedFlags2 is updated as stored.
        int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changedFlags1 | 1);
        int updateChangedFlags2 = ComposerUtils.updateChangedFlags(this.changedFlags2);
        LoadMode.textFieldIcons(this.value, this.content, this.visualTransformation, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.singleLine, this.enabled, this.readOnly, this.interactionSource, this.contentPadding, this.shape, this.colors, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
