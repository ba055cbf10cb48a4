/*
 * Sets the onboarding-completed flag in a MutablePreferences, to true when variant is 0 and to
 * false for any other variant, as a two-argument suspend block. create copies the block for a new
 * call, keeping owner and variant and storing the preferences argument in result. invoke makes
 * that copy and runs its invokeSuspend at once. invokeSuspend reads the preferences back from
 * result and writes the flag under the owner's onboardingCompletedKey. No step suspends, so each
 * call finishes before invoke returns.
 */
package app.polling.repository;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class PollingStatusCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the MutablePreferences passed to create; invokeSuspend casts it back, so it must be
     * set before invokeSuspend runs.
     */
    public Object result;
    public final int variant;
    public final OnboardingRepository owner;

    public PollingStatusCollector(OnboardingRepository repository, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.owner = repository;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        switch (this.variant) {
            case 0: {
                PollingStatusCollector pollingStatusCollector = new PollingStatusCollector(this.owner, continuation, 0);
                pollingStatusCollector.result = object;
                return pollingStatusCollector;
            }
            default: {
                // Any variant other than 0 lands here and the copy is built with variant 1, so all
                // such copies write false.
                PollingStatusCollector pollingStatusCollector2 = new PollingStatusCollector(this.owner, continuation, 1);
                pollingStatusCollector2.result = object;
                return pollingStatusCollector2;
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
                PollingStatusCollector collector = (PollingStatusCollector)this.create(sink, continuation);
                Unit unit = Unit.INSTANCE;
                // The result of invokeSuspend is discarded; it ends with Unit without suspending,
                // so Unit is returned in its place.
                collector.invokeSuspend(unit);
                return unit;
            }
            default: {
                PollingStatusCollector collector = (PollingStatusCollector)this.create(sink, continuation);
                Unit unit = Unit.INSTANCE;
                collector.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        OnboardingRepository owner = this.owner;
        switch (variant) {
            case 0: {
                MutablePreferences sink = (MutablePreferences)this.result;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows only if the resume value carries a failure; invoke passes Unit, so that
                // path does not throw.
                ResultKt.throwOnFailure(object);
                sink.set(owner.onboardingCompletedKey, Boolean.TRUE);
                return unit;
            }
            default: {
                MutablePreferences sink = (MutablePreferences)this.result;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                sink.set(owner.onboardingCompletedKey, Boolean.FALSE);
                return unit;
            }
        }
    }
}
