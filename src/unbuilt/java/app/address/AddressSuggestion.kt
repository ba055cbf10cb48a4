/*
 * A parcelable address result holding an id and an optional AddressInfo. It writes the id, then a
 * 0 or 1 presence marker, then the address only when the marker is 1. Reading goes through the
 * shared creator built with variant 13.
 */
package app.address

import android.os.Parcel
import android.os.Parcelable
import model.AddressInfo

data class AddressSuggestion(
   override val id: String,
   val address: AddressInfo?
) : AddressResult() {
   override fun describeContents(): Int {
      return 0
   }

   override fun toString(): String {
      return "Address(id=" + id + ", address=" + address + ")"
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
      val CREATOR: Parcelable.Creator<AddressSuggestion> =
         VariantCreator(13) as Parcelable.Creator<AddressSuggestion>
   }
}
