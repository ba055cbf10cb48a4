// Stand-in for the Stripe SDK's Tap to Add session runner (outside code the release build merged into AuthFlowLambda); Tap to Add is not supported here.
package app.auth2

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex

class AuthRepository {
    val lock = Mutex()
    var errorChannel: CompletableDeferred<Unit>? = null

    /** Without the Stripe SDK this device cannot tap to add. */
    fun checkSession(): Any = SessionUnsupported

    fun setUpSession() {}
}
