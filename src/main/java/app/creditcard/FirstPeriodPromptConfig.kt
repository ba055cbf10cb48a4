package app.creditcard

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

// Days to wait before the prompt is shown again, indexed by how often it was postponed.
val postponeIntervalDays: List<Int> = listOf(2, 4, 8)

/**
 * One DataStore per file name per process; declare it only once at top level.
 */
val Context.firstPeriodPromptStore by preferencesDataStore(name = "first_period_prompt")
