/*
 * Holds resume state for AnonymousSession.getOrCreateDeviceId, with key as an extra String slot:
 * invokeSuspend stores the resumed value in value, sets label's sign bit to mark a resumption, and
 * re-enters that method.
 */
package app.polling.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryKeyedContinuation extends ContinuationImpl {
    public String key;
    public Object value;
    public int label;
    public final AnonymousSession token;

    public RepositoryKeyedContinuation(AnonymousSession anonymousSession, ContinuationImpl continuation) {
        super(continuation);
        this.token = anonymousSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.token.getOrCreateDeviceId(this);
    }
}
