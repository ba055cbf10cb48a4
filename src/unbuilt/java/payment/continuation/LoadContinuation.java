/*
 * Suspension frame for AppUpdateRepository.load. It records the resumed value, sets the sign bit
 * of label, and calls load again with itself. A suspended marker is returned unchanged, and any
 * other value is wrapped in a Result.
 */
package payment.continuation;

import app.dispatch2.SwitchFunction;

import continuations.BaseContinuation;

import core.Result;

import intrinsics.CoroutineSingletons;

import search.SearchState;

import updates.AppUpdateRepository;

public final class LoadContinuation extends BaseContinuation {
    public Object result;
    public final AppUpdateRepository repository;
    public SwitchFunction switchFunction;
    public SearchState searchState;
    public int label;

    public LoadContinuation(AppUpdateRepository appUpdateRepository, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.repository = appUpdateRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        Object loaded = this.repository.load(null, null, this);
        // The marker must pass through unwrapped so callers can see that the call suspended.
        // Wrapping it would look like a completed value.
        if (loaded == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return loaded;
        }
        return new Result(loaded);
    }
}
