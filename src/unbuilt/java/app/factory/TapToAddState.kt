/*
 * Groups the confirmation handler, tap-to-add helper and payment method metadata with a mutable
 * isInitialized flag that starts false.
 */
package app.factory

import app.confirm.ConfirmationHandler
import app.parcel6.PaymentMethodMetadata
import app.auth2.TapToAddHelper

class TapToAddState(
    val confirmationHandler: ConfirmationHandler,
    val tapToAddHelper: TapToAddHelper,
    val paymentMethodMetadata: PaymentMethodMetadata
) {
    var isInitialized = false
}
