/*
 * Resume state for ReadyHandler.awaitResult that also wraps what the method returns once it
 * completes.
 */
package threeds2;

import in.Result;

import nn.CoroutineSingletons;

import on.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ReadyHandler owner;

    public ResultContinuation(ReadyHandler owner, ContinuationImpl p0) {
        super(p0);
        this.owner = owner;
    }

    @Override // on.ContinuationImpl
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        this.label |= Integer.MIN_VALUE;
        Object awaitResult = this.owner.awaitResult(null, null, null, 0, this);
        // The suspended marker is passed through untouched so the caller keeps waiting. Any
        // finished value is boxed in a Result.
        if (awaitResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return awaitResult;
        }
        return new Result(awaitResult);
    }
}
