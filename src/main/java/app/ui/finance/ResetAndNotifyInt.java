/*
 * Clears a captured state and then reports the captured int to the callback. Modes 0 and 1 both
 * set the state to null, and every other mode sets it to false. In each branch the state is
 * written before the callback runs, so the callback observes the cleared value.
 */
package app.ui.finance;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class ResetAndNotifyInt implements Function0 {
    public final Function1 callback;
    public final int value;
    public final MutableState state;
    public final int mode;

    public ResetAndNotifyInt(Function1 function1, int i, MutableState mutableState, int i2) {
        // mode only decides which value clears the state; the callback call is the same in every
        // branch.
        this.mode = i2;
        this.callback = function1;
        this.value = i;
        this.state = mutableState;
    }

    @Override // xn.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.state.setValue(null);
                Function1 function1 = this.callback;
                int i = this.value;
                // The int is boxed to Integer for the Function1 call; for example, value 3 arrives
                // as Integer 3.
                function1.invoke(Integer.valueOf(i));
                break;
            case 1:
                this.state.setValue(null);
                Function1 function12 = this.callback;
                int i2 = this.value;
                function12.invoke(Integer.valueOf(i2));
                break;
            default:
                this.state.setValue(false);
                Function1 function13 = this.callback;
                int i3 = this.value;
                function13.invoke(Integer.valueOf(i3));
                break;
        }
        return Unit.INSTANCE;
    }
}
