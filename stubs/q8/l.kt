// Stand-in for Play Billing's QueryProductDetailsParams.Product (l in the release build); product type "subs".
package q8

class l {
    /**
     * Fixed here, while Play Billing's Product takes its type and product ID from its builder.
     */
    val productType = "subs"
}
