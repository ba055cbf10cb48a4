package app.polling.repository

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class OnboardingRepository(private val context: Context) {

    @JvmField
    internal val onboardingCompletedKey = booleanPreferencesKey("onboarding_completed")

    /**
     * A missing key counts as not completed, so a fresh install emits false.
     */
    val onboardingFlow: Flow<Boolean> = context.onboardingStore.data
        .map { prefs -> prefs[onboardingCompletedKey] == true }

    /**
     * Once set the flag stays true until clear() resets it or the store is wiped.
     */
    suspend fun setOnboardingCompleted() {
        context.onboardingStore.edit { it[onboardingCompletedKey] = true }
    }

    /** Stores the flag as false, as on sign-out (PlannerViewModel.refreshAll). */
    suspend fun clear() {
        context.onboardingStore.edit { it[onboardingCompletedKey] = false }
    }
}
