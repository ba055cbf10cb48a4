// Stand-in for Stripe's PaymentSheet.Typography (c3 in the release build; SDK not served); p is the default.
package app.collect

class c3(val sizeScaleFactor: Float, val fontResId: Int?) {
    companion object {
        val p = c3(1.0f, null)
    }
}
