/*
 * A zero-argument callback that writes a value into a Compose MutableState, then runs a stored
 * action and returns Unit. The int selector picks the value: null for 0 and for anything outside 0
 * to 5, Boolean.FALSE for 1 through 5.
 */
package app.budget2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction2 implements Function0<Object> {
    public final int flags;
    public final MutableState throwable;
    public final Function0 list;

    @Override
    public final Object invoke() {
        // The state is written before the action runs, so the action already reads the new value.
        switch (this.flags) {
            case 0: {
                this.throwable.setValue(null);
                this.list.invoke();
                break;
            }
            case 1: {
                this.throwable.setValue(Boolean.FALSE);
                this.list.invoke();
                break;
            }
            case 2: {
                this.throwable.setValue(Boolean.FALSE);
                this.list.invoke();
                break;
            }
            case 3: {
                this.throwable.setValue(Boolean.FALSE);
                this.list.invoke();
                break;
            }
            case 4: {
                this.throwable.setValue(Boolean.FALSE);
                this.list.invoke();
                break;
            }
            case 5: {
                this.throwable.setValue(Boolean.FALSE);
                this.list.invoke();
                break;
            }
            default: {
                this.throwable.setValue(null);
                this.list.invoke();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Parameters come in the order action, state, selector, which differs from the field order;
     * the selector must be passed last.
     */
    public ResetStateAction2(Function0 action, MutableState state, int flags) {
        this.flags = flags;
        this.list = action;
        this.throwable = state;
    }

}
