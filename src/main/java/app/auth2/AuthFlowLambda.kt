/*
 * Runs the asynchronous steps of an auth flow. One helper checks the repository's session and
 * settles a shared error channel with the outcome. Another loads bitmaps for tagged text ranges
 * and publishes them as inline text content. Two view model helpers call the registration and
 * code-verification endpoints, then write the result into the UI state. Each state write rereads
 * the current value and retries until compare-and-set succeeds, so a concurrent update is never
 * overwritten.
 */
package app.auth2

import android.graphics.Bitmap
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.sp
import app.auth3.AuthUiState
import app.auth3.AuthViewModel
import app.images.ImageScanner
import com.dalvitra.finanzas.data.remote.dto.RegisterRequestDto
import com.dalvitra.finanzas.data.remote.dto.VerifyCodeRequestDto
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.withLock
import retrofit2.HttpException

/**
 * Shown by both view model helpers whenever the failure is an IOException.
 */
private const val NO_CONNECTION_MESSAGE =
    "Sin conexión. Revisa tu Wi-Fi o datos móviles e inténtalo de nuevo."

internal suspend fun AuthRepository.runSession(
    session: SessionStore,
    scope: CoroutineScope
) {

    // Every outcome of the check either returns normally or throws, so all failures are collected
    // in one Result.
    val result: Result<Unit> = runCatching {
        when (val check = checkSession()) {
            is SessionReady -> {}
            is SessionPending -> check.deferred.await()
            is SessionUnsupported -> throw IllegalStateException("Tap to Add is not supported by this device!")
            is SessionSetupNeeded -> setUpSession()
        }
    }

    result.onFailure { err ->

        lock.withLock {
            // Waiters on the channel get the same error; clearing it under the lock means the next
            // run starts without a channel.
            errorChannel?.completeExceptionally(err)
            errorChannel = null
        }

        // The error is rethrown after the channel is settled, so the caller also sees it.
        throw err
    }

    // Reached only on success, and it settles the channel with Unit.
    lock.withLock {
        errorChannel?.complete(Unit)
        errorChannel = null
    }
}

internal suspend fun loadTaggedImages(
    scope: CoroutineScope,
    ranges: java.util.ArrayList<AnnotatedString.Range<String>>,
    target: MutableStateFlow<Map<String, InlineTextContent>>,
    release: () -> Unit,
    scanner: ImageScanner,
    density: Density,
    gate: PlaceholderVerticalAlign
) {

    val reqs = java.util.ArrayList<Deferred<Pair<String, Bitmap?>>>(ranges.size)

    for (range in ranges) {
        // Each range loads concurrently and is keyed by its item string.
        val job = scope.async { range.item to scanner.loadBitmap(range) }
        reqs.add(job)
    }

    val results = reqs.awaitAll()
    val valid = ArrayList<Pair<String, Bitmap>>()
    for ((key, bitmap) in results) {
        // Ranges whose bitmap failed to load are skipped and get no inline content.
        val item = bitmap ?: continue
        valid.add(key to item)
    }
    // If two ranges share an item, toMap keeps the later one.
    val images = valid.toMap()

    val next = LinkedHashMap<String, InlineTextContent>()
    for (entry in images) {
        // bitmap pixels scaled down by the screen density
        val size = Size(entry.value.width.toFloat(), entry.value.height.toFloat()) * (1 / density.density)
        next[entry.key] = InlineTextContent(Placeholder(size.width.sp, size.height.sp, gate)) {
            TaggedImage(entry, scanner, size)
        }
    }

    // The whole map is replaced in one assignment, and release runs only after it is published.
    target.value = next

    release()
}

internal suspend fun AuthViewModel.registerAccount(current: AuthUiState) {
    val result = runCatching {
        // The device ID is fetched only after anonymous auth succeeds, and an exception at any
        // step becomes the failure result.
        anonymousAuthRepository.ensureAuthenticated()
        val deviceId = anonymousAuthRepository.getOrCreateDeviceId()

        val body = RegisterRequestDto(
            email = current.email,
            password = current.password,
            deviceId = deviceId
        )

        api.register(body)
    }

    result.onSuccess { response ->
        onboardingStore.setOnboardingCompleted()

        var saved = false
        // Rereads uiState on every attempt, so a change made between the read and the write causes
        // a retry rather than a lost update.
        while (!saved) {
            val prev = uiState.value
            val value = prev.copy(
                isLoading = false,
                pendingVerificationEmail = response.email
            )
            saved = _state.compareAndSet(prev, value)
        }
    }

    result.onFailure { err ->
        val httpError = err as? HttpException
        // The error body is empty when the failure is not an HTTP error.
        val errorBody = httpError?.response()?.errorBody()?.string() ?: ""

        // The order matters: an IOException is checked first, and a 409 whose body mentions
        // "cuenta" must be tested before the general 409 case.
        val message = if (err is IOException) {
            NO_CONNECTION_MESSAGE
        } else if (err.message?.contains("409") == true && errorBody.contains("cuenta")) {
            "Este email ya está registrado"
        } else if (err.message?.contains("409") == true) {
            "Error de sesión. Vuelve a intentarlo"
        } else if (err.message?.contains("400") == true) {
            "Datos inválidos"
        } else {
            "Error al crear cuenta. Intenta de nuevo"
        }

        var saved = false
        while (!saved) {
            val prev = uiState.value
            val value = prev.copy(
                isLoading = false,
                error = message
            )
            saved = _state.compareAndSet(prev, value)
        }
    }
}

internal suspend fun AuthViewModel.verifyEmailCode(code: String, email: String) {
    val result = runCatching {
        api.verifyCode(
            VerifyCodeRequestDto(
                code = code,
                email = email
            )
        )
    }

    result.onSuccess { response ->
        tokenStore.saveTokens(response.token, response.refreshToken)
        tokenStore.startTrialIfNeeded()
        onboardingStore.setOnboardingCompleted()

        var saved = false
        while (!saved) {
            val prev = uiState.value
            val value = prev.copy(
                isLoading = false,
                success = true
            )
            saved = _state.compareAndSet(prev, value)
        }
    }

    result.onFailure { err ->
        val message = if (err !is IOException) "Código incorrecto o expirado" else NO_CONNECTION_MESSAGE

        var saved = false
        while (!saved) {
            val prev = uiState.value
            val value = prev.copy(
                isLoading = false,
                error = message
            )
            saved = _state.compareAndSet(prev, value)
        }
    }
}
