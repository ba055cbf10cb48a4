/*
 * Parcelable type with two boolean tests, one against a PaymentMethodInfo and one against a
 * CardBrand.
 */
package payments;

import android.os.Parcelable;

import model.CardBrand;
import model.PaymentMethodInfo;

public interface AuthResult extends Parcelable {
    boolean accepts(PaymentMethodInfo info);

    boolean matches(CardBrand brand);
}
