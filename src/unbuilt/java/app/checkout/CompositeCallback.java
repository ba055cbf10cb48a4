/*
 * Action that runs a wrapped action and hides the keyboard through an optional handler. The
 * constructor chosen fixes the order: the action-first constructor runs the action and then hides,
 * and the handler-first constructor hides and then runs.
 */
package app.checkout;

import app.dispatch.KeyboardActionHandler;
import app.dispatch.KeyboardActionsHandler;

import core.Unit;

import functions.Action;

public final class CompositeCallback implements Action {
    public final int kind;
    public final KeyboardActionsHandler handler;
    public final Action action;

    /**
     * Kind 0 runs the action before the keyboard is hidden.
     */
    public CompositeCallback(Action action, KeyboardActionsHandler keyboardActionsHandler) {
        this.kind = 0;
        this.action = action;
        this.handler = keyboardActionsHandler;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                this.action.invoke();
                KeyboardActionsHandler keyboardActionsHandler = this.handler;
                // A null handler means only the action runs. A non-null handler must be a
                // KeyboardActionHandler or the cast fails.
                if (keyboardActionsHandler != null) {
                    ((KeyboardActionHandler) keyboardActionsHandler).hide();
                }
                return unit;
            default:
                KeyboardActionsHandler keyboardActionsHandler2 = this.handler;
                if (keyboardActionsHandler2 != null) {
                    ((KeyboardActionHandler) keyboardActionsHandler2).hide();
                }
                this.action.invoke();
                return unit;
        }
    }

    /**
     * Kind 1 has the argument order swapped relative to kind 0, and that order is what selects
     * hide-first.
     */
    public CompositeCallback(KeyboardActionsHandler keyboardActionsHandler, Action action) {
        this.kind = 1;
        this.handler = keyboardActionsHandler;
        this.action = action;
    }
}
