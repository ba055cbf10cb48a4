/*
 * Declares the onboarding_prefs DataStore holding the onboarding-completed flag.
 */
package app.polling.repository

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

val Context.onboardingStore by preferencesDataStore(name = "onboarding_prefs")
