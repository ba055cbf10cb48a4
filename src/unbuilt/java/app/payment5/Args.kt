/*
 * Carries the integration type, payment configuration and optional status bar color across a
 * Parcel. writeToParcel and CREATOR must keep one field order: the enum name, then the
 * configuration's own parcel data, then the color flag and the color value.
 */
package app.payment5

import android.os.Parcel
import android.os.Parcelable

data class Args(
    val integrationType: IntegrationType,
    val configuration: PaymentConfiguration,
    val statusBarColor: Int?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(integrationType.name)
        configuration.writeToParcel(parcel, flags)
        // A leading flag tells whether a status bar color follows.
        if (statusBarColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(statusBarColor)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Args> = object : Parcelable.Creator<Args> {
            // Reads each field back in the order writeToParcel wrote it, so a new field must go at
            // the same position in both.
            override fun createFromParcel(parcel: Parcel): Args = Args(
                integrationType = IntegrationType.valueOf(parcel.readString() ?: ""),
                configuration = PaymentConfiguration.CREATOR.createFromParcel(parcel),
                statusBarColor = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt()
                }
            )

            override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
        }
    }
}
