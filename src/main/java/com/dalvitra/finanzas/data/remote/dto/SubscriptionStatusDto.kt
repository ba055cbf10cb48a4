/*
 * Subscription state from the server, where expiresAt and subscriptionSource may be null and
 * lastPaymentRejected is false when constructed without it.
 */
package com.dalvitra.finanzas.data.remote.dto

import com.google.gson.annotations.SerializedName

data class SubscriptionStatusDto(
    @SerializedName("status") val status: String,
    @SerializedName("isPremium") val isPremium: Boolean,
    @SerializedName("expiresAt") val expiresAt: String?,
    @SerializedName("subscriptionSource") val subscriptionSource: String?,
    @SerializedName("lastPaymentRejected") val lastPaymentRejected: Boolean = false
)
