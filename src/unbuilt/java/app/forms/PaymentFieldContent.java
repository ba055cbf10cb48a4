/*
 * When invoked with a composer and an Integer, makes a fixed series of calls for one payment
 * field. Depending on showHeader, it calls either ListComposables.fieldSection or
 * ActivityResultLauncherProvider.inputSection. It then makes two y.e0_2.d calls: one around an
 * ErrorTextLambda, and one around a FieldsContentLambda that receives nearly every captured value.
 * The InputMode decides both the integer given to the section call and the boolean conditions
 * given to y.e0_2.d.
 */
package app.forms;

import app.checkout.InputMode;
import app.ui.compose.ActivityResultLauncherProvider;
import app.ui3.AddressSectionType;
import app.ui3.FieldState;
import app.ui3.ListComposables;
import e2.z_2;
import app.dispatch2.a2_2;
import in.a0_2;
import j1.f0_2;
import xn.a_2;
import xn.d_2;

public final class PaymentFieldContent implements d_2 {
    public final boolean showHeader;
    public final InputMode inputMode;
    public final boolean isLoading;
    public final FieldState fieldState;
    public final z_2 modifier;
    public final AddressSectionType label;
    public final z_2 trailingModifier;
    public final String errorText;
    public final boolean isEnabled;
    public final a_2 onClick;
    public final boolean showIcon;
    public final boolean showDivider;
    public final AddressSectionType hint;
    public final z_2 contentModifier;

    public PaymentFieldContent(boolean showHeader, InputMode inputMode, boolean isLoading, FieldState fieldState, z_2 modifier, AddressSectionType label, z_2 trailingModifier, String errorText, boolean isEnabled, a_2 onClick, boolean showIcon, boolean showDivider, AddressSectionType hint, z_2 contentModifier) {
        this.showHeader = showHeader;
        this.inputMode = inputMode;
        this.isLoading = isLoading;
        this.fieldState = fieldState;
        this.modifier = modifier;
        this.label = label;
        this.trailingModifier = trailingModifier;
        this.errorText = errorText;
        this.isEnabled = isEnabled;
        this.onClick = onClick;
        this.showIcon = showIcon;
        this.showDivider = showDivider;
        this.hint = hint;
        this.contentModifier = contentModifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        f0_2 composer = (f0_2)composerArg;
        // Unboxing throws NullPointerException if changedArg is null. For example, dirty 2 gives
        // U(0, false), dirty 3 gives U(1, true) and dirty 0 gives U(0, true).
        int dirty = (Integer)changedArg;
        // Runs the content unless the composer reports it can be skipped.
        if (composer.U(dirty & 1, (dirty & 3) != 2)) {
            InputMode inputMode = this.inputMode;
            if (this.showHeader) {
                composer.e0(787027807);
                // Header branch: the int is 6 in the InputtingRemainingFields mode and 7 in every
                // other mode. The null, null, false, true arguments are fixed.
                ListComposables.fieldSection(this.isLoading, this.fieldState, null, null, false, true, this.modifier, inputMode != InputMode.InputtingRemainingFields ? 7 : 6, composer, 0x30040, 0x9C);
                composer.q(false);
            } else {
                composer.e0(787469526);
                // Uses the same mode mapping as the header branch, written with == instead of !=:
                // InputtingRemainingFields gives 6, and any other mode gives 7.
                ActivityResultLauncherProvider.inputSection(this.isLoading, this.label, inputMode, inputMode == InputMode.InputtingRemainingFields ? 6 : 7, this.trailingModifier, composer, 0);
                composer.q(false);
            }
            String errorText = this.errorText;
            // The error text is only shown outside the remaining-fields step.
            y.e0_2.d(inputMode != InputMode.InputtingRemainingFields && errorText != null, null, null, null, null, t1.e_2.e(1679984526, new ErrorTextLambda(errorText, 0), composer), composer, 196608, 30);
            // The condition is true when isEnabled is set, and also in the
            // InputtingRemainingFields mode even if isEnabled is false. FieldsContentLambda also
            // receives errorText, so it sees the same text as the error call above.
            y.e0_2.d(this.isEnabled || inputMode == InputMode.InputtingRemainingFields, a2_2.f(z1.n_2.a, 1.0F), null, null, null, t1.e_2.e(-1011601723, new FieldsContentLambda(this.onClick, this.showHeader, this.isLoading, this.label, inputMode, this.showIcon, this.trailingModifier, this.showDivider, this.fieldState, this.modifier, this.hint, this.contentModifier, errorText), composer), composer, 196656, 28);
        } else {
            // Taken when U returns false. None of the section or y.e0_2.d calls run on this path.
            composer.X();
        }
        return a0_2.a;
    }
}
