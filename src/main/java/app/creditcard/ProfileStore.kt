/*
 * Declares the preferences DataStore named profile_cache, which ProfileCache reads and edits.
 */
package app.creditcard

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

val Context.profileStore by preferencesDataStore(name = "profile_cache")
