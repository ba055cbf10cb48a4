// Stand-in for Stripe's text-field insets (d3_2 in the release build; SDK not served); n is the default.
package app.collect

class d3_2(val horizontalDp: Float, val verticalDp: Float) {
    companion object {
        val n = d3_2(-1.0f, -1.0f)
    }
}
