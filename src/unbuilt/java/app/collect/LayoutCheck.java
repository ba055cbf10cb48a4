/*
 * Action whose kind picks one of three jobs on a PaymentSheetHost. Kind 0 sends
 * SetupCompleted(true) on the host's events and returns Unit. Kind 1 reports whether the current
 * metadata uses SheetLayout.Vertical while the resolver's value is not BuyButtonHidden. Any other
 * kind reports whether the layout is SheetLayout.Horizontal.
 */
package app.collect;

import app.buybutton.BuyButtonHidden;
import in.Unit;
import oh.PaymentMethodMetadata;
import oh.SheetLayout;
import xn.Action;
import screen.ScreenViewModel;

public final class LayoutCheck implements Action {
  public final int kind;

  public final PaymentSheetHost owner;

  public LayoutCheck(final PaymentSheetHost owner, final int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        this.owner.events.send(new SetupCompleted(true));
        return Unit.INSTANCE;
      case 1:
        // A null metadata value gives a null layout, so both layout checks then yield false.
        final PaymentMethodMetadata it = (PaymentMethodMetadata) this.owner.metadata.getValue();
        // The owner must also be a ScreenViewModel, or this cast throws ClassCastException. The
        // resolver is consulted only when the layout is Vertical.
        return Boolean.valueOf(((it != null) ? it.getLayout() : null) == SheetLayout.Vertical && !(((ScreenViewModel)this.owner).delegate.provider.resolver.invoke() instanceof BuyButtonHidden));
      default:
        final PaymentMethodMetadata it_1 = (PaymentMethodMetadata) this.owner.metadata.getValue();
        return Boolean.valueOf(((it_1 != null) ? it_1.getLayout() : null) == SheetLayout.Horizontal);
    }
  }
}
