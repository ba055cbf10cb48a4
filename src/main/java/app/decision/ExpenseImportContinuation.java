/*
 * Stores the locals of ExpenseSyncRepository.pullExpenses while it is suspended: an iterator, a
 * grouping map, a Mutex, the expense list, the current, existing and mapped items, a key and five
 * int counters. invokeSuspend re-enters pullExpenses with this object, which carries the awaited
 * result back in.
 */
package app.decision;

import com.dalvitra.finanzas.data.remote.dto.ExpenseResponseDto;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

public final class ExpenseImportContinuation extends ContinuationImpl {
    public ExpenseResponseDto dto;
    public Iterator iterator;
    public Map groups;
    /**
     * Keeping the Mutex here means the resumed method reaches the same lock instance it used
     * before suspending.
     */
    public Mutex transaction;
    public List expenses;
    public Object currentItem;
    public Object existingItem;
    public Object mappedItem;
    public String key;
    public int total;
    public int offset;
    public int limit;
    public int index;
    public int count;
    public Object result;
    public int label;
    public final ExpenseSyncRepository owner;

    public ExpenseImportContinuation(ExpenseSyncRepository p0, ContinuationImpl p1) {
        super(p1);
        this.owner = p0;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // The sign bit marks the call that follows as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.pullExpenses(this);
    }
}
