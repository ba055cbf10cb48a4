// Stand-in for Play Billing's BillingFlowParams (q_2 in the release build): n package-name flag, o update params, p products, q extra.
package dd

class q_2(val mode: Int) {
    var n: Boolean = false
    var o: q8.d_2? = null
    var p: List<q8.c_2?>? = null
    var q: ArrayList<Any?>? = null
}
