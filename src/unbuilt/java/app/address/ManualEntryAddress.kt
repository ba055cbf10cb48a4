/*
 * A parcelable result for manual address entry, with an id and an optional AddressInfo. The id is
 * written first, then 1 followed by the address when present, or 0 alone when absent. toString
 * labels it EnterManually, and reading uses the creator built with variant 14.
 */
package app.address

import android.os.Parcel
import android.os.Parcelable
import model.AddressInfo

data class ManualEntryAddress(
   override val id: String,
   val address: AddressInfo?
) : AddressResult() {
   override fun describeContents(): Int {
      return 0
   }

   override fun toString(): String {
      return "EnterManually(id=" + id + ", address=" + address + ")"
   }

   override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(this.id)
      val details = this.address
      if (details == null) {
         dest.writeInt(0)
      } else {
         dest.writeInt(1)
         details.writeToParcel(dest, flags)
      }
   }

   companion object {
      @JvmField
      @Suppress("UNCHECKED_CAST")
      val CREATOR: Parcelable.Creator<ManualEntryAddress> =
         VariantCreator(14) as Parcelable.Creator<ManualEntryAddress>
   }
}
