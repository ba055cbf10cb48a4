/*
 * Adapts card scanning to the Activity Result API. The intent targets the activity class resolved
 * through CardScanActivityLookup and carries the params under "request". The result is returned
 * raw, as the result code and intent.
 */
package com.stripe.android.ui.core.cardscan

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.stripe.android.stripecardscan.cardscan.CardScanSheetParams
import lookup.CardScanActivityLookup

class CardScanActivityResultContract : ActivityResultContract<CardScanSheetParams, Pair<Int, Intent?>>() {

    /**
     * The cast throws ClassCastException if the lookup's value is not a Class.
     */
    override fun createIntent(context: Context, input: CardScanSheetParams): Intent =
        Intent(
            context,
            CardScanActivityLookup.activityClass.value.let { it as Class<*> }
        ).putExtra("request", input)

    override fun parseResult(resultCode: Int, intent: Intent?): Pair<Int, Intent?> =
        Pair(resultCode, intent)
}
