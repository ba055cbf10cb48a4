/*
 * Payment-config singleton for completion, which is parcelled as the single int 1; its creator is
 * built with tag 1.
 */
package app.fido.parcel

import android.os.Parcel
import android.os.Parcelable

data object Completed : PaymentConfig() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Completed> = TypedParcelCreator(1)
}
