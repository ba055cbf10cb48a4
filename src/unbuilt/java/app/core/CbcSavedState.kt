/*
 * Carries a view's parent saved state and one eligibility flag across a Parcel. writeToParcel
 * writes the parent state first, then the flag as an int. CREATOR comes from SavedStateCreator(3).
 */
package app.core

import android.os.Parcel
import android.os.Parcelable
import android.view.View

public data class CbcSavedState(
    public val superSavedState: Parcelable?,
    public val isCbcEligible: Boolean,
) : View.BaseSavedState(superSavedState), Parcelable {
    override fun toString(): String =
        "SavedState(superSavedState=$superSavedState, isCbcEligible=$isCbcEligible)"

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeParcelable(superSavedState, flags)
        // The flag is stored as 1 or 0, after the parent state, and must be read back in that
        // order.
        dest.writeInt(if (isCbcEligible) 1 else 0)
    }

    internal companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CbcSavedState?> = SavedStateCreator(3)
    }
}
