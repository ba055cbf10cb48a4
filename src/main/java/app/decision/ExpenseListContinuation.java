/*
 * Holds ExpenseSyncRepository.updateWidgets in suspension. It keeps the iterator, its index and
 * the current GlanceWidgetUpdater, so the loop resumes at the same updater.
 */
package app.decision;

import app.ui.budget.GlanceWidgetUpdater;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExpenseListContinuation extends ContinuationImpl {
    public GlanceWidgetUpdater entry;
    public final ExpenseSyncRepository owner;
    public Iterator iterator;
    public int index;
    public Object result;
    public int label;

    public ExpenseListContinuation(ExpenseSyncRepository p0, ContinuationImpl p1) {
        super(p1);
        this.owner = p0;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // The sign bit flags this re-entry as a resume of this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateWidgets(this);
    }
}
