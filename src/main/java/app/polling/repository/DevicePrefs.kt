/*
 * Declares the device_prefs DataStore that holds the anonymous device id.
 */
package app.polling.repository

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

val Context.deviceStore by preferencesDataStore(name = "device_prefs")
