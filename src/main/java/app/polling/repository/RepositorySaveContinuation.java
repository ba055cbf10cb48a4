/*
 * Holds resume state for AnonymousSession.signInAnonymously: invokeSuspend saves the resumed value
 * in result, sets label's sign bit to mark a resumption, and re-enters that method with this
 * object.
 */
package app.polling.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositorySaveContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AnonymousSession token;

    public RepositorySaveContinuation(AnonymousSession anonymousSession, ContinuationImpl continuation) {
        super(continuation);
        this.token = anonymousSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.token.signInAnonymously(this);
    }
}
