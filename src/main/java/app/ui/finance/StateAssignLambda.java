/*
 * Turns one captured MutableState into a no-argument callback whose kind picks a fixed write: an
 * AccessDialog value, a ProfileDialog value, TRUE, FALSE, null, or a flip of the current Boolean.
 * Callers must pick a kind that matches the type the state holds. For example,
 * ScreenSectionsLambda builds kinds 10 and 13 to write FALSE and kind 14 to write TRUE. The
 * callback always returns Unit.
 */
package app.ui.finance;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class StateAssignLambda implements Function0 {
    /**
     * kind is fixed at construction. Any value outside 0 to 26, including negatives, falls into
     * the toggle branch.
     */
    public final int kind;
    public final MutableState state;

    public StateAssignLambda(MutableState state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Several kinds write the same value: 0 and 5 write FORGOT, 1 and 4 write
                // CREATE_NEW, and 2, 8 and 11 clear the state to null.
                this.state.setValue(AccessDialog.FORGOT);
                break;
            case 1:
                this.state.setValue(AccessDialog.CREATE_NEW);
                break;
            case 2:
                this.state.setValue(null);
                break;
            case 3:
                this.state.setValue(AccessDialog.FORGOT_PASSWORD);
                break;
            case 4:
                this.state.setValue(AccessDialog.CREATE_NEW);
                break;
            case 5:
                this.state.setValue(AccessDialog.FORGOT);
                break;
            case 6:
                // FALSE is written by kinds 6, 7, 9, 10, 12, 13, 21, 22, 25 and 26. TRUE is
                // written by kinds 14 to 17, 19 and 24.
                this.state.setValue(Boolean.FALSE);
                break;
            case 7:
                this.state.setValue(Boolean.FALSE);
                break;
            case 8:
                this.state.setValue(null);
                break;
            case 9:
                this.state.setValue(Boolean.FALSE);
                break;
            case 10:
                this.state.setValue(Boolean.FALSE);
                break;
            case 11:
                this.state.setValue(null);
                break;
            case 12:
                this.state.setValue(Boolean.FALSE);
                break;
            case 13:
                this.state.setValue(Boolean.FALSE);
                break;
            case 14:
                this.state.setValue(Boolean.TRUE);
                break;
            case 15:
                this.state.setValue(Boolean.TRUE);
                break;
            case 16:
                this.state.setValue(Boolean.TRUE);
                break;
            case 17:
                this.state.setValue(Boolean.TRUE);
                break;
            case 18:
                // Kinds 18, 20 and 23 write ProfileDialog NAME, SAVINGS and NONE; these are the
                // only kinds that use that type.
                this.state.setValue(ProfileDialog.NAME);
                break;
            case 19:
                this.state.setValue(Boolean.TRUE);
                break;
            case 20:
                this.state.setValue(ProfileDialog.SAVINGS);
                break;
            case 21:
                this.state.setValue(Boolean.FALSE);
                break;
            case 22:
                this.state.setValue(Boolean.FALSE);
                break;
            case 23:
                this.state.setValue(ProfileDialog.NONE);
                break;
            case 24:
                this.state.setValue(Boolean.TRUE);
                break;
            case 25:
                this.state.setValue(Boolean.FALSE);
                break;
            case 26:
                this.state.setValue(Boolean.FALSE);
                break;
            case 27: {
                MutableState state = this.state;
                // Unboxing needs a non-null Boolean. A null left by kinds 2, 8 or 11 throws
                // NullPointerException here, and an AccessDialog or ProfileDialog value throws
                // ClassCastException.
                state.setValue(!(Boolean) state.getValue());
                break;
            }
            case 28: {
                MutableState state = this.state;
                state.setValue(!(Boolean) state.getValue());
                break;
            }
            default: {
                MutableState state = this.state;
                state.setValue(!(Boolean) state.getValue());
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
