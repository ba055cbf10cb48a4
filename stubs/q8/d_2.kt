// Stand-in for Play Billing's BillingFlowParams.SubscriptionUpdateParams (d_2 in the release build): none, for a first purchase.
package q8

class d_2
