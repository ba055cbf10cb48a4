// Stand-in for the Stripe SDK's start-up that initStripe runs (y9.d_2.b(...).g() in the release build, merged there with
// CollectionsKt): the SDK is not served, so there is nothing to start.
package y9

import android.content.Context
import kotlin.coroutines.CoroutineContext

class StripeStartup(val context: Context, val workContext: CoroutineContext) {
    fun g() {}
}
