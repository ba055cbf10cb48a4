/*
 * Action that reacts to the sheet state of an Animator2 in one of two ways, chosen by the
 * constructor that built it. Kind 0 asks the draggable state's confirmValueChange whether moving
 * to Hidden is allowed. If it is, kind 0 launches a StateChangeCoroutine in scope and runs
 * onChange through a StateChangeCallback when that job completes. Kind 1 reads the current
 * SheetPosition and either calls onChange at once or launches a coroutine whose variant depends on
 * the position.
 */
package app.ui.compose;

import coroutines.Launcher;
import coroutines.TaskScope;

import functions.Action;

import kotlin.jvm.functions.Function1;

import results.UnitValue;

import runtime.StateCell;

public final class StateChangeEffect implements Action {
    public final int kind;
    public final Animator2 state;
    public final TaskScope scope;
    public final Action onChange;

    /**
     * The parameter order (state, scope, onChange) selects kind 0. The other constructor swaps the
     * last two parameters and selects kind 1.
     */
    public StateChangeEffect(Animator2 state, TaskScope scope, Action onChange) {
        this.kind = 0;
        this.state = state;
        this.scope = scope;
        this.onChange = onChange;
    }
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Animator2 pagerState = this.state;
                Function1 predicate = (Function1) pagerState.draggableState.confirmValueChange;
                SheetPosition target = SheetPosition.Hidden;
                // If the predicate answers false, nothing is launched and onChange is not called
                // for this invocation.
                Boolean isClosed = (Boolean) predicate.invoke(target);
                if (isClosed) {
                    StateChangeCoroutine action = new StateChangeCoroutine(pagerState, null, 3);
                    Launcher.launch(this.scope, null, action, 3)
                            .onCompletion(new StateChangeCallback(pagerState, this.onChange, 0));
                }
                Object unit = UnitValue.INSTANCE;
                return unit;
            }
            default: {
                Animator2 pagerState = this.state;
                StateCell sheetState = (StateCell) pagerState.draggableState.currentValue;
                SheetPosition value = (SheetPosition) sheetState.getValue();
                // Ordinal 1 calls onChange synchronously, ordinal 2 launches variant 4 and any
                // other ordinal launches variant 5. Example: ordinal 0 launches variant 5.
                int ordinal = value.ordinal();
                if (ordinal != 1) {
                    TaskScope scope = this.scope;
                    if (ordinal != 2) {
                        StateChangeCoroutine action = new StateChangeCoroutine(pagerState, null, 5);
                        Launcher.launch(scope, null, action, 3);
                    } else {
                        StateChangeCoroutine action = new StateChangeCoroutine(pagerState, null, 4);
                        Launcher.launch(scope, null, action, 3);
                    }
                } else {
                    this.onChange.invoke();
                }
                Object unit = UnitValue.INSTANCE;
                return unit;
            }
        }
    }

    public StateChangeEffect(Animator2 state, Action onStateChange, TaskScope scope) {
        this.kind = 1;
        this.state = state;
        this.onChange = onStateChange;
        this.scope = scope;
    }
}
