/*
 * Reads one string field of an HTTP error body; RemoteErrors.map calls field for the message.
 */
package com.dalvitra.finanzas.data.remote

import com.google.gson.JsonParser
import retrofit2.HttpException

/** Reads the backend's error body, {"code": "...", "message": "..."}. */
object ErrorCodeParser {

    /** The code of the error body, or null when the body has none. */
    fun parse(e: HttpException): String? = field(e, "code")

    /** The failure as the user should read it: the server's message, else [fallback]. */
    fun parse(fallback: String, t: Throwable): RemoteErrors.Mapped = RemoteErrors.map(fallback, t)

    /**
     * A missing body or JSON null gives null, and runCatching turns any parse failure, such as a
     * non-object body, into null too.
     */
    internal fun field(e: HttpException, name: String): String? = runCatching {
        val body = e.response()?.errorBody()?.string() ?: return null
        JsonParser.parseString(body).asJsonObject.get(name)?.takeUnless { it.isJsonNull }?.asString
    }.getOrNull()
}
