/*
 * A singleton "complete" state that can be parceled. It writes the int 1 and restores through
 * ComposeParcelCreator(14). Every reference compares equal by type, and it has a fixed hash code.
 */
package app.compose

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ComposeParcelCreator

object CompleteState2 : StateHolder, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is CompleteState2
    }

    override fun hashCode(): Int {
        return 1506034023
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<CompleteState2> = ComposeParcelCreator(14)

    override fun toString() = "Complete"
}
