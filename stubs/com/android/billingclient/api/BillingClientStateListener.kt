// Stand-in for Play Billing's BillingClientStateListener (Play Billing runs as a stand-in here).
package com.android.billingclient.api

interface BillingClientStateListener {
    fun onBillingSetupFinished(result: q8.e_2)
    fun onBillingServiceDisconnected()
}
