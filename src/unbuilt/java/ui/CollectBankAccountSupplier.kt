/*
 * Supplies bank-account screen pieces by kind. Kind 0 reads the launch arguments from the intent
 * extra, kind 1 builds a view model factory, and any other kind returns the arguments held by
 * activity.N.
 */
package ui

import com.stripe.android.payments.bankaccount.ui.CollectBankAccountActivity
import factory.ViewModelFactory
import app.lock.function.Action
import navigation.BankAccountArgs

class CollectBankAccountSupplier(
    @JvmField val activity: CollectBankAccountActivity,
    @JvmField val kind: Int
) : Action<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                activity.intent.getParcelableExtra<BankAccountArgs>("com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract.extra_args")
            }

            1 -> {
                // The factory gets a supplier of kind 2, so it receives non-null arguments or an
                // IllegalArgumentException.
                ViewModelFactory(11, CollectBankAccountSupplier(activity, 2))
            }

            else -> {
                val value = (activity.N.value as BankAccountArgs?)
                value ?: throw IllegalArgumentException("Required value was null.")
            }
        }
    }
}
