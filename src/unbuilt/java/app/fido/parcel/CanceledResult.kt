/*
 * A singleton parcelable result that carries no data. It writes one marker int, and its creator,
 * TypedParcelCreator with type 0, reads that int back and returns this same object.
 */
package app.fido.parcel

import android.os.Parcel
import android.os.Parcelable

object CanceledResult : PaymentConfig() {
    @JvmField val CREATOR: Parcelable.Creator<CanceledResult> = TypedParcelCreator(0) as Parcelable.Creator<CanceledResult>

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CanceledResult) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = -953289798

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This value is dropped on read and is only there so reads and writes consume the same
        // bytes.
        parcel.writeInt(1)
    }

    override fun toString(): String = "Canceled"
}
