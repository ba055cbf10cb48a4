/*
 * Wraps a one-argument function and a StoreWrapper so that invoking the action passes the
 * wrapper's SummaryTab to that function.
 */
package app.form.ui;

import app.form.core.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickAction implements Action {

    public final int kind;

    public final Function1 action;

    public final StoreWrapper source;

    public ClickAction(final Function1 action, final StoreWrapper source, final int kind) {
        this.kind = kind;
        this.action = action;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Every kind value takes the same path: the function receives the wrapper's store, and the
        // call returns Unit.
        switch (kind) {
            default: {
                final SummaryTab store = this.source.store;
                this.action.invoke(store);
                return Unit.INSTANCE;
            }
            case 0: {
                final SummaryTab store = this.source.store;
                this.action.invoke(store);
                return Unit.INSTANCE;
            }
        }
    }
}
