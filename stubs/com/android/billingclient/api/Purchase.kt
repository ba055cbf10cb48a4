// Stand-in for Play Billing's Purchase (Play Billing runs as a stand-in here): c is the purchase's JSON.
package com.android.billingclient.api

import org.json.JSONObject

class Purchase(val originalJson: String, val signature: String) {
    val c: JSONObject = JSONObject(originalJson)
}
