/*
 * Suspend lambda that combines two Boolean inputs into a StartupState and returns it straight
 * away, never suspending. The first input becomes onboardingCompleted and the second becomes
 * isRegistered, so swapping the argument order swaps the flags.
 */
package app.di2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

public final class StartupStateLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public boolean isRegistered;
    public boolean onboardingCompleted;

    public StartupStateLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object onboardingCompleted, Object isRegistered, Object continuation) {
        // A fresh instance per call holds the unboxed flags; a null or non-Boolean argument fails
        // the cast or the unboxing.
        StartupStateLambda lambda = new StartupStateLambda(3, ((Continuation) continuation));
        lambda.onboardingCompleted = ((Boolean) onboardingCompleted).booleanValue();
        lambda.isRegistered = ((Boolean) isRegistered).booleanValue();
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the passed result is a failure; invoke always passes Unit, so this goes
        // straight on to build the state.
        ResultKt.throwOnFailure(result);
        return new StartupState(this.onboardingCompleted, this.isRegistered);
    }
}
