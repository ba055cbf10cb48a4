// Stand-in for Play Billing's QueryProductDetailsParams (k0_2 in the release build).
package j

class k0_2(builder: jl.a0_2) {
    val products: List<q8.l> = builder.n.orEmpty()
}
