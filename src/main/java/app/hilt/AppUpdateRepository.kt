/*
 * Decides whether a backend release should be offered and acts on it. saveIfNewer writes the
 * release into the update DataStore only when its version code is above the installed one.
 * getLatestUpdate reads the release back through updateStore and checks it against the installed
 * code again, so a release that has since been installed stops counting with no cleanup.
 * isUpdateReady and installReadyUpdate both start from getLatestUpdate and then look up a ready
 * APK URI for that exact version code.
 */
package app.hilt

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import androidx.datastore.preferences.core.edit
import app.budget.AppUpdateInfo
import com.dalvitra.finanzas.data.remote.ApiService
import com.dalvitra.finanzas.data.remote.dto.AppUpdateDto
import com.dalvitra.finanzas.data.update.UpdateDownloadReceiver
import kotlinx.coroutines.flow.first
import update.UpdateStore
import update.updateDataStore

/**
 * The app's own releases: the latest one the backend offers is kept in [updateStore] and counts
 * as available while it is newer than the installed version.
 */
class AppUpdateRepository(
    private val api: ApiService,
    private val updateStore: UpdateStore,
    private val context: Context
) {

    /** Asks the backend for its latest release and stores it when it is newer; see [saveIfNewer]. */
    suspend fun checkForUpdate(): Boolean = saveIfNewer(api.getLatestAppVersion())

    /** Stores [latest] when it is newer than the installed app; returns whether it was stored. */
    suspend fun saveIfNewer(latest: AppUpdateDto): Boolean {
        // Equal codes count as not newer. With 42 installed, a backend release 42 returns false
        // and leaves the store untouched, while 43 is written.
        if (latest.versionCode <= installedVersionCode()) {
            return false
        }
        // All five fields are written in one edit transaction, so a reader never sees the code of
        // one release paired with the file name or checksum of another.
        context.updateDataStore.edit { prefs ->
            prefs[UpdateStore.remoteVersionCode] = latest.versionCode
            prefs[UpdateStore.remoteVersionName] = latest.versionName
            prefs[UpdateStore.remoteChangelog] = latest.changelog
            prefs[UpdateStore.remoteApkFileName] = latest.apkFileName
            prefs[UpdateStore.remoteSha256] = latest.sha256
        }
        return true
    }

    /** The stored release while it is newer than the installed app, else null. */
    suspend fun getLatestUpdate(): AppUpdateInfo? {
        val stored = updateStore.dataFlow.first() as AppUpdateInfo? ?: return null
        // This check runs on every read. After the user installs 43, a stored 43 is no longer
        // greater, so null comes back.
        return stored.takeIf { it.versionCode > installedVersionCode() }
    }

    /** Whether the latest release's APK is downloaded, verified and waiting for the install. */
    suspend fun isUpdateReady(): Boolean {
        val latest = getLatestUpdate() ?: return false
        // The lookup uses the latest release's code, so readiness is tied to that version and not
        // to whatever was downloaded before.
        return updateStore.getReadyUriForVersion(latest.versionCode) != null
    }

    /** Offers the install of the latest release's verified APK, as the ready notification's tap does. */
    suspend fun installReadyUpdate() {
        val latest = getLatestUpdate() ?: return
        // With no stored newer release or no ready file, the call returns without starting
        // anything.
        val uri = updateStore.getReadyUriForVersion(latest.versionCode) ?: return
        context.startActivity(UpdateDownloadReceiver.installIntent(uri))
    }

    /** Forgets that the update prompt was shown, so the main host shows it again for the stored release. */
    suspend fun reopenUpdatePrompt() {
        context.updateDataStore.edit { it.remove(UpdateStore.lastUpdatePopupShownVersionCode) }
    }

    private fun installedVersionCode(): Long =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
}
