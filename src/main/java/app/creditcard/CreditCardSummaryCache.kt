/*
 * Keeps the most recent credit card summary as one JSON string in the credit_card_cache DataStore:
 * saveSummary serializes it with Gson and overwrites the previous value, and loadCachedSummary
 * reads the current snapshot back.
 */
package app.creditcard

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.dalvitra.finanzas.data.remote.dto.CreditCardSummaryDto
import kotlinx.coroutines.flow.first

class CreditCardSummaryCache(private val context: Context) {
    private val gson = Gson()
    private val cache = stringPreferencesKey("credit_card_summary")

    suspend fun loadCachedSummary(): CreditCardSummaryDto? {
        val text = context.creditCardStore.data.first()[cache] ?: return null
        // Text that Gson cannot parse yields null rather than an exception.
        return runCatching {
            gson.fromJson(text, CreditCardSummaryDto::class.java)
        }.getOrNull()
    }

    /** Stores the latest summary, for the screens that read it offline. */
    suspend fun saveSummary(summary: CreditCardSummaryDto) {
        context.creditCardStore.edit { it[cache] = gson.toJson(summary) }
    }
}
