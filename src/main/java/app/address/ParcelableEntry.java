/*
 * Abstract Parcelable base whose subclasses must also report an item count.
 */
package app.address;

import android.os.Parcelable;

public abstract class ParcelableEntry implements Parcelable {
    public abstract int getItemCount();
}
