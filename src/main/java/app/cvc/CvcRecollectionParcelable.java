/*
 * Interface that adds no members to Parcelable, so implementers carry only the Parcelable
 * contract.
 */
package app.cvc;

import android.os.Parcelable;

public interface CvcRecollectionParcelable extends Parcelable {
}
