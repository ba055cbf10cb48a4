/*
 * Plays out a finished update download. It writes the APK bytes to the app's downloads folder and
 * fills the update DataStore with the version code, the file name, the expected SHA-256 and the
 * download id. It then broadcasts DownloadManager's completion for that id and idles the main
 * looper. The test polls UpdateStore until a content URI is ready for version 10900 and checks the
 * URI's authority and path.
 */
package update

import android.app.DownloadManager
import android.content.Intent
import android.os.Environment
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.security.MessageDigest

/** A downloaded APK whose SHA-256 matches the release is offered for install. */
@RunWith(RobolectricTestRunner::class)
class UpdateInstallTest {

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val store = UpdateStore(context)
    private val bytes = "apk bytes".toByteArray()
    /**
     * The version code 10900 appears in the file name, in the stored remoteVersionCode and in the
     * lookup, and all three must agree.
     */
    private val apk = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "cuentia-10900.apk")

    private fun downloadCompletes(sha256: String) = runBlocking {
        apk.writeBytes(bytes)
        context.updateDataStore.edit {
            // The store is cleared first, so keys left by another run cannot mix with these
            // values.
            it.clear()
            it[UpdateStore.remoteVersionCode] = 10900
            it[UpdateStore.remoteApkFileName] = apk.name
            it[UpdateStore.remoteSha256] = sha256
            // The same id 7 goes into the broadcast extra below, which ties that broadcast to this
            // stored download.
            it[UpdateStore.updateDownloadId] = 7L
        }
        context.sendBroadcast(
            Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 7L)
        )
        // Idling the main looper delivers the broadcast and runs whatever it posts before the test
        // starts polling.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun matchingFileIsOfferedForInstall() = runBlocking {
        // Each byte becomes two upper-case hex digits, for example 0x0A becomes "0A", so the
        // 32-byte digest gives a 64-character string.
        val sha = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02X".format(it) }
        downloadCompletes(sha)
        // The URI can appear after the broadcast returns, so the store is read every 20 ms.
        // withTimeout throws after 5 seconds if it never appears.
        val uri = withTimeout(5000) {
            var ready = store.getReadyUriForVersion(10900)
            while (ready == null) { delay(20); ready = store.getReadyUriForVersion(10900) }
            ready
        }
        // The expected URI uses the ".directo.fileprovider" authority and the update_downloads
        // path followed by the APK's file name.
        assertEquals("content://com.dalvitra.finanzas.directo.fileprovider/update_downloads/${apk.name}", uri)
    }
}
