/*
 * Captures the arguments of a FieldComposables.fieldLayout call and repeats that call with them
 * whenever invoke receives a composer, then returns a0_2.a. Of the three flag words, the first
 * gets its lowest bit set and goes through p_2.K, the second goes through p_2.K as is, and the
 * third is passed along raw. The second invoke argument is cast to Integer and its value dropped.
 */
package app.forms;

import app.checkout.InputMode;
import app.fields.FieldComposables;
import app.ui3.AddressSectionType;
import app.ui3.FieldState;
import app.ui3.ResourceMessage;
import e2.z_2;
import in.a0_2;
import j1.f0_2;
import j1.p_2;
import xn.a_2;
import xn.d_2;
import z1.q_2;

public final class FieldLayoutLambda implements d_2 {
    public final ResourceMessage layoutState;
    public final AddressSectionType title;
    public final FieldState fieldStateHolder;
    public final AddressSectionType subtitle;
    public final InputMode inputMode;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final boolean isRequired;
    public final boolean isError;
    public final String message;
    public final boolean isFocused;
    public final a_2 onAction;
    public final q_2 theme;
    /**
     * Three separate z_2 values. They are passed to fieldLayout in the order leading, trailing,
     * content, matching the constructor.
     */
    public final z_2 leadingModifier;
    public final z_2 trailingModifier;
    public final z_2 contentModifier;
    public final int flags;
    public final int flags2;
    /**
     * Third flag word. Unlike the first two, it is never passed through p_2.K.
     */
    public final int flags3;

    public FieldLayoutLambda(ResourceMessage layoutState, AddressSectionType title, FieldState fieldStateHolder, AddressSectionType subtitle, InputMode inputMode, boolean isEnabled, boolean isVisible, boolean isRequired, boolean isError, String message, boolean isFocused, a_2 onAction, q_2 theme, z_2 leadingModifier, z_2 trailingModifier, z_2 contentModifier, int flags, int flags2, int flags3) {
        this.layoutState = layoutState;
        this.title = title;
        this.fieldStateHolder = fieldStateHolder;
        this.subtitle = subtitle;
        this.inputMode = inputMode;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.isRequired = isRequired;
        this.isError = isError;
        this.message = message;
        this.isFocused = isFocused;
        this.onAction = onAction;
        this.theme = theme;
        this.leadingModifier = leadingModifier;
        this.trailingModifier = trailingModifier;
        this.contentModifier = contentModifier;
        this.flags = flags;
        this.flags2 = flags2;
        this.flags3 = flags3;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        f0_2 composer = (f0_2)composerArg;
        ((Integer)changedArg).intValue();
        // For example, flags 0x8 is sent as p_2.K(0x9), while flags that are already odd stay the
        // same before p_2.K.
        int physical = p_2.K(this.flags | 0x1);
        int updatedFlags2 = p_2.K(this.flags2);
        FieldComposables.fieldLayout(this.layoutState, this.title, this.fieldStateHolder, this.subtitle, this.inputMode, this.isEnabled, this.isVisible, this.isRequired, this.isError, this.message, this.isFocused, this.onAction, this.theme, this.leadingModifier, this.trailingModifier, this.contentModifier, (f0_2)composer, physical, updatedFlags2, this.flags3);
        return a0_2.a;
    }
}
