/*
 * Holds resume state for TokenStore.getRefreshToken: invokeSuspend saves the resumed value in
 * result, sets label's sign bit to mark a resumption, and re-enters that method with this object.
 */
package app.polling.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryRefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TokenStore owner;

    public RepositoryRefreshContinuation(TokenStore tokenStore, ContinuationImpl continuation) {
        super(continuation);
        this.owner = tokenStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getRefreshToken(this);
    }
}
