/*
 * Marker interface that adds no members to Android's Parcelable.
 */
package app.coroutines;

import android.os.Parcelable;

public interface ParcelableState extends Parcelable {
}
