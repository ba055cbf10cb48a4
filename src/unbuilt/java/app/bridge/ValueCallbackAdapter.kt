/*
 * Wraps a Kotlin function as a ResultListener for j_2 values, forwarding each accepted value to
 * it.
 */
package app.bridge

import app.analytics3.ResultListener
import kotlin.jvm.internal.FunctionAdapter
import rh.j_2

class ValueCallbackAdapter(
  private val function: (j_2) -> Unit,
) : ResultListener<j_2>, FunctionAdapter {
  override fun accept(value: j_2) {
    function.invoke(value)
  }

  override fun getFunctionDelegate(): Function<*> {
    return function
  }

  /**
   * Equal to any ResultListener adapter exposing the same function delegate, matching hashCode.
   */
  override fun equals(other: Any?): Boolean {
    return other is ResultListener<*> && other is FunctionAdapter &&
      function == other.functionDelegate
  }

  override fun hashCode(): Int {
    return function.hashCode()
  }
}
