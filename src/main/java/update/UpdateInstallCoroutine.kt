/*
 * Verifies a finished update download before offering it for install. The download id must match
 * the stored one, and the APK named in the stored update info must exist in the app's external
 * Downloads directory with the expected SHA-256. A match records its URI and version code as ready
 * to install; a mismatch deletes the file.
 */
package update

import android.content.BroadcastReceiver
import android.content.Context
import android.os.Environment
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.protobuf.k1_2
import app.budget.AppUpdateInfo
import com.dalvitra.finanzas.data.update.UpdateDownloadReceiver
import kotlinx.coroutines.flow.first
import java.io.File

class UpdateInstallCoroutine(
    private val context: Context,
    private val downloadId: Long,
    private val receiver: UpdateDownloadReceiver,
    private val pendingResult: BroadcastReceiver.PendingResult
) {
    suspend fun run() {
        try {
            val store = UpdateStore(context)
            val storedId = store.readPreferences()
            if (storedId == null || downloadId != storedId) {
                return
            }
            val info = (store.dataFlow.first() as AppUpdateInfo?) ?: return
            val fileName = info.apkFileName
            val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            val file = File(dir, fileName)
            if (!file.exists()) {
                return
            }
            val sha256 = receiver.computeSha256(file)
            // The expected and computed hex strings may differ in letter case, so the comparison
            // ignores case.
            if (sha256.equals(info.sha256, true)) {
                val uri = k1_2.z(context, file)
                val versionCode = info.versionCode
                val uriString = uri.toString()
                context.updateDataStore.edit { prefs ->
                    prefs[UpdateStore.readyToInstallUri] = uriString
                    prefs[UpdateStore.readyToInstallVersionCode] = versionCode
                }
                receiver.notifyReadyToInstall(context, info.versionName, uriString)
            } else {
                file.delete()
            }
        } finally {
            // Runs even after early returns or exceptions, so the broadcast's pending result is
            // always released.
            pendingResult.finish()
        }
    }
}
