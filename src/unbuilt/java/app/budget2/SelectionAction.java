package app.budget2;

import app.forecast.ProjectionType;
import functions.Action;
import lang.VoidResult;
import runtime.MutableState;

/**
 * Two-branch state action: the condition picks which state is written.
 */
public final class SelectionAction implements Action {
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
                    // Variant 0 toggles a Boolean state; it throws if that state holds null.
                    this.primaryState.setValue(Boolean.valueOf(!((Boolean) this.primaryState.getValue()).booleanValue()));
                } else {
                    // When the condition is false, the fallback state is set to the next-month
                    // projection instead.
                    this.fallbackState.setValue(ProjectionType.NEXT_MONTH_PROJECTION);
                }
                return VoidResult.INSTANCE;
            default:
                // Any other variant sets one of two flags to true.
                if (this.condition) {
                    this.primaryState.setValue(true);
                } else {
                    this.fallbackState.setValue(true);
                }
                return VoidResult.INSTANCE;
        }
    }
}
