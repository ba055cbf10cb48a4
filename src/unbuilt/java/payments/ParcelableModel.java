/*
 * Abstract parcelable type whose subclasses expose a PaymentModel and an int type.
 */
package payments;

import android.os.Parcelable;

import paymentmodel.PaymentModel;

public abstract class ParcelableModel implements Parcelable {
    public abstract PaymentModel getPaymentModel();

    public abstract int getType();
}
