/*
 * Interface that adds nothing beyond the Android Parcelable contract it extends.
 */
package app.ui3;

import android.os.Parcelable;

public interface ParcelableItem extends Parcelable {
}
