/*
 * Marker interface that adds nothing to Android's Parcelable contract.
 */
package app.parcel4;

import android.os.Parcelable;

public interface ParcelableValue extends Parcelable {
}
