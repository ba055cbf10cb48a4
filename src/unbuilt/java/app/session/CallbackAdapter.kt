/*
 * Wraps a ReceiverDispatch as a FunctionAdapter, so adapters over equal functions compare equal
 * and hash alike, because equality and hash delegate to the wrapped function.
 */
package app.session

import app.home2.ReceiverDispatch
import kotlin.jvm.internal.FunctionAdapter

internal class CallbackAdapter(private val function: ReceiverDispatch) : FunctionAdapter {

    override val functionDelegate: Function<*>
        get() = function

    override fun equals(other: Any?): Boolean {
        if (other !is CallbackAdapter) {
            return false
        }

        return function == other.functionDelegate
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
