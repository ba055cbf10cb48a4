/*
 * Failure outcome that carries the Throwable which caused it. Two instances are equal when their
 * errors are equal, and the hash is the error's own hash. The class uses ResultCreator(4) as its
 * CREATOR.
 */
package payment.coroutines

import android.os.Parcel
import android.os.Parcelable

class FailedResult(
    @JvmField val error: Throwable
) : GooglePayResult() {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FailedResult) return false
        if (error != other.error) return false
        return true
    }

    override fun hashCode(): Int = error.hashCode()

    override fun toString(): String = "Failed(error=$error)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Unlike the singleton results, this writes no marker int. It writes the error through
        // Java serialization, so an error holding non-serializable fields makes parceling throw.
        dest.writeSerializable(error)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FailedResult> = ResultCreator(4)
    }
}
