// Stand-in for Play Billing's PendingPurchasesParams (f_2 in the release build).
package q8

class f_2(val flags: Int)
