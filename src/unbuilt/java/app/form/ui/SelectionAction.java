/*
 * Sends one event to the owner's wrapped interactor, chosen by index. Index 0 sends StartEvent, 1
 * sends BackClickEvent and any other index sends ConfirmEvent. CardAddedInteractor builds indexes
 * 1 and 2.
 */
package app.form.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectionAction implements Function0 {
    public final int index;
    public final CardAddedInteractor owner;

    public SelectionAction(CardAddedInteractor owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.owner.interactor.onEvent(StartEvent.INSTANCE);
                break;
            case 1:
                this.owner.interactor.onEvent(BackClickEvent.INSTANCE);
                break;
            default:
                this.owner.interactor.onEvent(ConfirmEvent.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
