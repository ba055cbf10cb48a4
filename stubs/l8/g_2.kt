// Stand-in for Play Billing's ProductDetailsParams.Builder (g_2 in the release build): n the product, o the offer token.
package l8

class g_2(val mode: Int, flag: Boolean) {
    var n: q8.k? = null
    var o: String? = null
}
