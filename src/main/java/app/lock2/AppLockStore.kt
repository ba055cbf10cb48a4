/*
 * Gives each Context a Preferences DataStore named app_lock_prefs, which AppLockManager uses for
 * all its settings.
 */
package app.lock2

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.appLockDataStore: DataStore<Preferences>
        by preferencesDataStore(name = "app_lock_prefs")
