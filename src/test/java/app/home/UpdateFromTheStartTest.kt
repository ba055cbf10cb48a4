/*
 * Follows a release from the daily check through to install. The test puts a release and its bytes
 * on the fake backend, waits for the check to store it, dismisses the prompt, and relaunches to
 * show the prompt stays hidden. It then downloads twice from the alert. The first download
 * finishes with other bytes, which must delete the file and leave no ready URI; the second
 * finishes with the bytes the request's URL serves, which must raise the ready notification. The
 * helpers stand in for DownloadManager: download reads the id the app kept in UpdateStore, and
 * finish writes the file and broadcasts completion.
 */
package app.home

import android.app.Application
import android.app.DownloadManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dalvitra.finanzas.FromTheStart
import com.dalvitra.finanzas.data.remote.dto.AppUpdateDto
import java.io.File
import java.net.URL
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import update.UpdateStore

/**
 * The daily check the app enqueues finds a newer release, whose prompt shows once; its download
 * is enqueued with DownloadManager, and a finished download is offered for install only with the
 * bytes the release announced; the ready alert's tap opens the installer on it.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateFromTheStartTest : FromTheStart() {
    /**
     * All three are lazy, so they touch context only once a test is running.
     */
    private val store by lazy { UpdateStore(context) }
    private val downloads by lazy { shadowOf(context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager) }
    private val apk by lazy { File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "cuentia-1.9.0.apk") }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Taps "Descargar ahora" and gives the id the app stored (other than [previous]), which is the request DownloadManager holds. */
    private fun download(previous: Long? = null): Long {
        waitForText("Descargar ahora")
        rule.onNodeWithText("Descargar ahora").performClick()
        // Passes only once the stored id is set, differs from previous, and the prompt has closed.
        // Passing the refused id makes the second download wait for the new request.
        rule.waitUntil(5_000) { idle(); runBlocking { store.readPreferences() }.let { it != null && it != previous } && rule.onAllNodes(hasText("Descargar ahora")).fetchSemanticsNodes().isEmpty() }
        val id = runBlocking { store.readPreferences() }!!
        // The shadow returns the request enqueued under that id, whose URI must end in the
        // release's file name.
        assertEquals("cuentia-1.9.0.apk", shadowOf(downloads.getRequest(id)).uri.lastPathSegment)
        return id
    }

    /** DownloadManager finishes download [id] with [bytes] in the request's destination and says so. */
    private fun finish(id: Long, bytes: ByteArray) {
        apk.writeBytes(bytes)
        // Completion is announced the way DownloadManager does it, with ACTION_DOWNLOAD_COMPLETE
        // and the id in EXTRA_DOWNLOAD_ID, so the app's receiver handles it like a real download.
        context.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
    }

    @Test
    fun newerReleaseIsPromptedOnceDownloadedAndOnlyTheAnnouncedBytesAreOffered() {
        backend.releaseApk = "cuentia 1.9.0".toByteArray()
        backend.latestRelease = AppUpdateDto(10900, "1.9.0", "Mejoras\nCorrecciones", "cuentia-1.9.0.apk", "", null)
        onboardOnTheServer()
        launch()
        // A non-null dataFlow means the check has stored the release, which happens before the
        // prompt is awaited.
        rule.waitUntil(20_000) { runBlocking { store.dataFlow.first() } != null }
        waitForText("Hay una versi\u00f3n nueva de Dalvitra", timeoutMillis = 20_000)
        waitForText("Versi\u00f3n 1.9.0")
        waitForText("Correcciones")
        rule.onNodeWithText("Preguntar despu\u00e9s").performClick()
        // Dismissing records the version as shown, which is what keeps the relaunch below from
        // prompting again.
        rule.waitUntil(5_000) { idle(); runBlocking { store.isVersionAtLeast(10900) } }

        // Shown once: a new start of the app does not prompt again.
        launch()
        waitForText("Alertas", substring = true)
        idle(); rule.waitForIdle()
        assertTrue(rule.onAllNodes(hasText("Descargar ahora")).fetchSemanticsNodes().isEmpty())

        // The new-version alert opens the prompt; a download with other bytes is refused.
        rule.onNodeWithText("Alertas", substring = true).performClick()
        waitForText("Hay una versi\u00f3n nueva de Cuentia")
        rule.onNodeWithText("Hay una versi\u00f3n nueva de Cuentia").performClick()
        val tampered = download()
        finish(tampered, "tampered".toByteArray())
        // The refused file is deleted, and no install URI is kept for 10900.
        rule.waitUntil(5_000) { idle(); !apk.exists() }
        assertNull(runBlocking { store.getReadyUriForVersion(10900) })

        // Again from the alert; the bytes the backend serves for the request are offered for install.
        rule.onNodeWithText("Inicio").performClick()
        rule.onNodeWithText("Alertas", substring = true).performClick()
        waitForText("Hay una versi\u00f3n nueva de Cuentia")
        rule.onNodeWithText("Hay una versi\u00f3n nueva de Cuentia").performClick()
        // A new request: the refused one's id gives way to the new one's.
        val id = download(tampered)
        // Reading the request's URL fetches exactly what the backend serves, so the file matches
        // the announced release.
        finish(id, URL(shadowOf(downloads.getRequest(id)).uri.toString()).readBytes())
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        rule.waitUntil(5_000) {
            idle()
            notifications.allNotifications.any { shadowOf(it).contentTitle == "Actualizaci\u00f3n lista, toca para instalar" }
        }
        // single() also proves that only one notification was posted; its tap target must be the
        // ready URI.
        assertEquals(shadowOf(notifications.allNotifications.single().contentIntent).savedIntent.data.toString(),
            runBlocking { store.getReadyUriForVersion(10900) })

        // The alert's ready form offers the install of the verified APK, not the prompt.
        rule.onNodeWithText("Inicio").performClick()
        rule.onNodeWithText("Alertas", substring = true).performClick()
        waitForText("Actualizaci\u00f3n lista, toca para instalar")
        rule.onNodeWithText("Actualizaci\u00f3n lista, toca para instalar").performClick()
        // The started activities the app asked for before (such as the notification permission) are passed over.
        val started = shadowOf(context as Application)
        var install: Intent? = null
        // nextStartedActivity hands out started intents one at a time and returns null when none
        // remain, which ends the sequence. Earlier intents are skipped until an ACTION_VIEW
        // appears.
        rule.waitUntil(5_000) { idle(); install = generateSequence { started.nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }; install != null }
        assertEquals("application/vnd.android.package-archive", install!!.type)
        assertEquals(runBlocking { store.getReadyUriForVersion(10900) }, install!!.data.toString())
        // The ready alert installs directly, so the download prompt never opens.
        assertTrue(rule.onAllNodes(hasText("Descargar ahora")).fetchSemanticsNodes().isEmpty())
    }
}
