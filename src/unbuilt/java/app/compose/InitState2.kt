/*
 * Singleton initial ComposeState2 that passes through a Parcel and comes back as the same object.
 */
package app.compose

import android.os.Parcel
import android.os.Parcelable

object InitState2 : ComposeState2 {
    override fun describeContents(): Int = 0

    /**
     * Writes one int tag; the creator reads exactly one int, which keeps the parcel position
     * aligned.
     */
    override fun writeToParcel(dest: Parcel, i: Int) {
        dest.writeInt(1)
    }

    override fun toString(): String = "Init"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is InitState2
    }

    override fun hashCode(): Int = 1043053630

    @JvmField
    val CREATOR: Parcelable.Creator<InitState2> = object :
            Parcelable.Creator<InitState2> {
        // The tag is read and discarded, and the singleton is returned whatever its value.
        override fun createFromParcel(source: Parcel): InitState2 {
            source.readInt()
            return InitState2
        }

        override fun newArray(size: Int): Array<InitState2?> = arrayOfNulls(size)
    }
}
