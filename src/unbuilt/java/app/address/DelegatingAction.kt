/*
 * Calls the bound action. Variant 0 casts m to ResultCallbackHolder and passes it to dispatch. Any
 * other variant casts m to EmbeddedViewModel and calls select(null). Both return Unit.
 */
package app.address

import app.flow3.EmbeddedViewModel
import functions.Action

// Bound function reference; the variant selects which receiver method is called.
class DelegatingAction(
   arity: Int,
   receiver: Any?,
   owner: Class<*>?,
   name: String?,
   signature: String?,
   flags: Int,
   @JvmField val variant: Int
) : kotlin.jvm.internal.a_2(arity, flags, owner, receiver, name, signature), Action {
   override fun invoke(): Any? {
      return when (variant) {
         0 -> {
            ResultCallbackHolder.dispatch(m as ResultCallbackHolder)
            Unit
         }
         else -> {
            (m as EmbeddedViewModel).select(null)
            Unit
         }
      }
   }
}
