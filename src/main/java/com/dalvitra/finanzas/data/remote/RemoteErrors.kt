/*
 * Classifies a failure by its exception type.
 */
package com.dalvitra.finanzas.data.remote

import java.io.IOException
import retrofit2.HttpException

/** Turns a failed call into a message for the screen and whether the session has expired. */
object RemoteErrors {

    data class Mapped(val message: String, val sessionExpired: Boolean)

    /**
     * Only a 401 sets sessionExpired; any other HTTP status uses the server message, or fallback
     * when the body has none, and unknown errors use fallback.
     */
    fun map(fallback: String, error: Throwable): Mapped = when (error) {
        is HttpException -> Mapped(
            ErrorCodeParser.field(error, "message") ?: fallback,
            sessionExpired = error.code() == 401
        )
        is IOException -> Mapped("Sin conexión. Revisa tu Wi-Fi o datos móviles e inténtalo de nuevo.", false)
        else -> Mapped(fallback, false)
    }
}
