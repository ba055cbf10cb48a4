/*
 * Resume step for ExpenseService.await. It records the incoming result, flags resultLabel and
 * calls await again with this object.
 */
package app.alerts;

import app.coroutines3.Result;

import app.expenses.ExpenseService;

import coroutines.intrinsics.CoroutineSingletons;

import coroutines.base.BaseContinuation;

public final class WaitContinuation extends BaseContinuation {
    public final ExpenseService owner;
    public Object result;
    public int resultLabel;

    public WaitContinuation(final ExpenseService owner, final BaseContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.resultLabel |= Integer.MIN_VALUE;
        final Object await = this.owner.await(this);
        // Only a non-suspended value is wrapped in a Result; the suspension marker stays unwrapped
        // so the caller can recognise it.
        return (await == CoroutineSingletons.COROUTINE_SUSPENDED) ? await : new Result(await);
    }
}
