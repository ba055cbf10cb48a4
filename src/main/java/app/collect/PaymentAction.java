/*
 * Abstract Parcelable type with no members; concrete subclasses must supply the Parcelable
 * methods.
 */
package app.collect;

import android.os.Parcelable;

public abstract class PaymentAction implements Parcelable {
}
