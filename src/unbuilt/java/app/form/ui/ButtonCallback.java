/*
 * Turns a button press into an event on the confirmation's PaymentViewModel, with the event chosen
 * by an index fixed at construction.
 */
package app.form.ui;

import app.form.core.Action;

import kotlin.Unit;

public final class ButtonCallback implements Action {
    public final int index;
    public final Confirmation owner;

    public ButtonCallback(final Confirmation confirmation, final int n) {
        index = n;
        owner = confirmation;
    }

    @Override
    public final Object invoke() {
        // Index 0 sends ConfirmAction, 1 sends ScrollOwner, and any other value sends
        // SubmitAction; Confirmation builds instances with 1 and 2.
        switch (index) {
            default: {
                this.owner.interactor.handleEvent(SubmitAction.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                this.owner.interactor.handleEvent(ScrollOwner.INSTANCE);
                return Unit.INSTANCE;
            }
            case 0: {
                this.owner.interactor.handleEvent(ConfirmAction.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
