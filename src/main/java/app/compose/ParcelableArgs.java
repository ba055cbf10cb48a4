/*
 * Empty interface that only requires its implementers to be Parcelable.
 */
package app.compose;

import android.os.Parcelable;

public interface ParcelableArgs extends Parcelable {
}
