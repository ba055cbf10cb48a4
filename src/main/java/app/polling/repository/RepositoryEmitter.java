/*
 * Edits token entries in a MutablePreferences as a two-argument suspend block whose action depends
 * on variant. Variant 0 removes the access token, refresh token and registered flag, 1 sets the
 * registered flag to false, and any other value sets it to true. create copies the block with the
 * same owner and variant and stores the preferences in result. invoke builds that copy and runs
 * invokeSuspend at once, which reads its keys from the owning TokenStore. No step suspends, so the
 * edit is done when invoke returns.
 */
package app.polling.repository;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class RepositoryEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The MutablePreferences given to create; invokeSuspend casts it back and writes to it.
     */
    public Object result;
    public final int variant;
    public final TokenStore owner;

    public RepositoryEmitter(TokenStore tokenStore, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.owner = tokenStore;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        switch (this.variant) {
            case 0: {
                RepositoryEmitter repositoryEmitter = new RepositoryEmitter(this.owner, continuation, 0);
                repositoryEmitter.result = object;
                return repositoryEmitter;
            }
            case 1: {
                RepositoryEmitter repositoryEmitter2 = new RepositoryEmitter(this.owner, continuation, 1);
                repositoryEmitter2.result = object;
                return repositoryEmitter2;
            }
            default: {
                // Variants other than 0 and 1 end up here and are normalised to 2, so they all set
                // the flag to true.
                RepositoryEmitter repositoryEmitter2 = new RepositoryEmitter(this.owner, continuation, 2);
                repositoryEmitter2.result = object;
                return repositoryEmitter2;
            }
        }
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int variant = this.variant;
        MutablePreferences sink = (MutablePreferences)object;
        Continuation continuation = (Continuation)object2;
        switch (variant) {
            case 0: {
                RepositoryEmitter emitter = (RepositoryEmitter)this.create(sink, continuation);
                Unit unit = Unit.INSTANCE;
                // invokeSuspend's return value is dropped; unless throwOnFailure throws, it
                // finishes with Unit, which is returned in its place.
                emitter.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                RepositoryEmitter emitter = (RepositoryEmitter)this.create(sink, continuation);
                Unit unit = Unit.INSTANCE;
                emitter.invokeSuspend(unit);
                return unit;
            }
            default: {
                RepositoryEmitter emitter = (RepositoryEmitter)this.create(sink, continuation);
                Unit unit = Unit.INSTANCE;
                emitter.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        TokenStore owner = this.owner;
        switch (variant) {
            case 0: {
                MutablePreferences sink = (MutablePreferences)this.result;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows only when the resume value is a failed Result; invoke passes Unit, so
                // it does not throw on that path.
                ResultKt.throwOnFailure(object);
                // Removing a key that is absent leaves the preferences unchanged, so clearing
                // twice is harmless.
                sink.remove(owner.accessTokenKey);
                sink.remove(owner.refreshTokenKey);
                sink.remove(owner.isRegisteredKey);
                return unit;
            }
            case 1: {
                MutablePreferences sink = (MutablePreferences)this.result;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                sink.set(owner.isRegisteredKey, Boolean.FALSE);
                return unit;
            }
            default: {
                MutablePreferences sink = (MutablePreferences)this.result;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                sink.set(owner.isRegisteredKey, Boolean.TRUE);
                return unit;
            }
        }
    }
}
