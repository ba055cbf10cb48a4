/*
 * Flow collector that writes into a Compose MutableState, with behaviour chosen by kind. Kind 0
 * treats each Unit emission as a signal and clears a boolean flag. The other kind maps each
 * emitted ButtonState to a processing event and passes it to the PrimaryButton held in the state.
 * Both kinds return Unit at once without suspending.
 */
package app.coroutines;

import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeActivity;
import com.stripe.android.paymentsheet.ui.PrimaryButton;

import app.buttonstate.ButtonState;
import app.buttonstate.ButtonStateFinished;
import app.buttonstate.ButtonStateProcessing;
import app.buttonstate.ButtonStateReady;
import app.sheets.FinishProcessing;
import app.sheets.ProcessingEvent;
import app.sheets.ReadyEvent;
import app.sheets.StartProcessing;

import core.Unit;

import coroutine.Continuation;

import flows.FlowCollector;

import runtime.MutableState;

public final class ButtonStateCollector implements FlowCollector {
    public final int kind;
    public final MutableState state;

    public ButtonStateCollector(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
                Unit emitted = (Unit) obj;
                int challengeCode = IntentConfirmationChallengeActivity.P;
                // Every emission sets the flag to false, whatever value was emitted.
                mutableState.setValue(Boolean.FALSE);
                return unit;
            default:
                ButtonState buttonState = (ButtonState) obj;
                // The state holds the button or null. While it is null, emissions are dropped and
                // nothing is forwarded.
                PrimaryButton primaryButton = (PrimaryButton) mutableState.getValue();
                if (primaryButton != null) {
                    ProcessingEvent processingEvent = null;
                    // A null button state is forwarded to the button as a null event.
                    if (buttonState != null) {
                        if (buttonState instanceof ButtonStateReady) {
                            processingEvent = ReadyEvent.INSTANCE;
                        } else if (buttonState instanceof ButtonStateProcessing) {
                            processingEvent = StartProcessing.INSTANCE;
                        } else {
                            // Any ButtonState subtype other than the three handled here throws.
                            if (!(buttonState instanceof ButtonStateFinished)) {
                                throw new androidx.fragment.app.y_2();
                            }
                            // The finished state's onComplete callback is carried into the event,
                            // so the button can run it.
                            processingEvent = new FinishProcessing(((ButtonStateFinished) buttonState).onComplete);
                        }
                    }
                    primaryButton.c(processingEvent);
                }
                return unit;
        }
    }
}
