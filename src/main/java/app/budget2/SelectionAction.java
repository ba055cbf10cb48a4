/*
 * A no-argument action that uses a condition fixed at construction to pick one of two MutableState
 * holders and writes to it. The variant, also fixed at construction, decides what gets written.
 */
package app.budget2;

import androidx.compose.runtime.MutableState;
import app.subscription2.GateKind;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SelectionAction implements Function0<Object> {
    public final int variant;
    public final boolean condition;
    public final MutableState primaryState;
    public final MutableState fallbackState;

    public SelectionAction(boolean z, MutableState mutableState, MutableState mutableState2, int i) {
        this.variant = i;
        this.condition = z;
        this.primaryState = mutableState;
        this.fallbackState = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                if (this.condition) {
                    // Flips the stored flag, so primaryState must hold a non-null Boolean here, or
                    // the cast and unboxing fail.
                    this.primaryState.setValue(Boolean.valueOf(!((Boolean) this.primaryState.getValue()).booleanValue()));
                } else {
                    this.fallbackState.setValue(GateKind.NEXT_MONTH_PROJECTION);
                }
                return Unit.INSTANCE;
            // Any variant other than 0 sets whichever state the condition picks to true.
            default:
                if (this.condition) {
                    this.primaryState.setValue(true);
                } else {
                    this.fallbackState.setValue(true);
                }
                return Unit.INSTANCE;
        }
    }
}
