/*
 * Abstract base with no members that makes its subclasses Android Parcelables.
 */
package app.payment2;

import android.os.Parcelable;

public abstract class ParcelableItem implements Parcelable {
}
