/*
 * Holds the arguments of ValueHolder.settingsPanel for a form-style field and replays that call
 * when invoked with a composer. The stored values include constraints, label, helper, form state,
 * validation flags, a message, input options and three callbacks. Nothing is computed except the
 * flag word, and every stored value reaches settingsPanel in the constructor's parameter order.
 */
package app.ui3;

import kotlin.jvm.functions.Function1;

public final class SettingsWrapper implements xn.d_2 {
    public final q3.z_2 constraints;
    public final boolean isEnabled;
    public final boolean isReadOnly;
    public final String label;
    public final String helper;
    public final FormState formState;
    public final boolean isRequired;
    /**
     * isError and message are stored and forwarded separately; this wrapper does not tie one to
     * the other.
     */
    public final boolean isError;
    public final ResourceMessage message;
    public final boolean isFilled;
    public final z1.q_2 modifier;
    public final q3.j0_2 visualTransformation;
    public final x3.m_2 layoutDirection;
    public final o0.q0_2 keyboardOptions;
    public final o0.p0_2 textFieldParams;
    public final Function1 onValueChange;
    public final Function1 onFocusChanged;
    public final Function1 onKeyEvent;
    public final boolean isSingleLine;
    /**
     * Only one flag word is stored, unlike CardContentWrapper and SheetWrapper, which carry three.
     */
    public final int changedFlags;

    public SettingsWrapper(q3.z_2 constraints, boolean isEnabled, boolean isReadOnly, String label,
                           String helper, FormState formState, boolean isRequired, boolean isError,
                           ResourceMessage message, boolean isFilled, z1.q_2 modifier,
                           q3.j0_2 visualTransformation, x3.m_2 layoutDirection, o0.q0_2 keyboardOptions,
                           o0.p0_2 textFieldParams, Function1 onValueChange, Function1 onFocusChanged,
                           Function1 onKeyEvent, boolean isSingleLine, int changedFlags) {
        this.constraints = constraints;
        this.isEnabled = isEnabled;
        this.isReadOnly = isReadOnly;
        this.label = label;
        this.helper = helper;
        this.formState = formState;
        this.isRequired = isRequired;
        this.isError = isError;
        this.message = message;
        this.isFilled = isFilled;
        this.modifier = modifier;
        this.visualTransformation = visualTransformation;
        this.layoutDirection = layoutDirection;
        this.keyboardOptions = keyboardOptions;
        this.textFieldParams = textFieldParams;
        this.onValueChange = onValueChange;
        this.onFocusChanged = onFocusChanged;
        this.onKeyEvent = onKeyEvent;
        this.isSingleLine = isSingleLine;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        j1.f0_2 composer = (j1.f0_2) composerArg;
        int flags = (Integer) flagsArg;
        // Bit 0 is set before K, e.g. changedFlags 8 gives K(9). The call below lists arguments
        // positionally in the same order as the constructor, and several neighbours share a type,
        // such as the three Function1 callbacks and the boolean flags. Those orders must stay
        // aligned when either changes, because a swap still compiles.
        int changed = j1.p_2.K(changedFlags | 1);
        ValueHolder.settingsPanel(constraints, isEnabled, isReadOnly, label, helper, formState, isRequired,
                isError, message, isFilled, modifier, visualTransformation, layoutDirection, keyboardOptions,
                textFieldParams, onValueChange, onFocusChanged, onKeyEvent, isSingleLine, composer, changed);
        return in.a0_2.a;
    }
}
