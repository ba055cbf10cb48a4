/*
 * Continuation for PaymentSteps.runPaymentStep that stores the resumed value and re-enters the
 * step with itself as the continuation.
 */
package app.coroutines2;

import in.Result;

import app.coroutines.CoroutineSingletons;

import on.BaseContinuation;

import app.continuations.Continuation;

import app.steps.PaymentSteps;

public final class PaymentStepContinuation extends BaseContinuation {
    public int label;
    public Object result;

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = PaymentSteps.runPaymentStep(null, null, null, this);
        // The suspended marker is matched by identity and returned as is; any other outcome,
        // including null, is wrapped in a new Result.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }

    public PaymentStepContinuation(Continuation continuation) {
        super(continuation);
    }
}
