package app.di2;

import in.Triple;

import in.Unit;

import mn.Continuation;

import nn.CoroutineSingletons;

import d8.CoroutineUtils;

import on.SuspendLambda;

import xn.Function4;

/**
 * Combines three flow values into one Triple; each call builds a fresh instance so the fields of
 * this one are never reused across emissions.
 */
public final class StartupCheckLambda extends SuspendLambda implements Function4 {
    public boolean enabled;
    public int firstValue;
    public int secondValue;

    public StartupCheckLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object enabled, Object firstValue, Object secondValue, Object continuation) {
        // Arity 4 counts the three values plus the continuation.
        StartupCheckLambda lambda = new StartupCheckLambda(4, (Continuation) continuation);
        lambda.enabled = ((Boolean) enabled).booleanValue();
        lambda.firstValue = ((Number) firstValue).intValue();
        lambda.secondValue = ((Number) secondValue).intValue();
        // Runs the body directly; it never suspends, so the Triple is returned at once.
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure; a successful call passes Unit.
        CoroutineUtils.throwOnFailure(result);
        return new Triple(Boolean.valueOf(this.enabled), new Integer(this.firstValue), new Integer(this.secondValue));
    }
}
