/*
 * A no-argument action that writes a fixed pair of values into two MutableState holders on each
 * call. The variant given at construction picks the pair. firstState gets false in every variant
 * except 15, which writes the string "Otro". secondState gets null, false, true or an enum
 * constant. The holders are raw MutableState, so setValue accepts any object, and each caller must
 * pair a variant with states whose readers expect those value types.
 */
package app.budget2;

import app.ui.finance.OnboardingStep;
import app.ui.finance.PaymentEntryMode;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class ResetStateAction implements Function0 {
    /**
     * Selects the branch of invoke. Any value outside 0 to 17, negatives included, takes the
     * default branch.
     */
    public final int variant;
    public final MutableState firstState;
    public final MutableState secondState;

    public ResetStateAction(MutableState mutableState, MutableState mutableState2, int i) {
        this.variant = i;
        this.firstState = mutableState;
        this.secondState = mutableState2;
    }

    @Override
    public final Object invoke() {
        // Order matters only in that firstState is always written before secondState; each case
        // returns Unit.INSTANCE.
        switch (this.variant) {
            // Variants 0, 1, 2, 5, 6, 7, 9, 10 and 11 share this pair: a false flag in firstState
            // and null in secondState.
            case 0:
                this.firstState.setValue(false);
                this.secondState.setValue(null);
                return Unit.INSTANCE;
            case 1:
                this.firstState.setValue(false);
                this.secondState.setValue(null);
                return Unit.INSTANCE;
            case 2:
                this.firstState.setValue(false);
                this.secondState.setValue(null);
                return Unit.INSTANCE;
            case 3:
                // Boolean.FALSE is the same value as autoboxed false, so variants 3, 4, 8, 12 and
                // 13 all write false into both states.
                Boolean cleared = Boolean.FALSE;
                this.firstState.setValue(cleared);
                this.secondState.setValue(cleared);
                return Unit.INSTANCE;
            case 4:
                this.firstState.setValue(false);
                this.secondState.setValue(false);
                return Unit.INSTANCE;
            case 5:
                this.firstState.setValue(false);
                this.secondState.setValue(null);
                return Unit.INSTANCE;
            case 6:
                this.firstState.setValue(false);
                this.secondState.setValue(null);
                return Unit.INSTANCE;
            case 7:
                this.firstState.setValue(false);
                this.secondState.setValue(null);
                return Unit.INSTANCE;
            case 8:
                this.firstState.setValue(Boolean.FALSE);
                this.secondState.setValue(false);
                return Unit.INSTANCE;
            case 9:
                this.firstState.setValue(false);
                this.secondState.setValue(null);
                return Unit.INSTANCE;
            case 10:
                this.firstState.setValue(false);
                this.secondState.setValue(null);
                return Unit.INSTANCE;
            case 11:
                this.firstState.setValue(Boolean.FALSE);
                this.secondState.setValue(null);
                return Unit.INSTANCE;
            case 12:
                this.firstState.setValue(false);
                this.secondState.setValue(false);
                return Unit.INSTANCE;
            case 13:
                Boolean reset = Boolean.FALSE;
                this.firstState.setValue(reset);
                this.secondState.setValue(reset);
                return Unit.INSTANCE;
            case 14:
                this.firstState.setValue(false);
                // Variant 14 is the only one that writes true, and it writes it into secondState.
                Boolean shown = Boolean.TRUE;
                this.secondState.setValue(shown);
                return Unit.INSTANCE;
            case 15:
                // Variant 15 is the only one that writes a String into firstState, so its first
                // state must hold text rather than a flag.
                this.firstState.setValue("Otro");
                this.secondState.setValue(false);
                return Unit.INSTANCE;
            case 16:
                this.firstState.setValue(false);
                // Variants 16, 17 and the default put enum constants into secondState:
                // PaymentEntryMode.PAYMENT_METHODS, OnboardingStep.SETUP and
                // OnboardingStep.VERIFY_CURRENT respectively.
                PaymentEntryMode mode = PaymentEntryMode.PAYMENT_METHODS;
                this.secondState.setValue(mode);
                return Unit.INSTANCE;
            case 17:
                this.firstState.setValue(Boolean.FALSE);
                OnboardingStep setupStep = OnboardingStep.SETUP;
                this.secondState.setValue(setupStep);
                return Unit.INSTANCE;
            default:
                // Reached by variant 18 and by any other value not listed above.
                this.firstState.setValue(false);
                OnboardingStep verifyStep = OnboardingStep.VERIFY_CURRENT;
                this.secondState.setValue(verifyStep);
                return Unit.INSTANCE;
        }
    }
}
