/*
 * Marker type extending Parcelable without declaring members of its own.
 */
package app.parcel3;

import android.os.Parcelable;

public interface Restorable extends Parcelable {
}
