/*
 * Suspend lambda with an empty body. invoke builds a fresh instance around the given continuation,
 * runs invokeSuspend with Unit, and returns jn.s_2.m. invokeSuspend returns the same value after
 * passing its result to d8.s_2.G, and it never suspends.
 */
package app.expense.dialog;

import in.Unit;

import kotlin.jvm.functions.Function1;

import mn.Continuation;

import nn.CoroutineSingletons;

import on.SuspendLambda;

public final class NoOpSuspendLambda extends SuspendLambda implements Function1 {

    public NoOpSuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Continuation completion) {
        // Arity is fixed at 1 to match Function1.
        return new NoOpSuspendLambda(1, completion);
    }

    @Override
    public final Object invoke(Object obj) {
        ((NoOpSuspendLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
        return jn.s_2.m;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        d8.s_2.G(result);
        return jn.s_2.m;
    }
}
