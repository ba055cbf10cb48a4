// Stand-in for Stripe's PaymentConfiguration (b0_2 in the release build; SDK not served): the publishable key in use; o is the process-wide instance.
package be

class b0_2(val publishableKey: String, val stripeAccountId: String?) {
    companion object {
        @JvmField
        var o: b0_2? = null
    }
}
