/*
 * Draws a text-field style dialog entry by assembling optional content pieces from the stored
 * fields and handing them, with the constraints, callbacks and input options, to
 * LockScreen.lockScreen. The helper piece is built on every drawn pass from SheetContent. The
 * label piece exists only with a non-null label, the trailing piece only with a non-null
 * formState, and the message text only when message maps to a non-null CustomerContact. invoke
 * reads the fields set at construction and changes none of them.
 */
package app.ui3;

import app.lock.ui.LockScreen;
import app.summary.ScreenContent;
import app.sheets.SheetContent;
import app.theme3.ThemeColors;
import app.ui.common.SharedUtils;
import kotlin.jvm.functions.Function1;
import sf.CustomerContact;

public final class DialogContent implements xn.d_2 {
    public final q3.z_2 constraints;
    public final Function1 onValueChange;
    public final z1.q_2 modifier;
    public final boolean isEnabled;
    public final String label;
    public final FormState formState;
    public final boolean isRequired;
    public final ResourceMessage message;
    public final q3.j0_2 visualTransformation;
    public final o0.q0_2 keyboardOptions;
    public final o0.p0_2 textFieldParams;
    public final a1.a2_2 layout;
    public final ThemeColors colors;
    public final boolean showDivider;
    public final String helper;
    public final boolean isSecure;
    public final boolean isFocusable;
    public final Function1 onFocusChanged;
    public final Function1 onKeyEvent;
    public final boolean isFilled;

    public DialogContent(q3.z_2 constraints, Function1 onValueChange, z1.q_2 modifier, boolean isEnabled,
                         String label, FormState formState, boolean isRequired, ResourceMessage message,
                         q3.j0_2 visualTransformation, o0.q0_2 keyboardOptions,
                         o0.p0_2 textFieldParams, a1.a2_2 layout, ThemeColors colors,
                         boolean showDivider, String helper, boolean isSecure, boolean isFocusable,
                         Function1 onFocusChanged, Function1 onKeyEvent, boolean isFilled) {
        this.constraints = constraints;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.isEnabled = isEnabled;
        this.label = label;
        this.formState = formState;
        this.isRequired = isRequired;
        this.message = message;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.textFieldParams = textFieldParams;
        this.layout = layout;
        this.colors = colors;
        this.showDivider = showDivider;
        this.helper = helper;
        this.isSecure = isSecure;
        this.isFocusable = isFocusable;
        this.onFocusChanged = onFocusChanged;
        this.onKeyEvent = onKeyEvent;
        this.isFilled = isFilled;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        j1.f0_2 composer = (j1.f0_2) composerArg;
        int flags = (Integer) flagsArg;
        // With flags 2, (2 & 3) == 2, so U gets false as its second argument; whenever U returns
        // false only X runs and lockScreen is not reached.
        if (composer.U(flags & 1, (flags & 3) != 2)) {
            // The stored modifier is passed through h0.a2_2.f with 1.0F, and only this derived
            // value reaches lockScreen.
            z1.q_2 modifier = h0.a2_2.f(this.modifier, 1.0F);
            // helper, showDivider and isSecure feed this piece, which is built whether or not
            // helper is null.
            t1.d_2 helperContent = t1.e_2.e(-422432608,
                    new SheetContent(helper, showDivider, isSecure), composer);
            t1.d_2 secondaryContent = null;
            // A null label leaves secondaryContent null; e.g. label "Email" instead wraps a
            // ScreenContent holding that text and 22.
            if (label == null) {
                composer.e0(-127734023);
                composer.q(false);
            } else {
                composer.e0(-127734022);
                secondaryContent = t1.e_2.e(1455639466, new ScreenContent(label, 22), composer);
                composer.q(false);
            }
            t1.d_2 trailingContent;
            // The five-argument ToggleLambda constructor sets kind 0, so the trailing piece runs
            // the branch that checks U before calling togglePanel with changed 0.
            if (formState == null) {
                composer.e0(-127592105);
                composer.q(false);
                trailingContent = null;
            } else {
                composer.e0(-127592104);
                trailingContent = t1.e_2.e(-290836339,
                        new ToggleLambda(formState, isFocusable, onFocusChanged, onKeyEvent, isFilled), composer);
                composer.q(false);
            }
            // Resolution takes two steps: toMessage on the stored message, then
            // SharedUtils.resolveContextString with the composer; a null message or a null
            // toMessage result leaves resolved null, so lockScreen gets no message text.
            CustomerContact message1 = message != null ? message.toMessage() : null;
            String resolved = null;
            if (message1 == null) {
                composer.e0(-127324110);
            } else {
                composer.e0(411534767);
                resolved = SharedUtils.resolveContextString(message1, composer);
            }
            // This q(false) follows both message branches, unlike the label and formState
            // branches, which each call it inside the branch.
            composer.q(false);
            // Padding is read from the ThemeColors object, not fixed here.
            h0.r1_2 contentPadding = colors.contentPadding();
            // The fixed values true, 0, 0, null and null go into every call, and null also fills
            // the slot just before helperContent.
            LockScreen.lockScreen(constraints, onValueChange, modifier, isEnabled, null, helperContent,
                    secondaryContent, trailingContent, isRequired, resolved, visualTransformation,
                    keyboardOptions, textFieldParams, true, 0, 0, null, null, layout, contentPadding,
                    composer, 1572864, 196608, 983344);
        } else {
            composer.X();
        }
        return in.a0_2.a;
    }
}
