/*
 * Restart lambda that calls CardMonthSummary.renderDetails again with the exact arguments captured
 * at construction, so the composer can recompose that call by itself. Only the composer argument
 * comes from the caller.
 */
package app.flow3;

import in.Unit;
import j1.Composer;
import j1.ComposerUtils;
import mj.PaymentMethodInfo;
import app.ui3.AddressSectionType;
import app.ui3.FieldAction;
import app.ui3.FieldIdentifier;
import app.ui3.FieldState;
import app.ui3.SectionSpec;
import xn.Function2;

public final class ContentRenderer implements Function2 {
   public final PaymentMethodInfo first;
   public final AddressSectionType second;
   public final FieldState third;
   public final int fourth;
   public final boolean fifth;
   public final boolean sixth;
   public final boolean seventh;
   public final FieldIdentifier eighth;
   public final FieldIdentifier ninth;
   public final SectionSpec tenth;
   public final FieldAction eleventh;

   /**
    * Parameter names do not match the field roles; each value goes to the field assigned here.
    * renderDetails receives the fields seventh, first, fifth, sixth, eighth, ninth, tenth,
    * eleventh, second and third, in that order.
    */
   public ContentRenderer(boolean enabled, PaymentMethodInfo viewModel, boolean compact, boolean visible, FieldIdentifier feedbackEffect, FieldIdentifier editAddressMessage, SectionSpec messageState, FieldAction updateEntryRequest, AddressSectionType clearMessage, FieldState clearMessageToken, int changed) {
      this.seventh = enabled;
      this.first = viewModel;
      this.fifth = compact;
      this.sixth = visible;
      this.eighth = feedbackEffect;
      this.ninth = editAddressMessage;
      this.tenth = messageState;
      this.eleventh = updateEntryRequest;
      this.second = clearMessage;
      this.third = clearMessageToken;
      this.fourth = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      ((Integer)changed).intValue();
      // The flags come from the captured value with bit 0 forced on, passed through
      // updateChangedFlags, rather than from the changed argument.
      int flags = ComposerUtils.updateChangedFlags(this.fourth | 1);
      CardMonthSummary.renderDetails(this.seventh, this.first, this.fifth, this.sixth, this.eighth, this.ninth, this.tenth, this.eleventh, this.second, this.third, (Composer)composer, flags);
      return Unit.INSTANCE;
   }
}
