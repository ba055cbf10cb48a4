// Stand-in for Stripe's PaymentSheet.PrimaryButton (i3_2 in the release build; SDK not served); p is the default: no overrides.
package app.collect

class i3_2(val cornerRadiusDp: Float?, val heightDp: Float?) {
    companion object {
        val p = i3_2(null, null)
    }
}
