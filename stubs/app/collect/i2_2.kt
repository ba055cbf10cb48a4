// Stand-in for Stripe's form section style (i2_2 in the release build; SDK not served); n is the default: bordered.
package app.collect

class i2_2(val bordered: Boolean) {
    companion object {
        val n = i2_2(true)
    }
}
