/*
 * Suspension frame for AppUpdateRepository.fetchToken. It stores the resumed value, marks the sign
 * bit of label, and calls fetchToken again with itself as continuation.
 */
package payment.continuation;

import continuations.BaseContinuation;

import core.Result;

import intrinsics.CoroutineSingletons;

import updates.AppUpdateRepository;

public final class TokenContinuation extends BaseContinuation {
    public final AppUpdateRepository repository;
    public Object value;
    public int label;

    public TokenContinuation(AppUpdateRepository appUpdateRepository, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.repository = appUpdateRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= 0x80000000;
        Object token = this.repository.fetchToken(null, null, this);
        // A suspension marker is returned as is, and only a completed token is wrapped in a
        // Result.
        if (token == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return token;
        }
        return new Result(token);
    }
}
