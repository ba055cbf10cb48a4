/*
 * Exercises SupportViewModel directly against the fake backend. One test feeds an image through a
 * shadowed content resolver and waits for the sent flag; the other checks that an invalid email
 * leaves the form unsent.
 */
package app.flow

import android.net.Uri
import android.os.Looper
import com.dalvitra.finanzas.FromTheStart
import java.io.ByteArrayInputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Rules: attached images go with the form; an invalid email is not sent. */
@RunWith(RobolectricTestRunner::class)
class SupportTest : FromTheStart() {

    /**
     * Lazy, so the view model is built on first use inside a test rather than when the class is
     * constructed.
     */
    private val vm by lazy { SupportViewModel(context, appApi) }

    /**
     * Polls up to 100 times, draining the main looper and then sleeping 50 ms, which gives the
     * network call about five seconds; on timeout the error carries the last UI state.
     */
    private fun settle(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out: ${vm.uiState.value}")
    }

    @Test
    fun attachedImagesAreSentWithTheForm() {
        val image = Uri.parse("file:///sdcard/Pictures/captura.png")
        val bytes = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 0, 13, 10)
        // The resolver returns exactly these bytes for the URI, so the assertion below can compare
        // them byte for byte with what the backend received.
        shadowOf(context.contentResolver).registerInputStream(image, ByteArrayInputStream(bytes))
        vm.addImages(listOf(image))
        vm.onEmailChange("ana@correo.example")
        vm.onMessageChange("No carga mi saldo")
        vm.send()
        settle { vm.uiState.value.sent }

        assertArrayEquals(bytes, backend.supportMessages.single().images.single())
    }

    @Test
    fun anInvalidEmailIsRefused() {
        vm.onEmailChange("ana@correo")
        vm.onMessageChange("Hola")
        vm.send()
        // One idle is enough here: a refused send must leave nothing loading, nothing sent and
        // nothing stored.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(vm.uiState.value.isSendable)
        assertFalse(vm.uiState.value.isLoading || vm.uiState.value.sent)
        assertTrue(backend.supportMessages.isEmpty())
    }
}
