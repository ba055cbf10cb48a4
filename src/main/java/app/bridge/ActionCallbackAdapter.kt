/*
 * Wraps a no-argument Kotlin function as an Action: run calls it, and equality and hashing follow
 * the wrapped function, so adapters around one lambda match.
 */
package app.bridge

import app.analytics3.Action
import kotlin.jvm.internal.FunctionAdapter

class ActionCallbackAdapter(
  private val function: () -> Unit,
) : Action, FunctionAdapter {
  override fun run() {
    function()
  }

  override fun getFunctionDelegate(): Function<*> {
    return function
  }

  override fun equals(other: Any?): Boolean {
    return other is Action && other is FunctionAdapter && function == other.functionDelegate
  }

  override fun hashCode(): Int {
    return function.hashCode()
  }
}
