// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams (c_2 in the release build): a the product, b the offer token.
package q8

class c_2(params: l8.g_2) {
    val a: k = requireNotNull(params.n) { "ProductDetails is required for constructing ProductDetailsParams." }
    val b: String? = params.o
}
