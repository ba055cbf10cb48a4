// Stand-in for Stripe's PaymentSheet.Shapes (f3_2 in the release build; SDK not served); n is the default.
package app.collect

class f3_2(val cornerRadiusDp: Float, val borderStrokeWidthDp: Float) {
    companion object {
        val n = f3_2(6.0f, 1.0f)
    }
}
