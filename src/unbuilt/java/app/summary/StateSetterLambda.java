/*
 * Gives a composable a no-argument action bound to one StateHolder. The constructor fixes kind,
 * and invoke either writes a fixed value (FALSE, TRUE, null or the unit value), stores a new
 * ControlState, flips a stored Boolean, or reads the state and returns something built from it.
 * Writing kinds return the unit value; kinds 10, 12 and 18 return what they read or build instead.
 */
package app.summary;

import clicks.ClickCallbackHolder;
import clicks.ClickCallbackResult;

import controls.ControlComposables;
import controls.ControlState;

import core.UnitValue;

import functions.Action;

import runtime.StateHolder;

import textinput.TextFieldValueHolder;

import kotlin.jvm.functions.Function1;

/**
 * Action that reads or updates {@link #state}; {@link #kind} selects the update.
 */
public final class StateSetterLambda implements Action {
    /**
     * Kinds 29 and above, and negative kinds, fall to the default branch, which stores FALSE.
     */
    public final int kind;
    public final StateHolder state;

    public StateSetterLambda(StateHolder state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        StateHolder state = this.state;
        switch (kind) {
            case 0:
                // Kinds 0, 20 to 23, 25 and 27 store FALSE; kinds 2, 3, 6, 7, 11, 19, 24 and 28
                // store TRUE; kinds 1, 4, 5 and 26 store null.
                state.setValue(Boolean.FALSE);
                return unit;
            case 1:
                state.setValue(null);
                return unit;
            case 2:
                state.setValue(Boolean.TRUE);
                return unit;
            case 3:
                state.setValue(Boolean.TRUE);
                return unit;
            case 4:
                state.setValue(null);
                return unit;
            case 5:
                state.setValue(null);
                return unit;
            case 6:
                state.setValue(Boolean.TRUE);
                return unit;
            case 7:
                state.setValue(Boolean.TRUE);
                return unit;
            case 8:
                // Stores the unit value itself, not a Boolean.
                state.setValue(unit);
                return unit;
            case 9:
                {
                    // Resets to a fresh control state
                    float width = ControlComposables.defaultWidth;
                    // Builds a new ControlState on each call, so the stored value is never the
                    // previous object.
                    state.setValue(new ControlState());
                    return unit;
                }
            case 10:
                // Returns the stored value itself, cast to TextFieldValueHolder, without changing
                // the state.
                return (TextFieldValueHolder) state.getValue();
            case 11:
                state.setValue(Boolean.TRUE);
                return unit;
            case 12:
                // Wraps the stored Function1 in a new ClickCallbackHolder on each call.
                return new ClickCallbackHolder((Function1) state.getValue());
            case 13:
                // Kinds 13 to 17 flip the stored Boolean, so TRUE becomes FALSE; a null value
                // throws NullPointerException on unboxing.
                state.setValue(!(Boolean) state.getValue());
                return unit;
            case 14:
                state.setValue(!(Boolean) state.getValue());
                return unit;
            case 15:
                state.setValue(!(Boolean) state.getValue());
                return unit;
            case 16:
                state.setValue(!(Boolean) state.getValue());
                return unit;
            case 17:
                state.setValue(!(Boolean) state.getValue());
                return unit;
            case 18:
                // Runs the stored Action and returns its result cast to ClickCallbackResult; the
                // state itself is left unchanged.
                return (ClickCallbackResult) ((Action) state.getValue()).invoke();
            case 19:
                state.setValue(Boolean.TRUE);
                return unit;
            case 20:
                state.setValue(Boolean.FALSE);
                return unit;
            case 21:
                state.setValue(Boolean.FALSE);
                return unit;
            case 22:
                state.setValue(Boolean.FALSE);
                return unit;
            case 23:
                state.setValue(Boolean.FALSE);
                return unit;
            case 24:
                state.setValue(Boolean.TRUE);
                return unit;
            case 25:
                state.setValue(Boolean.FALSE);
                return unit;
            case 26:
                state.setValue(null);
                return unit;
            case 27:
                state.setValue(Boolean.FALSE);
                return unit;
            case 28:
                state.setValue(Boolean.TRUE);
                return unit;
            default:
                state.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
