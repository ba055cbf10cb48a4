/*
 * Zero-argument callback that writes a captured string into a Compose MutableState when invoked
 * and returns Unit. The string and the target state are fixed at construction.
 */
package app.expenses;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class SetValueAction implements Function0 {
    public final int kind;
    public final String value;
    public final MutableState state;

    /**
     * Parameters come in the order value, state, kind, which differs from the order in which the
     * fields are assigned.
     */
    public SetValueAction(String value, MutableState state, int kind) {
        this.kind = kind;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Every branch writes the same value into the same state, so any kind, including values
        // other than 0 and 1, has the same effect.
        switch (kind) {
            case 0: {
                String value = this.value;
                state.setValue(value);
                break;
            }
            case 1: {
                String value = this.value;
                state.setValue(value);
                break;
            }
            default: {
                String value = this.value;
                state.setValue(value);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
