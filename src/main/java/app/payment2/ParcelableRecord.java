/*
 * Memberless abstract class that gives its subclasses the Parcelable contract.
 */
package app.payment2;

import android.os.Parcelable;

public abstract class ParcelableRecord implements Parcelable {
}
