/*
 * Resume state for VariableIncomeRepository.pushPendingChanges. The iterator and the current
 * VariableIncomeEntity let its loop continue at the same entity after each suspension.
 */
package app.decision;

import com.dalvitra.finanzas.data.local.entity.VariableIncomeEntity;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VariableIncomeListContinuation extends ContinuationImpl {
    public VariableIncomeEntity entity;
    public final VariableIncomeRepository owner;
    public Iterator iterator;
    public Object result;
    public int label;

    public VariableIncomeListContinuation(VariableIncomeRepository p0, ContinuationImpl p1) {
        super(p1);
        this.owner = p0;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // Setting the sign bit marks a resume, not a new invocation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.pushPendingChanges(this);
    }
}
