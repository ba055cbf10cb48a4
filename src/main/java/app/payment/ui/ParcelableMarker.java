/*
 * Empty subtype of Parcelable that adds no members of its own.
 */
package app.payment.ui;

import android.os.Parcelable;

public interface ParcelableMarker extends Parcelable {
}
