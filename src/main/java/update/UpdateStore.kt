/*
 * Reads the update state kept in the shared update DataStore. The companion holds the preference
 * keys, and two mapped flows expose the stored update info and a version code. Each suspend method
 * reads a single current snapshot of the preferences with first().
 */
package update

import android.content.Context
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first

class UpdateStore(
    val appContext: Context
) {
    // Mode 0 maps the stored preferences to the update info, mode 1 to a version code.
    val dataFlow = PreferencesMappingFlow(appContext.updateDataStore.data, 0)
    val dataFlowCopy = PreferencesMappingFlow(appContext.updateDataStore.data, 1)

    suspend fun getReadyUriForVersion(version: Int): String? {
        val prefs = appContext.updateDataStore.data.first()
        val uri = prefs[readyToInstallUri]
        val readyVersion = prefs[readyToInstallVersionCode]
        // Returns the saved URI only when the saved ready version equals the requested one: with
        // 42 saved, asking for 43 gives null, and nothing saved also gives null.
        if (readyVersion == null || readyVersion != version) {
            return null
        }
        return uri
    }

    suspend fun isVersionAtLeast(version: Int): Boolean {
        // Compares the first version code from the mode-1 flow, so a stored 40 checked against 42
        // gives false.
        val currentVersion = (dataFlowCopy.first() as Number).toInt()
        return currentVersion >= version
    }

    suspend fun readPreferences(): Long? {
        // Null until a download id has been saved.
        return appContext.updateDataStore.data.first()[updateDownloadId]
    }

    companion object {
        val remoteVersionCode = intPreferencesKey("remote_version_code")
        val remoteVersionName = stringPreferencesKey("remote_version_name")
        val remoteChangelog = stringPreferencesKey("remote_changelog")
        val remoteApkFileName = stringPreferencesKey("remote_apk_file_name")
        val remoteSha256 = stringPreferencesKey("remote_sha256")
        val lastUpdatePopupShownVersionCode = intPreferencesKey("last_update_popup_shown_version_code")
        val updateDownloadId = longPreferencesKey("update_download_id")
        val readyToInstallVersionCode = intPreferencesKey("ready_to_install_version_code")
        val readyToInstallUri = stringPreferencesKey("ready_to_install_uri")
    }
}
