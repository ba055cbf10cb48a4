/*
 * Interface that adds nothing to Parcelable; implementers carry only the Parcelable contract.
 */
package app.parcel5;

import android.os.Parcelable;

public interface ParcelableSignal extends Parcelable {
}
