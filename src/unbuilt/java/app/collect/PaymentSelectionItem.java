/*
 * Parcelable item that each subclass must convert to a PaymentSelection.
 */
package app.collect;

import android.os.Parcelable;

public abstract class PaymentSelectionItem implements Parcelable {
  public abstract PaymentSelection toPaymentSelection();
}
