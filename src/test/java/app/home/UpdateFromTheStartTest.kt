package app.home

import android.app.DownloadManager
import android.content.Intent
import android.os.Environment
import android.os.Looper
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import com.dalvitra.finanzas.FromTheStart
import com.dalvitra.finanzas.data.remote.dto.AppUpdateDto
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import update.UpdateStore
import update.updateDataStore

/** J23: the daily check the app enqueues finds a newer release; a download with another hash is refused. */
@RunWith(RobolectricTestRunner::class)
class UpdateFromTheStartTest : FromTheStart() {
    @Test
    fun newerReleaseIsOfferedAndADownloadWithAnotherHashIsRefused() {
        val sha = MessageDigest.getInstance("SHA-256").digest("release".toByteArray()).joinToString("") { "%02x".format(it) }
        backend.latestRelease = AppUpdateDto(10900, "1.9.0", "Mejoras", "cuentia-1.9.0.apk", sha, null)
        val store = UpdateStore(context)
        launch()
        rule.waitUntil(20_000) { runBlocking { store.dataFlow.first() } != null }
        rule.onNodeWithText("Alertas", substring = true).performClick()
        waitForText("Hay una versión nueva de Cuentia")

        // DownloadManager finishes the download with other bytes than the release's.
        val apk = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "cuentia-1.9.0.apk")
        apk.writeBytes("tampered".toByteArray())
        runBlocking { context.updateDataStore.edit { it[UpdateStore.updateDownloadId] = 7L } }
        context.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 7L))
        rule.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); !apk.exists() }
        assertNull(runBlocking { store.getReadyUriForVersion(10900) })
    }
}
