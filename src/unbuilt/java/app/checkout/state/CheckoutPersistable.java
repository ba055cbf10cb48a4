/*
 * Parcelable type that can also produce a ScrollOwner through toState.
 */
package app.checkout.state;

import android.os.Parcelable;

public interface CheckoutPersistable extends Parcelable {
  ScrollOwner toState();
}
