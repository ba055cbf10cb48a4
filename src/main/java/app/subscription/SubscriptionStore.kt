/*
 * Declares one preferences DataStore named subscription_cache, reached through an extension on any
 * Context.
 */
package app.subscription

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.subscriptionStore: DataStore<Preferences> by preferencesDataStore(name = "subscription_cache")
