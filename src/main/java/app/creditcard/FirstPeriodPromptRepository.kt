/*
 * Decides whether a prompt is due and tracks its postponements in firstPeriodPromptStore. Each
 * method reads one snapshot through stateFlow.first(), and scheduleNextPrompt writes back the
 * incremented count and next date.
 */
package app.creditcard

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class FirstPeriodPromptRepository(private val context: Context) {

    private val postponeCountKey = intPreferencesKey("postpone_count")
    private val nextEligibleDateKey = stringPreferencesKey("next_eligible_date")
    /**
     * Missing keys read as a count of 0 and no date; dates are stored via toString and parsed back
     * as ISO text.
     */
    private val stateFlow = context.firstPeriodPromptStore.data.map { prefs ->
        FirstPeriodPromptState(
            postponeCount = prefs[postponeCountKey] ?: 0,
            nextEligibleDate = prefs[nextEligibleDateKey]?.let { LocalDate.parse(it) },
        )
    }

    suspend fun shouldShowPrompt(today: LocalDate): Boolean {
        val state = stateFlow.first()
        if (state.postponeCount == 0) return true
        // With three intervals, a count of 3 or more stops the prompt for good.
        if (state.postponeCount >= postponeIntervalDays.size) return false
        val nextEligible = state.nextEligibleDate ?: return true
        return !today.isBefore(nextEligible)
    }

    suspend fun scheduleNextPrompt(today: LocalDate) {
        val state = stateFlow.first()
        // Count 1 picks 4 days; higher counts clamp to the last interval, 8.
        val nextInterval = postponeIntervalDays[
            minOf(state.postponeCount, postponeIntervalDays.size - 1)
        ]
        val nextDate = today.plusDays(nextInterval.toLong())
        context.firstPeriodPromptStore.edit { prefs ->
            prefs[postponeCountKey] = state.postponeCount + 1
            prefs[nextEligibleDateKey] = nextDate.toString()
        }
    }

    /** The first period was adjusted: the count is set past the intervals, so the prompt never shows again. */
    suspend fun markResolved() {
        // Only the count is written; any stored date stays but is never read, since
        // shouldShowPrompt returns false first.
        context.firstPeriodPromptStore.edit { prefs -> prefs[postponeCountKey] = postponeIntervalDays.size }
    }

}
