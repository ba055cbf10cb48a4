package app.flow

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalvitra.finanzas.data.remote.ApiService
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

@HiltViewModel
class SupportViewModel @Inject constructor(
    @param:ApplicationContext
    val appContext: Context,

    val api: ApiService,
) : ViewModel() {

    /**
     * Set to the IO dispatcher, as it is the one meant for blocking network and disk work.
     */
    val dispatcher = Dispatchers.IO
    /**
     * Starts with an empty, unlocked form with no error; sent is false, so the form is shown
     * before the confirmation.
     */
    val stateFlow = MutableStateFlow(
        SupportState(
            email = "",
            emailLocked = false,
            message = "",
            images = emptyList(),
            isLoading = false,
            error = null,
            sent = false,
        ),
    )
    /**
     * A read-only view, so the screen cannot write state directly.
     */
    val actions = stateFlow.asStateFlow()

    /** The state the screen collects. */
    val uiState: StateFlow<SupportState> get() = actions

    /** The account's address fills the field and locks it; an anonymous account (none) types one. */
    fun prefillEmail(email: String?) {
        if (!email.isNullOrBlank()) stateFlow.update { it.copy(email = email, emailLocked = true) }
    }

    /** Ignored while a send is under way. */
    fun onEmailChange(email: String) {
        if (!stateFlow.value.isLoading) stateFlow.update { it.copy(email = email, error = null) }
    }

    /** A text past 2000 characters is not taken: the field keeps the last accepted one. */
    fun onMessageChange(message: String) {
        if (message.length <= 2000) stateFlow.update { it.copy(message = message, error = null) }
    }

    /** Adds the picked images, two at most in all. */
    fun addImages(uris: List<Uri>) {
        stateFlow.update { it.copy(images = (it.images + uris).distinct().take(2)) }
    }

    fun removeImage(uri: Uri) {
        stateFlow.update { state -> state.copy(images = state.images.filter { it != uri }) }
    }

    /** Sends the form as it stands when it is sendable; the state shows the send, then sent or the error. */
    fun send() {
        val current = stateFlow.value
        if (!current.isSendable) return
        stateFlow.update { it.copy(isLoading = true, error = null) }
        viewModelScope.launch {
            try {
                val images = withContext(dispatcher) { current.images.mapIndexed(::imagePart) }
                val text = "text/plain".toMediaType()
                api.sendSupportMessage(current.email.trim().toRequestBody(text), current.message.toRequestBody(text), images)
                stateFlow.update { it.copy(isLoading = false, sent = true) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                stateFlow.update { it.copy(isLoading = false, error = "No se pudo enviar tu mensaje. Intenta de nuevo.") }
            }
        }
    }

    /** One attached image as the form part "images", its bytes read through the content resolver. */
    private fun imagePart(index: Int, uri: Uri): MultipartBody.Part {
        val resolver = appContext.contentResolver
        val type = resolver.getType(uri) ?: "image/jpeg"
        val bytes = resolver.openInputStream(uri)!!.use { it.readBytes() }
        return MultipartBody.Part.createFormData("images", "captura_${index + 1}.${type.substringAfter('/')}", bytes.toRequestBody(type.toMediaType()))
    }
}
