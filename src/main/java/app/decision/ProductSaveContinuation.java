/*
 * Keeps ExpenseSyncRepository.saveExpense suspended along with everything it needs later: two
 * Expense values, the product and store entities, a timestamp, a name and a code.
 */
package app.decision;

import com.dalvitra.finanzas.data.local.entity.ProductEntity;
import com.dalvitra.finanzas.data.local.entity.StoreEntity;

import app.budget.Expense;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductSaveContinuation extends ContinuationImpl {
    public Expense flow;
    public ProductEntity product;
    public StoreEntity store;
    public long timestamp;
    public Expense priceFlow;
    public String name;
    public String code;
    public Object result;
    public int label;
    public final ExpenseSyncRepository owner;

    public ProductSaveContinuation(ExpenseSyncRepository p0, ContinuationImpl p1) {
        super(p1);
        this.owner = p0;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // The sign bit marks a resume, so saveExpense carries on from the saved label, using the
        // fields above.
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveExpense(null, this);
    }
}
