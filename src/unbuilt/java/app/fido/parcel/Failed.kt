/*
 * Payment-config parcelable that carries a failure's Throwable, which is written to the parcel as
 * a Serializable; its creator is built with tag 2.
 */
package app.fido.parcel

import android.os.Parcel
import android.os.Parcelable

class Failed(val throwable: Throwable) : PaymentConfig() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(throwable)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Failed> = TypedParcelCreator(2)
    }
}
