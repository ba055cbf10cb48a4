/*
 * Exposes one Preferences DataStore, file credit_card_cache, as a property on every Context.
 */
package app.creditcard

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

val Context.creditCardStore by preferencesDataStore("credit_card_cache")
