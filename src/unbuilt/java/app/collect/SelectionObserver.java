/*
 * Reacts to values emitted to a CheckoutCoordinator's collectors. Kind 0 expects ResponseData,
 * kind 1 a Boolean, kind 2 a List, and other kinds a BuyButtonState. The hiding branches only ever
 * write false to visibilityFlow, and only when the condition for their kind holds. They never
 * write true. No branch suspends: each returns Unit directly.
 */
package app.collect;

import java.util.List;

import app.buybutton.BuyButtonLocked;
import app.buybutton.BuyButtonState;
import in.Unit;
import kj.NavEvent;
import kj.ResponseData;
import mn.Continuation;
import no.FlowCollector;
import no.MutableStateFlow;
import rh.PaymentMethodInfo;

// Collector shared by several flows of the coordinator; kind selects the reaction:
// 0 stores the saved selection, the others hide the sheet.
public final class SelectionObserver implements FlowCollector {
  public final int kind;

  public final CheckoutCoordinator owner;

  public SelectionObserver(final CheckoutCoordinator owner, final int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object emit(final Object value, final Continuation $completion) {
    switch (this.kind) {
      case 0:
        final ResponseData it = (ResponseData) value;
        // ResponseData that is not a NavEvent is ignored, leaving the stored selection as it was.
        if (it instanceof NavEvent) {
          final CustomerState state = this.owner.customerState;
          final PaymentMethodInfo info = ((NavEvent) it).info;
          state.selectionStore.save(info, "saved_selection");
        }
        return Unit.INSTANCE;
      case 1:
        final boolean shown = ((Boolean) value).booleanValue();
        // Only a shown-to-hidden change acts. With value false and visibility true, visibilityFlow
        // becomes false. A true value, or visibility already false, changes nothing. A null
        // visibility value throws on unboxing.
        if (!shown && (Boolean) this.owner.visibility.getValue()) {
          final MutableStateFlow flow = this.owner.visibilityFlow;
          final Boolean hidden = Boolean.valueOf(false);
          // Writes false directly, replacing whatever value the flow currently holds.
          flow.setValue(hidden);
        }
        return Unit.INSTANCE;
      case 2:
        final List items = (List) value;
        // An empty list while visible hides the sheet. For example, [] with visibility true sets
        // visibilityFlow to false, while a one-item list changes nothing.
        if (items.isEmpty() && (Boolean) this.owner.visibility.getValue()) {
          final MutableStateFlow flow_1 = this.owner.visibilityFlow;
          final Boolean hidden_1 = Boolean.valueOf(false);
          flow_1.setValue(hidden_1);
        }
        return Unit.INSTANCE;
      default:
        // Only BuyButtonLocked hides the sheet, and it does so without checking visibility first.
        // A null value fails the instanceof test and changes nothing.
        if (((BuyButtonState) value) instanceof BuyButtonLocked) {
          final MutableStateFlow flow_2 = this.owner.visibilityFlow;
          final Boolean hidden_2 = Boolean.valueOf(false);
          flow_2.setValue(hidden_2);
        }
        return Unit.INSTANCE;
    }
  }
}
