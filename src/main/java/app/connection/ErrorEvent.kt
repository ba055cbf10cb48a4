/*
 * A payment event carrying a user-facing error message, printed as Error(message=...).
 */
package app.connection

data class ErrorEvent(val message: String) : PaymentEvent() {
    override fun toString(): String = "Error(message=$message)"
}
