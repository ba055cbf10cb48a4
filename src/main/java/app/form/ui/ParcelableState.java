/*
 * Empty interface that groups Android's Parcelable contract under a single named type.
 */
package app.form.ui;

import android.os.Parcelable;

public interface ParcelableState extends Parcelable {
}
