/*
 * Zero-argument callback bound to one Compose MutableState, where the mode chosen at construction
 * fixes a single action on that state. Most modes write a constant (a Boolean, null, a string
 * marker or an enum value) and return Unit. Modes 0 and 1 flip a boolean. Modes 15, 16 and 19
 * instead read the state as LayoutCoordinates and return it, failing when it is unset.
 */
package app.legal;

import kotlin.KotlinNothingValueException;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import app.ui.finance.FilterOption;

import app.ui.finance.ScreenMode;

import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function0;

public final class MutableStateAction implements Function0 {
    /**
     * Fixed per instance. Values 0 to 28 pick their own case; any other value, including a
     * negative one, falls to the default that clears the state.
     */
    public final int mode;
    /**
     * The raw MutableState is not type-checked here, so the caller must pair each mode with a
     * state holding the type that mode writes or reads.
     */
    public final MutableState state;

    public MutableStateAction(MutableState state, int mode) {
        super();
        this.mode = mode;
        this.state = state;
    }

    // The mode selects which update this action applies to the state.
    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Writes the negation of LegalScreens.isChecked for this same state rather than
                // reading the value directly.
                this.state.setValue(!LegalScreens.isChecked(this.state));
                break;
            case 1:
                // Direct toggle; unboxing throws if the state holds null, and the cast throws if
                // it holds a non-Boolean.
                this.state.setValue(!(Boolean) this.state.getValue());
                break;
            case 2:
                this.state.setValue(Boolean.FALSE);
                break;
            case 3:
                this.state.setValue(Boolean.FALSE);
                break;
            case 4:
                this.state.setValue(Boolean.FALSE);
                break;
            case 5:
                this.state.setValue(Boolean.FALSE);
                break;
            case 6:
                this.state.setValue(Boolean.FALSE);
                break;
            case 7:
                this.state.setValue(Boolean.FALSE);
                break;
            case 8:
                this.state.setValue(Boolean.FALSE);
                break;
            case 9:
                this.state.setValue(Boolean.FALSE);
                break;
            case 10:
                this.state.setValue(Boolean.TRUE);
                break;
            case 11:
                this.state.setValue(Boolean.TRUE);
                break;
            case 12:
                this.state.setValue(Boolean.TRUE);
                break;
            case 13:
                // Stores a string marker, so a state used with this mode holds strings rather than
                // Booleans.
                this.state.setValue("__card_payment__");
                break;
            case 14:
                this.state.setValue(null);
                break;
            case 15:
                {
                    // Reads without writing. A null value leads to KotlinNothingValueException
                    // instead of a null return, so the coordinates must already be stored in the
                    // state before this runs.
                    LayoutCoordinates value = (LayoutCoordinates) this.state.getValue();
                    if (value == null) {
                        g0.a_2.d("Required value was null.");
                        throw new KotlinNothingValueException();
                    }
                    return value;
                }
            case 16:
                {
                    LayoutCoordinates value = (LayoutCoordinates) this.state.getValue();
                    if (value == null) {
                        g0.a_2.d("Required value was null.");
                        throw new KotlinNothingValueException();
                    }
                    return value;
                }
            case 17:
                this.state.setValue(null);
                break;
            case 18:
                this.state.setValue(null);
                break;
            case 19:
                {
                    LayoutCoordinates value = (LayoutCoordinates) this.state.getValue();
                    if (value == null) {
                        g0.a_2.d("Required value was null.");
                        throw new KotlinNothingValueException();
                    }
                    return value;
                }
            case 20:
                this.state.setValue(Boolean.TRUE);
                break;
            case 21:
                this.state.setValue(Boolean.FALSE);
                break;
            case 22:
                this.state.setValue(null);
                break;
            case 23:
                this.state.setValue(Boolean.FALSE);
                break;
            case 24:
                this.state.setValue(Boolean.TRUE);
                break;
            case 25:
                // Resets to the enum's NONE value rather than to null.
                this.state.setValue(FilterOption.NONE);
                break;
            case 26:
                this.state.setValue(null);
                break;
            case 27:
                this.state.setValue(null);
                break;
            case 28:
                this.state.setValue(ScreenMode.CREATE_NEW);
                break;
            default:
                this.state.setValue(null);
                break;
        }
        // Every writing case breaks to here, so callers get Unit; only the three layout-reading
        // cases return something else.
        return Unit.INSTANCE;
    }
}
