/*
 * Chooses one of two outcomes on each call: with enabled true it sets the captured state to true,
 * and otherwise it hands the captured double to the callback and leaves the state alone.
 */
package app.ui.finance;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class ConditionalSetOrInvoke implements Function0 {
    public final boolean enabled;
    public final Function1 callback;
    public final double value;
    public final MutableState state;

    public ConditionalSetOrInvoke(boolean z, Function1 function1, double d, MutableState mutableState) {
        this.enabled = z;
        this.callback = function1;
        this.value = d;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        if (this.enabled) {
            this.state.setValue(true);
        } else {
            Function1 function1 = this.callback;
            // The primitive value is boxed to Double because Function1 takes an Object argument.
            Double valueOf = this.value;
            function1.invoke(valueOf);
        }

        return Unit.INSTANCE;
    }
}
