/*
 * Sends exactly one fixed event object to onEvent on each call, chosen by the kind given at
 * construction, then returns Unit.
 */
package app.content;

import stdlib.Unit;

import kotlin.jvm.functions.Function1;

import app.payment5.CardMonthSummary;
import app.payment5.Cancel;
import app.payment5.Confirm;
import app.payment5.Dismiss;
import app.payment5.Refresh;
import app.payment5.Retry;
import app.payment5.Submit;

import functions.Function0;

public final class SelectorAction implements Function0 {
    public final int kind;
    public final Function1 onEvent;

    public SelectorAction(int i, Function1 function1) {
        this.kind = i;
        this.onEvent = function1;
    }

    @Override // functions.Function0
    public final Object invoke() {
        // Kinds 0 and 2 both send Dismiss; 1 sends CardMonthSummary, 3 Refresh, 4 Retry, 5 Confirm
        // and 6 Cancel. Any other value, negative ones included, falls to Submit, so kind 7 and
        // kind -1 both submit.
        switch (this.kind) {
            case 0:
                this.onEvent.invoke(Dismiss.INSTANCE);
                break;
            case 1:
                this.onEvent.invoke(CardMonthSummary.INSTANCE);
                break;
            case 2:
                this.onEvent.invoke(Dismiss.INSTANCE);
                break;
            case 3:
                this.onEvent.invoke(Refresh.INSTANCE);
                break;
            case 4:
                this.onEvent.invoke(Retry.INSTANCE);
                break;
            case 5:
                this.onEvent.invoke(Confirm.INSTANCE);
                break;
            case 6:
                this.onEvent.invoke(Cancel.INSTANCE);
                break;
            default:
                this.onEvent.invoke(Submit.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
