/*
 * Adapts a Kotlin function to the EventListener interface; onEvent always passes the same fixed
 * PaymentAnalyticsEvent constant to it.
 */
package app.bridge

import app.analytics3.EventListener
import com.stripe.android.networking.PaymentAnalyticsEvent
import kotlin.jvm.internal.FunctionAdapter

class EventCallbackAdapter(
  private val function: (PaymentAnalyticsEvent) -> Unit,
) : EventListener, FunctionAdapter {
  override fun onEvent() {
    val event = PaymentAnalyticsEvent.CardMetadataExpectedExtraDigitsButUserEntered16ThenSwitchedFields
    function(event)
  }

  override fun getFunctionDelegate(): Function<*> {
    return function
  }

  /**
   * Two adapters are equal when they wrap the same function, consistent with hashCode below.
   */
  override fun equals(other: Any?): Boolean {
    return other is EventListener && other is FunctionAdapter && function == other.functionDelegate
  }

  override fun hashCode(): Int {
    return function.hashCode()
  }
}
