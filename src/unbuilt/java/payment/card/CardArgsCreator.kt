/*
 * Rebuilds a CardArgs from a parcel by reading each field in a fixed order and passing them
 * positionally to the constructor. It also supplies arrays for batches.
 */
package payment.card

import android.os.Parcel
import android.os.Parcelable
import app.form.RouteState

class CardArgsCreator : Parcelable.Creator<CardArgs> {
    override fun createFromParcel(parcel: Parcel): CardArgs {
        // Reads must follow the exact order the fields were written, since one out of place shifts
        // every later value. Missing strings become empty here, while indicatorOrientation,
        // hintText and secondaryText may stay null.
        val formSessionId = parcel.readString() ?: ""
        val cornerRadius = parcel.readInt()
        val bubbleBackgroundColor = parcel.readString() ?: ""
        val bubbleElevation = parcel.readString() ?: ""
        val indicatorOrientation = parcel.readString()
        // Booleans travel as bytes: 0 is false and any other value is true.
        val useBubbles = parcel.readByte().toInt() != 0
        val initialRouteState = parcel.readParcelable<RouteState>(RouteState::class.java.classLoader)
        val hintText = parcel.readString()
        val cvcAutofillAutofilled = parcel.readByte().toInt() != 0
        val isGooglePayReady = parcel.readByte().toInt() != 0
        // readValue keeps a written null, and the safe cast also gives null if the value is not an
        // Int.
        val contentColor = parcel.readValue(Int::class.java.classLoader) as? Int
        val hintTextColor = parcel.readString() ?: ""
        val isPaymentsConfigEnabled = parcel.readByte().toInt() != 0
        val secondaryText = parcel.readString()
        val oneTimeDebitCardBypass = parcel.readByte().toInt() != 0

        return CardArgs(
            formSessionId,
            cornerRadius,
            bubbleBackgroundColor,
            bubbleElevation,
            indicatorOrientation,
            useBubbles,
            initialRouteState,
            hintText,
            cvcAutofillAutofilled,
            isGooglePayReady,
            contentColor,
            hintTextColor,
            isPaymentsConfigEnabled,
            secondaryText,
            oneTimeDebitCardBypass
        )
    }

    /**
     * Returns an array of the given size with every slot null.
     */
    override fun newArray(size: Int) = arrayOfNulls<CardArgs>(size)
}
