/*
 * Runs a two-argument suspend lambda that, when given a screen event, makes a copy of itself bound
 * to that event. Unless the enabled flag is set, it then launches a coroutine in the captured
 * scope that runs ViewModelActions over the captured item list and the event. create stores the
 * event in scope, and invokeSuspend reads it back, so create must run first. invoke runs
 * invokeSuspend straight away, and the lambda returns the unit value without suspending.
 */
package app.ui3;

import app.auth3.ViewModelActions;
import concurrency.CoroutineLauncher;
import concurrency.LaunchScope;
import continuations.ContinuationRef;
import core.UnitValue;
import coroutines.SuspendLambdaBase;
import events.ScreenEvent;
import intrinsics.SuspendSignal;
import java.util.List;
import lambdas.Lambda2;
import results.CoroutineUtils;

public final class DeferredItemsLauncher extends SuspendLambdaBase implements Lambda2 {
    /**
     * Set only by create, and cast to ScreenEvent by invokeSuspend, so it must hold a ScreenEvent
     * before invokeSuspend runs.
     */
    public Object scope;
    public final boolean enabled;
    public final LaunchScope launchScope;
    public final List items;

    public DeferredItemsLauncher(boolean enabled, LaunchScope coroutineScope, List mutableList, ContinuationRef continuation) {
        // The arity passed up is 2, matching the two arguments invoke receives.
        super(2, continuation);
        this.enabled = enabled;
        this.launchScope = coroutineScope;
        this.items = mutableList;
    }

    @Override
    public final ContinuationRef create(Object scope, ContinuationRef continuation) {
        final LaunchScope coroutineScope = this.launchScope;
        final List list = this.items;
        final DeferredItemsLauncher deferredItemsLauncher = new DeferredItemsLauncher(this.enabled, coroutineScope, list, continuation);
        deferredItemsLauncher.scope = scope;
        return deferredItemsLauncher;
    }

    @Override
    public final Object invoke(Object input, Object continuation) {
        // Each call builds a fresh copy, so calls made one after another do not share the stored
        // event.
        DeferredItemsLauncher deferredItemsLauncher = (DeferredItemsLauncher) create((ScreenEvent) input, (ContinuationRef) continuation);
        UnitValue unit = UnitValue.INSTANCE;
        deferredItemsLauncher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        final ScreenEvent obj = (ScreenEvent) this.scope;
        SuspendSignal suspended = SuspendSignal.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resumed value before anything is launched.
        CoroutineUtils.throwOnFailure(object);
        // A launch happens only when enabled is false; when it is true the call does nothing but
        // return unit.
        if (!this.enabled) {
            ViewModelActions viewModels = new ViewModelActions(this.items, obj, null, 5);
            CoroutineLauncher.launch(this.launchScope, null, viewModels, 3);
        }
        return UnitValue.INSTANCE;
    }
}
