/*
 * Response that carries the Stripe publishable key under the publishableKey JSON key.
 */
package com.dalvitra.finanzas.data.remote.dto

import com.google.gson.annotations.SerializedName

data class StripeConfigDto(
    @SerializedName("publishableKey") val publishableKey: String
)
