/*
 * A no-argument action that writes one fixed value into a single MutableState and returns Unit.
 * The variant given at construction chooses the value. The possible writes are true, false, null,
 * a GateKind constant, the strings "cash" or "card", or the negation of the current flag. The
 * state's readers must expect the type that the chosen variant writes.
 */
package app.budget2;

import androidx.compose.runtime.MutableState;
import app.subscription2.GateKind;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class StateSetter implements Function0<Object> {
    /**
     * Any value above 28 or below 0 falls to the default branch, which writes "card" as variant 21
     * does.
     */
    public final int variant;
    public final MutableState state;

    public StateSetter(MutableState mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Variants 0, 5, 13 and 25 write true. Variants 2, 4, 7 to 12, 14 to 19, 23, 24,
                // 26 and 27 write false.
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 1:
                // Variant 1 is the only one that writes a GateKind constant.
                this.state.setValue(GateKind.NEXT_MONTH_PROJECTION);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 3:
                // Variants 3 and 22 clear the state to null.
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 6:
                // Variant 6 toggles rather than sets. It reads the current value first, so the
                // state must already hold a non-null Boolean, or the cast and unboxing fail.
                MutableState mutableState = this.state;
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 13:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 18:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 19:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 20:
                // Variants 20 and 28 both write "cash". Variant 21 and the default write "card".
                this.state.setValue("cash");
                return Unit.INSTANCE;
            case 21:
                this.state.setValue("card");
                return Unit.INSTANCE;
            case 22:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 23:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 24:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 25:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 26:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 27:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 28:
                this.state.setValue("cash");
                return Unit.INSTANCE;
            default:
                this.state.setValue("card");
                return Unit.INSTANCE;
        }
    }
}
