/*
 * Parcelable PaymentAction case holding one intent configuration; @Parcelize writes its Parcel
 * code.
 */
package app.parcel6

import app.collect.IntentConfiguration
import kotlinx.parcelize.Parcelize

@Parcelize
data class WithConfirmationToken(val intentConfiguration: IntentConfiguration) : PaymentAction()
