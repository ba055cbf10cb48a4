// Stand-in for Play Billing's ProductDetails (k in the release build): b is its JSON; h the subscription offers, a() the one-time offer, each with a its offer token.
package q8

import org.json.JSONObject

class k(val b: JSONObject) {
    class Offer(val a: String?)

    val h: List<Offer>? = b.optJSONArray("subscriptionOfferDetails")?.let { offers ->
        (0 until offers.length()).map { Offer(offers.getJSONObject(it).optString("offerIdToken", null)) }
    }

    fun a(): Offer? = b.optJSONObject("oneTimePurchaseOfferDetails")?.let { Offer(it.optString("offerIdToken", null)) }
}
