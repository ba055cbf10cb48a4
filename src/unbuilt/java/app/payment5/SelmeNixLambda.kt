/*
 * Runs one of five fixed actions on a CustomerSheetActivity, chosen by the action code. Codes 0 to
 * 2 return a value: the intent's "args" extra, an ArgsProvider, or the result of O. Code 3 and
 * every other code send a dismiss or back-press action to v() and return Unit.
 */
package app.payment5

import androidx.lifecycle.m1_2
import com.stripe.android.customersheet.CustomerSheetActivity
import providers.ArgsProvider

internal final class SelmeNixLambda(@JvmField val action: Int, @JvmField val activity: CustomerSheetActivity) : () -> Any? {
    public override operator fun invoke(): Any? {
        val unit: Unit = Unit
        when(this.action) {
            0 -> {
                val intent = this.activity.getIntent()
                // getParcelableExtra returns null when the intent has no "args" extra, so code 0
                // can return null.
                val parcelableExtra = intent.getParcelableExtra<Args>("args")
                return parcelableExtra
            }
            1 -> {
                // The cast throws if N holds something other than Args.
                val args = this.activity.N.getValue() as Args
                return ArgsProvider(12, args)
            }
            2 -> {
                val invoke = this.activity.O.invoke()
                return invoke as m1_2
            }
            3 -> {
                this.activity.v().handleViewAction(DismissAction)
                return unit
            }
            else -> {
                this.activity.v().handleViewAction(BackPressAction)
                return unit
            }
        }
    }
}
