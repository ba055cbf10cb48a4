/*
 * Writes a fixed value into one captured state, with mode choosing the value. Mode 0 flips a
 * Boolean, and the other modes assign a constant: false, true, null or ProfileDialog.NONE. Each
 * instance keeps a single mode, so repeated calls repeat the same write, except in mode 0, which
 * alternates.
 */
package app.ui.finance;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class StateResetAction implements Function0 {
    public final MutableState state;
    /**
     * Modes 0 to 28 are listed; any other value, including negatives, falls to the default and
     * writes false.
     */
    public final int mode;

    public StateResetAction(MutableState mutableState, int i) {
        this.mode = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                MutableState mutableState = this.state;
                // The state must hold a non-null Boolean here because the value is cast and
                // unboxed; for example, true becomes false, and the next call makes it true again.
                mutableState.setValue(!((Boolean) mutableState.getValue()));
                break;
            case 1:
                // Modes 1, 2, 4, 5, 6, 12, 13, 19 to 22 and 24 write false.
                this.state.setValue(false);
                break;
            case 2:
                this.state.setValue(false);
                break;
            case 3:
                // Modes 3, 25 and 26 clear the state to null.
                this.state.setValue(null);
                break;
            case 4:
                this.state.setValue(false);
                break;
            case 5:
                this.state.setValue(false);
                break;
            case 6:
                this.state.setValue(false);
                break;
            case 7:
                // Modes 7, 8, 9, 15 to 18 and 23 write ProfileDialog.NONE.
                this.state.setValue(ProfileDialog.NONE);
                break;
            case 8:
                this.state.setValue(ProfileDialog.NONE);
                break;
            case 9:
                this.state.setValue(ProfileDialog.NONE);
                break;
            case 10:
                // Modes 10, 11, 14, 27 and 28 write true; modes 10 and 11 pass Boolean.TRUE, which
                // is the same value.
                this.state.setValue(Boolean.TRUE);
                break;
            case 11:
                this.state.setValue(Boolean.TRUE);
                break;
            case 12:
                this.state.setValue(false);
                break;
            case 13:
                this.state.setValue(false);
                break;
            case 14:
                this.state.setValue(true);
                break;
            case 15:
                this.state.setValue(ProfileDialog.NONE);
                break;
            case 16:
                this.state.setValue(ProfileDialog.NONE);
                break;
            case 17:
                this.state.setValue(ProfileDialog.NONE);
                break;
            case 18:
                this.state.setValue(ProfileDialog.NONE);
                break;
            case 19:
                this.state.setValue(false);
                break;
            case 20:
                this.state.setValue(false);
                break;
            case 21:
                this.state.setValue(false);
                break;
            case 22:
                this.state.setValue(false);
                break;
            case 23:
                this.state.setValue(ProfileDialog.NONE);
                break;
            case 24:
                this.state.setValue(false);
                break;
            case 25:
                this.state.setValue(null);
                break;
            case 26:
                this.state.setValue(null);
                break;
            case 27:
                this.state.setValue(true);
                break;
            case 28:
                this.state.setValue(true);
                break;
            default:
                this.state.setValue(false);
                break;
        }
        return Unit.INSTANCE;
    }
}
