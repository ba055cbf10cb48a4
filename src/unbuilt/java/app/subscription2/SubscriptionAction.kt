/*
 * Acts as a no-argument callback whose untyped fields are cast according to kind. Kind 0 reads
 * owner as PaymentState, context as Context and source as a State holding a String. Any other kind
 * reads owner as a MutableState of CardState, context as the interactor factory and source as a
 * PaymentEvent. A mismatched combination throws ClassCastException only when invoked.
 */
package app.subscription2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.card.CardActionPrimary
import app.card.CardActionSecondary
import app.card.CardState
import app.collect.PaymentEvent
import app.form.ui.CollectingInteractorFactory
import kotlinx.coroutines.launch

class SubscriptionAction(val owner: Any, val context: Any, val source: Any, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val vm = owner as PaymentState
                val ctx = context as Context
                if (((source as State<*>).value as String) == "STRIPE") {
                    // Runs PaymentFlow as the coroutine body in the view model's scope, so the
                    // work is cancelled when that view model is cleared.
                    vm.viewModelScope.launch(block = PaymentFlow(vm, null, 0))
                } else {
                    // Non-Stripe subscriptions are managed from the Play Store subscriptions page.
                    ctx.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/account/subscriptions?sku=saldia_plus_monthly&package=com.example.saldia")
                        )
                    )
                }
            }
            else -> {
                val openSheet = owner as MutableState<*>
                val cardUiActionInteractor = context as CollectingInteractorFactory
                val onDismiss = source as PaymentEvent
                // isPrimary of the current card state picks which action is dispatched; both
                // actions carry the same PaymentEvent.
                if ((openSheet.value as CardState).isPrimary) {
                    cardUiActionInteractor.dispatch(CardActionPrimary(onDismiss))
                } else {
                    cardUiActionInteractor.dispatch(CardActionSecondary(onDismiss))
                }
            }
        }
    }
}
