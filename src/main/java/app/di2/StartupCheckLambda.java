/*
 * Suspend lambda that takes a Boolean and two numbers and returns them packed as a Triple, without
 * ever suspending. Each invoke builds a fresh instance that carries the unboxed arguments, then
 * runs its body at once.
 */
package app.di2;

import kotlin.Triple;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function4;

public final class StartupCheckLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public boolean enabled;
    public int firstValue;
    public int secondValue;

    public StartupCheckLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object enabled, Object firstValue, Object secondValue, Object continuation) {
        // A new instance per call leaves the receiver's own fields untouched. A first argument
        // that is not a Boolean, or later arguments that are not Numbers, fail the casts with
        // ClassCastException.
        StartupCheckLambda lambda = new StartupCheckLambda(4, (Continuation) continuation);
        lambda.enabled = ((Boolean) enabled).booleanValue();
        lambda.firstValue = ((Number) firstValue).intValue();
        lambda.secondValue = ((Number) secondValue).intValue();
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Example: invoke(true, 3, 7, k) yields Triple(true, 3, 7).
        return new Triple(Boolean.valueOf(this.enabled), new Integer(this.firstValue), new Integer(this.secondValue));
    }
}
