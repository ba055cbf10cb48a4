/*
 * Abstract Parcelable base with no members of its own; subclasses supply the content.
 */
package app.fido.parcel;

import android.os.Parcelable;

public abstract class PaymentConfig implements Parcelable {
}
