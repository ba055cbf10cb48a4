/*
 * Calls the stored action each time handle runs, whichever the variant, and never reads the scope.
 */
package app.address

import functions.Action
import text.ActionScope

class ClickHandler(@JvmField val variant: Int, @JvmField val action: Action) {
   fun handle(scope: ActionScope) {
      when (variant) {
         0 -> {
            action.invoke()
            return
         }
         else -> {
            action.invoke()
            return
         }
      }
   }
}
