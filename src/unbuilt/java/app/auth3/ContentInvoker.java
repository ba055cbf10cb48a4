/*
 * Builds one of two text-field composables from fourteen values captured at construction and
 * renders it when the composition runtime calls invoke. The constructor only stores the values;
 * invoke adds the lowest changed bit, re-encodes the flags through ComposerUtils, and passes every
 * stored value plus the composer to AuthScreensKt. switchId decides which function receives them,
 * so both functions must accept the same parameter list in the same order.
 */
package app.auth3;

import functions.SuspendFunction2;

import input.KeyboardOptions;
import input.TextFieldParams;

import kotlin.jvm.functions.Function1;

import lang.Unit;

import runtime.Composer;
import runtime.ComposerUtils;

import transform.VisualTransformation;

import ui.Modifier;

public final class ContentInvoker implements SuspendFunction2 {
    /**
     * Selects the target: 0 means FormTextField, and any other value means SecureTextField.
     */
    public final int switchId;
    public final Function1 onAction;
    public final TextFieldParams elevation;
    public final SuspendFunction2 content;
    public final Function1 onFocus;
    public final KeyboardOptions colors;
    public final String testTag;
    /**
     * Caller's changed-flags word; invoke ORs in bit 1 before re-encoding it.
     */
    public final int changedBits;
    public final boolean enabled;
    public final boolean readOnly;
    public final String label;
    /**
     * Default-parameter bitmask, forwarded unchanged as the last argument.
     */
    public final int changedDefault;
    public final VisualTransformation insets;
    public final Modifier modifier;

    /**
     * The keyboardOptions argument goes into colors, textFieldParams into elevation, and
     * visualTransformation into insets, and invoke forwards those fields in that order.
     */
    public ContentInvoker(String label, Function1 onAction, String testTag, Modifier modifier, boolean enabled,
                          boolean readOnly, Function1 onFocus, SuspendFunction2 content, KeyboardOptions keyboardOptions, TextFieldParams textFieldParams, VisualTransformation visualTransformation, int changedBits, int changedDefault, int switchId) {
        this.switchId = switchId;
        this.label = label;
        this.onAction = onAction;
        this.testTag = testTag;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.onFocus = onFocus;
        this.content = content;
        this.colors = keyboardOptions;
        this.elevation = textFieldParams;
        this.insets = visualTransformation;
        this.changedBits = changedBits;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        ((Integer) changed).intValue();
        // Forces the lowest bit on before conversion. For example, changedBits 6 becomes 7, and 7
        // stays 7.
        int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changedBits | 1);
        Composer composer = (Composer) composerArg;
        // Only 0 reaches FormTextField; values such as 1, 2 or -1 all fall to SecureTextField.
        switch (this.switchId) {
            case 0:
                AuthScreensKt.FormTextField(this.label, this.onAction, this.testTag, this.modifier, this.enabled, this.readOnly, this.onFocus, this.content, this.colors, this.elevation, this.insets, composer, updateChangedFlags, this.changedDefault);
                break;
            default:
                AuthScreensKt.SecureTextField(this.label, this.onAction, this.testTag, this.modifier, this.enabled, this.readOnly, this.onFocus, this.content, this.colors, this.elevation, this.insets, composer, updateChangedFlags, this.changedDefault);
                break;
        }
        return Unit.INSTANCE;
    }
}
