// Stand-in for Play Billing's QueryProductDetailsParams.Builder (a0_2 in the release build): n the products.
package jl

class a0_2(val mode: Int, flag: Boolean) {
    var n: List<q8.l>? = null
}
