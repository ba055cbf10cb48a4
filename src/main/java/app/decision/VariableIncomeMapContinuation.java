/*
 * Suspended state of VariableIncomeRepository.syncVariableIncomes. A list, a map, an iterator and
 * an index are kept so the method resumes its pass over the items at the point where it stopped.
 */
package app.decision;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VariableIncomeMapContinuation extends ContinuationImpl {
    public List list;
    public Map map;
    public final VariableIncomeRepository owner;
    public Iterator iterator;
    public int index;
    public Object result;
    public int label;

    public VariableIncomeMapContinuation(VariableIncomeRepository p0, ContinuationImpl p1) {
        super(p1);
        this.owner = p0;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // The sign bit marks a resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncVariableIncomes(this);
    }
}
