/*
 * Exposes one Preferences DataStore on any Context through a delegate, so the update classes share
 * the same file-backed store.
 */
package update

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.updateDataStore: DataStore<Preferences> by preferencesDataStore(name = "update_prefs")
