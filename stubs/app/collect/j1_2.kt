// Stand-in for Stripe's PaymentSheet.Insets (j1_2 in the release build; SDK not served); q is the form's default.
package app.collect

class j1_2(val startDp: Float, val topDp: Float, val endDp: Float, val bottomDp: Float) {
    companion object {
        val q = j1_2(20.0f, 0.0f, 20.0f, 40.0f)
    }
}
