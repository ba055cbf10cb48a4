/*
 * Resume step for ExpenseService.exchange. invokeSuspend records the incoming result, flags the
 * label and calls exchange again with null and this object.
 */
package app.alerts;

import app.coroutines3.Result;

import app.expenses.ExpenseService;

import coroutines.intrinsics.CoroutineSingletons;

import coroutines.base.BaseContinuation;

public final class ExchangeContinuation extends BaseContinuation {
    public final ExpenseService owner;
    public Object result;
    public int label;

    public ExchangeContinuation(final ExpenseService owner, final BaseContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit, the usual marker that lets a suspending method tell a resumption from
        // a first call.
        this.label |= Integer.MIN_VALUE;
        final Object exchange = this.owner.exchange(null, this);
        return (exchange == CoroutineSingletons.COROUTINE_SUSPENDED) ? exchange : new Result(exchange);
    }
}
