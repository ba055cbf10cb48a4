/*
 * Singleton for the completed GooglePayResult: every instance compares equal, hashes to one fixed
 * constant, prints as "Completed" and uses ResultCreator(3) as its CREATOR.
 */
package payment.coroutines

import android.os.Parcel
import android.os.Parcelable

object CompletedResult : GooglePayResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompletedResult) return false
        return true
    }

    override fun hashCode(): Int = -693310069

    override fun toString(): String = "Completed"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only one int is written, because the object has no state to write.
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<CompletedResult> = ResultCreator(3)
}
