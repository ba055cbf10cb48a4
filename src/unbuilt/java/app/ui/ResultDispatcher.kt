/*
 * Adapts one callback into a one-argument function whose behaviour is picked by the integer kind
 * fixed at construction. Each call casts the subject to the type that kind expects, usually wraps
 * or converts it into a result object, and passes that to the callback. Most kinds ignore the
 * callback's answer and return Unit, while kinds 0, 2, 12, 13 and 14 return a value. A subject of
 * the wrong type fails the cast, and most kinds dereference the callback with !!, so a null
 * callback throws there.
 */
package app.ui

import android.view.View
import androidx.activity.result.IntentSenderRequest
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.ComposeNavigator
import androidx.viewbinding.ViewBinding
import app.collect.PaymentEvent
import app.cvc.TextEvent
import app.functions.CardScanResult
import app.functions.ScanResultData
import app.logging.ScanCompleted
import app.logging.Tagged
import app.payment5.EmptyAction
import app.payment5.ItemWrapper
import app.payment5.PaymentMethodState
import app.payment5.ResponseWrapper
import app.responses.ResponseData
import app.scan.ScanOutcome
import app.scan.ScanSuccess
import app.sheets.CountrySelection
import app.ui.screens.GestureNode
import app.ui3.CardDetails
import com.google.android.gms.wallet.PaymentCardRecognitionIntentResponse
import com.dalvitra.finanzas.directo.R

class ResultDispatcher(private val kind: Int, private val callback: ((Any?) -> Any?)?) : (Any?) -> Any? {
    override fun invoke(subject: Any?): Any? {
        when (kind) {
            0 -> return MappedFlow(subject as FlowSource, callback)
            // The view's binding_reference tag must already hold a ViewBinding; an absent tag
            // fails the cast to the non-null type.
            1 -> callback!!((subject as View).getTag(R.id.binding_reference) as ViewBinding)
            2 -> {
                val node = subject as z2.e2_2
                // A.A is read through GestureNode, so any other node type is rejected with
                // IllegalStateException before the callback runs.
                if (node !is GestureNode) throw IllegalStateException("Node is not a GestureNode instance")
                // The callback's answer must be a Boolean, and that Boolean becomes this call's
                // result.
                return callback!!(node.A) as Boolean
            }
            // Four kinds share one path: the subject's b() result goes straight to the callback.
            3, 4, 5, 10 -> callback!!((subject as e2.e0_2).b())
            6 -> {
                val pendingIntent = (subject as PaymentCardRecognitionIntentResponse).paymentCardRecognitionPendingIntent
                val intentSender = pendingIntent.intentSender
                // The callback receives the recognition pending intent's sender wrapped as an
                // IntentSenderRequest.
                callback!!(IntentSenderRequest.Builder(intentSender).build())
            }
            7 -> {
                val tagged = subject as Tagged
                // Any Tagged value other than ScanCompleted becomes null here and is ignored, so
                // the callback runs only for a completed scan.
                val scanned = if (tagged is ScanCompleted) tagged else null
                if (scanned != null) {
                    val scannedCard = scanned.scannedCard
                    callback!!(CardScanResult(scannedCard.pan, scannedCard.expirationYear, scannedCard.expirationMonth))
                }
            }
            8 -> callback!!(TextEvent(subject as String))
            9 -> {
                val outcome = subject as ScanOutcome
                if (outcome is ScanSuccess) {
                    // Outcomes other than ScanSuccess are dropped without calling the callback.
                    callback!!(ScanResultData(outcome.pan, outcome.expirationYear, outcome.expirationMonth))
                }
            }
            11 -> {
                // A null details value is skipped without calling the callback.
                val details = subject as CardDetails?
                if (details != null) {
                    val brand = rh.j_2.z.h(details.brandCode)
                    callback!!(CountrySelection(brand, details.enabled))
                }
            }
            12 -> {
                // The callback's result must be an x1.f_2; its g() value is folded into x1.l.d
                // while holding the x1.l.c lock, and that same result is returned.
                val snapshot = callback!!(subject as x1.j_2) as x1.f_2
                synchronized(x1.l.c) {
                    x1.l.d = x1.l.d.e(snapshot.g())
                }
                return snapshot
            }
            13 -> {
                val scope = subject as y.v_2
                // The scope's c() must be a NavBackStackEntry whose destination is a Compose
                // destination; any other destination type fails the cast.
                val composeDestination = (scope.c() as NavBackStackEntry).destination as ComposeNavigator.Destination
                // Walks the destination hierarchy without using the entries.
                for (parent in composeDestination.hierarchy) {
                }
                // Unlike most kinds, a null callback here yields null instead of throwing.
                return callback?.invoke(scope) as y.k2_2?
            }
            14 -> return callback!!(subject as Long)
            15 -> callback!!(ResponseWrapper(subject as ResponseData))
            16 -> callback!!(ItemWrapper(subject as PaymentEvent))
            17 -> callback!!(PaymentMethodState(subject as nh.f_2))
            else -> callback!!(EmptyAction())
        }
        // Kinds that only notify the callback end here with Unit, discarding whatever the callback
        // returned.
        return Unit
    }
}
