/*
 * Parcelable type that tests a PaymentContext and reports a boxed Integer code.
 */
package payments;

import android.os.Parcelable;

import model.PaymentContext;

public interface ParcelableState extends Parcelable {
    boolean supports(PaymentContext context);

    Integer getCode();
}
