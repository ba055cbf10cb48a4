package app.flow

import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dalvitra.finanzas.backend.FakeBackend
import com.dalvitra.finanzas.data.remote.ApiService
import com.dalvitra.finanzas.data.remote.dto.AnonymousAuthRequestDto
import java.io.ByteArrayInputStream
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** J24 rules: attached images go with the form; an invalid email is not sent. */
@RunWith(RobolectricTestRunner::class)
class SupportTest {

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
    fun attachedImagesAreSentWithTheForm() {
        val image = Uri.parse("file:///sdcard/Pictures/captura.png")
        val bytes = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 0, 13, 10)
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
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(vm.uiState.value.isSendable)
        assertFalse(vm.uiState.value.isLoading || vm.uiState.value.sent)
        assertTrue(backend.supportMessages.isEmpty())
    }
}
