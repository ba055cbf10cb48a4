/*
 * Renders the payment-details screen as a four-argument composable callback that uses only its
 * third argument, the composer. It reads the account from stateProvider. If there is none, it
 * sends the missing-account result through onResult. Otherwise it shows the details inside a fade
 * container.
 */
package app.ui2

import account.AccountDetails
import composables.ComposableLambdas
import composition.UiComposer
import functions.Callback0
import functions.Callback4
import kotlin.jvm.functions.Function1
import linkmodel.ExpandedState
import linkmodel.ScreenState
import walletui.DetailsContent

class PaymentDetailsLambda(
    val stateProvider: Callback0,
    val onResult: Function1<Any?, Any?>,
    val layoutState: ScreenState,
    val onCancel: Callback0,
    val onConfirm: Callback0,
) : Callback4 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val composer = p3 as UiComposer
        val details = stateProvider.invoke() as AccountDetails?
        if (details == null) {
            onResult.invoke(LinkScreens.missingAccountResult())
        } else {
            // Fully opaque only when layoutState is the expanded instance; any other state targets
            // alpha 0.
            val targetAlpha = if (layoutState == ExpandedState.instance) 1.0f else 0.0f
            LinkScreens.fadeContainer(
                targetAlpha,
                ComposableLambdas.remember(
                    818897323,
                    DetailsContent(
                        details,
                        onCancel,
                        onConfirm,
                        onResult,
                        2,
                    ),
                    composer,
                ),
                composer,
                48,
            )
        }
        return Unit
    }
}
