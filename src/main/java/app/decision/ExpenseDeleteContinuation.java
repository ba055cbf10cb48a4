/*
 * Carries ExpenseSyncRepository.pushPendingExpenses across suspensions. The iterator, the current
 * expense and the description let its loop carry on at the same element after each awaited call.
 */
package app.decision;

import com.dalvitra.finanzas.data.local.entity.ExpenseEntity;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExpenseDeleteContinuation extends ContinuationImpl {
    public ExpenseEntity expense;
    public final ExpenseSyncRepository owner;
    public String description;
    public Iterator iterator;
    public Object result;
    public int label;

    public ExpenseDeleteContinuation(ExpenseSyncRepository p0, ContinuationImpl p1) {
        super(p1);
        this.owner = p0;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // Setting the sign bit marks a resume of this continuation, not a new invocation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.pushPendingExpenses(this);
    }
}
