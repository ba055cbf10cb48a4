/*
 * Stores the long given to the constructor under the owner's trialStartEpochDayKey in a
 * MutablePreferences, as a two-argument suspend block. create copies it with the same owner and
 * value and keeps the preferences in result; invoke makes that copy and runs it at once, and
 * nothing in it suspends.
 */
package app.polling.repository;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class RepositoryTimeoutEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final TokenStore owner;
    public final long timeoutMillis;

    public RepositoryTimeoutEmitter(TokenStore tokenStore, long timeoutMillis, Continuation continuation) {
        super(2, continuation);
        this.owner = tokenStore;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // The copy must carry timeoutMillis, since invokeSuspend reads it from the copy and not
        // from this instance.
        RepositoryTimeoutEmitter repositoryTimeoutEmitter = new RepositoryTimeoutEmitter(this.owner, this.timeoutMillis, continuation);
        repositoryTimeoutEmitter.result = object;
        return repositoryTimeoutEmitter;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        RepositoryTimeoutEmitter emitter = (RepositoryTimeoutEmitter)this.create((MutablePreferences)object, (Continuation)object2);
        Unit unit = Unit.INSTANCE;
        emitter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        MutablePreferences sink = (MutablePreferences)this.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        // Each run overwrites any earlier value stored under this key.
        sink.set(this.owner.trialStartEpochDayKey, new Long(this.timeoutMillis));
        return Unit.INSTANCE;
    }
}
