package com.dalvitra.finanzas.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Response that bundles the customer id, the ephemeral key secret and the setup-intent client
 * secret for a Stripe checkout.
 */
data class StripeCheckoutIntentDto(
    @SerializedName("customerId")
    val customerId: String,
    @SerializedName("ephemeralKeySecret")
    val ephemeralKeySecret: String,
    @SerializedName("setupIntentClientSecret")
    val setupIntentClientSecret: String
)
