// Stand-in for a Stripe PaymentSheet spacing value (j2_2 in the release build; SDK not served); q and r are its two defaults.
package app.collect

class j2_2(val spacingDp: Float) {
    companion object {
        val q = j2_2(-1.0f)
        val r = j2_2(-1.0f)
    }
}
