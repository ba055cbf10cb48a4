// Adapter: y9.d_2 is kotlin.collections.CollectionsKt (the release build's name); H(array) is the list of an array's elements.
// b is the Stripe SDK start-up that the release build merged into the same class; it hands out the stand-in StripeStartup.
package y9

import android.content.Context
import kotlin.coroutines.CoroutineContext

object d_2 {
    /** H(array) as a Kotlin caller passes the release build's array: the list of its elements */
    @JvmName("HArray")
    fun <T> H(elements: Array<T>): List<T> = elements.asList()

    @JvmStatic
    fun b(context: Context, workContext: CoroutineContext): StripeStartup = StripeStartup(context.applicationContext, workContext)
}
