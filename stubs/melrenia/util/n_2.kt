// Adapter: melrenia.util.n_2.o is DataStore's Preferences edit under its obfuscated name.
package melrenia.util

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

object n_2 {
    suspend fun o(store: DataStore<Preferences>, transform: suspend (MutablePreferences) -> Unit): Preferences =
        store.edit(transform)
}
