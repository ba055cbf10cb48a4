/*
 * Continuation that resumes FetchSteps.fetchStep. It stores the resumed value, marks the label,
 * and re-enters fetchStep with itself. It then passes a suspension up unchanged or wraps the
 * outcome in a Result.
 */
package app.coroutines2;

import in.Result;

import app.coroutines.CoroutineSingletons;

import on.BaseContinuation;

import app.continuations.Continuation;

import app.steps.FetchSteps;

import app.theme3.ThemeFlow;

public final class FetchStepContinuation extends BaseContinuation {
    public ThemeFlow flow;
    public int label;
    public Object result;

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the low bits, so label 1
        // becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object outcome = FetchSteps.fetchStep(null, 0L, null, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }

    public FetchStepContinuation(Continuation continuation) {
        super(continuation);
    }
}
