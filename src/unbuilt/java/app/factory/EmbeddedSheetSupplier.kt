/*
 * Produces a value for the sheet activity by mode. Mode 0 reads the activity args parcelable from
 * the intent extras, or null when there are no extras. Mode 1 sends a Close action to the
 * activity's view model and returns Unit. Mode 2 wraps a new supplier whose mode falls into the
 * last branch. Any other mode returns the current args state and throws IllegalArgumentException
 * if it is null.
 */
package app.factory

import app.parcel3.EmbeddedActivityArgs
import app.provider.ProviderWrapper
import app.util.BundleUtils
import com.stripe.android.paymentelement.embedded.sheet.EmbeddedSheetActivity

/** Supplies values for [EmbeddedSheetActivity]; [mode] selects which one. */
class EmbeddedSheetSupplier(
    val embeddedSheetActivity: EmbeddedSheetActivity,
    val mode: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                val extras = embeddedSheetActivity.intent.extras
                if (extras != null) {
                    BundleUtils.getParcelableCompat(
                        extras,
                        "extra_activity_args",
                        EmbeddedActivityArgs::class.java
                    ) as EmbeddedActivityArgs?
                } else {
                    null
                }
            }
            1 -> {
                embeddedSheetActivity.embeddedActivityViewModel.handleAction(SheetAction.Close)
                Unit
            }
            2 -> ProviderWrapper(6, EmbeddedSheetSupplier(embeddedSheetActivity, 3))
            else -> requireNotNull(embeddedSheetActivity.argsState.value as EmbeddedActivityArgs?)
        }
    }
}
