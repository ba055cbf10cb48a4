/*
 * Runs a one-shot check on a MutableState and calls an Action when the state shows completion.
 * switchId picks how the state value is read: a success or completed field of one of several state
 * classes, a plain Boolean, or a Boolean that also latches. invoke clones the lambda via create
 * and runs invokeSuspend directly; no branch suspends, so the whole check finishes before invoke
 * returns Unit.
 */
package app.auth3;

import app.actions.FirstPeriodAdjustmentState;
import app.actions.FixedExpenseScreenKt;
import cards.CardsState;
import coroutines.Continuation;
import functions.Action;
import functions.SuspendFunction2;
import intrinsics.CoroutineSingletons;
import lang.Unit;
import app.checkout3.OnboardingState;
import result.CoroutineUtils;
import runtime.MutableState;
import suspend.SuspendLambda;

import java.time.format.DateTimeFormatter;

public final class WatchStateLambda extends SuspendLambda implements SuspendFunction2 {

    public final int switchId;
    public final Action onComplete;
    public final MutableState stateFlow;

    /**
     * The arity passed to SuspendLambda is 2, matching the two-argument invoke.
     */
    public WatchStateLambda(Action action, MutableState mutableState, Continuation continuation, int switchId) {
        super(2, continuation);
        this.switchId = switchId;
        this.onComplete = action;
        this.stateFlow = mutableState;
    }

    /**
     * Ids 0 to 6 are copied as they are; any other id is normalised to 7, which the default branch
     * handles. The value argument is not used.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        Action action = this.onComplete;
        MutableState mutableState = this.stateFlow;
        switch (this.switchId) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return new WatchStateLambda(action, mutableState, continuation, this.switchId);
            default:
                return new WatchStateLambda(action, mutableState, continuation, 7);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call works on a fresh copy from create, so this instance's fields are shared but
        // never mutated.
        WatchStateLambda lambda = (WatchStateLambda) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        Action onComplete = this.onComplete;
        MutableState state = this.stateFlow;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before any branch reads the state.
        CoroutineUtils.throwOnFailure(result);
        switch (this.switchId) {
            case 0:
                // Cases 0 and 2 read the same AuthUiState.success field, so they behave the same
                // way.
                if (((AuthUiState) state.getValue()).success) {
                    onComplete.invoke();
                }
                return unit;
            case 1:
                // Here the state must hold an AuthFormState; a different type would throw
                // ClassCastException.
                if (((AuthFormState) state.getValue()).success) {
                    onComplete.invoke();
                }
                return unit;
            case 2:
                if (((AuthUiState) state.getValue()).success) {
                    onComplete.invoke();
                }
                return unit;
            case 3:
                if (((CardsState) state.getValue()).completed) {
                    onComplete.invoke();
                }
                return unit;
            case 4:
                DateTimeFormatter formatter = FixedExpenseScreenKt.dateFormatter;
                if (((FirstPeriodAdjustmentState) state.getValue()).completed) {
                    onComplete.invoke();
                }
                return unit;
            case 5:
                // The state must hold a non-null Boolean, otherwise unboxing throws.
                if ((Boolean) state.getValue()) {
                    onComplete.invoke();
                }
                return unit;
            case 6:
                // Fires only once: the flag is set after the first call.
                if (!(Boolean) state.getValue()) {
                    onComplete.invoke();
                    state.setValue(Boolean.TRUE);
                }
                return unit;
            default:
                // Reached for switchId 7, which create produces for any id outside 0 to 6.
                if (((OnboardingState) state.getValue()).completed) {
                    onComplete.invoke();
                }
                return unit;
        }
    }
}
