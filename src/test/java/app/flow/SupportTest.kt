package app.flow

import android.content.ComponentName
import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dalvitra.finanzas.backend.FakeBackend
import com.dalvitra.finanzas.data.remote.ApiService
import com.dalvitra.finanzas.data.remote.dto.AnonymousAuthRequestDto
import java.io.ByteArrayInputStream
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** J24: the support sheet sends the form to the backend stand-in on loopback. */
@RunWith(RobolectricTestRunner::class)
class SupportTest {

    @get:Rule
    val rule = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val backend = FakeBackend()
    private val baseUrl = backend.start()
    private var token = ""
    private val api = Retrofit.Builder().baseUrl(baseUrl)
        .client(OkHttpClient.Builder().addInterceptor {
            it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build())
        .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
    private val vm = SupportViewModel(context, api)

    init {
        token = runBlocking { api.createAnonymousAuth(AnonymousAuthRequestDto("device-1")).token }
    }

    @After
    fun tearDown() = backend.stop()

    private fun settle(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out: ${vm.uiState.value}")
    }

    @Test
    fun aValidFormIsSentWithItsImageAndStored() {
        val image = Uri.parse("file:///sdcard/Pictures/captura.png")
        val bytes = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 0, 13, 10)
        shadowOf(context.contentResolver).registerInputStream(image, ByteArrayInputStream(bytes))
        vm.addImages(listOf(image))
        shadowOf(context.packageManager)
            .addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        ActivityScenario.launch(ComponentActivity::class.java).onActivity {
            it.setContent { AttachmentPicker(userEmail = "ana@correo.example", onDismiss = {}, viewModel = vm) }
        }
        rule.onNodeWithText("Cuéntanos qué pasó").performTextInput("No carga mi saldo")
        rule.onNodeWithText("Enviar mensaje").performScrollTo().performClick()
        settle { vm.uiState.value.sent }
        rule.onNodeWithText("¡Mensaje enviado!").assertExists()

        val stored = backend.supportMessages.single()
        assertEquals("ana@correo.example", stored.email)
        assertEquals("No carga mi saldo", stored.message)
        assertArrayEquals(bytes, stored.images.single())
    }

    @Test
    fun anInvalidEmailIsRefused() {
        vm.onEmailChange("ana@correo")
        vm.onMessageChange("Hola")
        vm.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(vm.uiState.value.isSendable)
        assertFalse(vm.uiState.value.isLoading || vm.uiState.value.sent)
        assertTrue(backend.supportMessages.isEmpty())
    }
}
