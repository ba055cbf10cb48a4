package app.polling.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

// Nombre del archivo DataStore para autenticación (tokens, etc.)
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "auth_prefs")
