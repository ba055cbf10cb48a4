/*
 * Marker type: any implementer must meet the Android Parcelable contract.
 */
package model;

import android.os.Parcelable;

public interface ParcelableItem extends Parcelable {
}
