/*
 * Singleton for the canceled GooglePayResult: every instance compares equal, hashes to one fixed
 * constant, prints as "Canceled" and uses ResultCreator(2) as its CREATOR.
 */
package payment.coroutines

import android.os.Parcel
import android.os.Parcelable

object CanceledResult : GooglePayResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CanceledResult) return false
        return true
    }

    override fun hashCode(): Int = 1700832601

    override fun toString(): String = "Canceled"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only one int is written, because the object holds no fields of its own.
        dest.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    @JvmField
    val CREATOR: Parcelable.Creator<CanceledResult> = ResultCreator(2)

}
