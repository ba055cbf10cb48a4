/*
 * Adds the stored access token as a Bearer header to requests outside the auth endpoints, then
 * checks each response for a suspended account. On a 403 whose body mentions ACCOUNT_SUSPENDED, it
 * clears the stored tokens and emits an AuthEvent on the shared buffer. Token reads and clears
 * block the calling network thread through runBlocking.
 */
package app.auth

import app.polling.repository.AuthEvent
import app.polling.repository.RepositoryBuffer
import app.polling.repository.TokenStore
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class AuthInterceptor @Inject constructor(
    private val events: RepositoryBuffer,
    private val tokenProvider: TokenStore
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        // Skip adding Bearer for auth endpoints
        val path = request.url.encodedPath
        // This is an exact match on the encoded path, so a variant such as a trailing slash still
        // gets a token.
        val skipAuth = path in listOf(
            "/api/v1/auth/login", "/api/v1/auth/register",
            "/api/v1/auth/anonymous", "/api/v1/auth/refresh"
        )

        if (!skipAuth) {
            val token = runBlocking {
                tokenProvider.getAccessToken()
            }
            // With no stored token, the request goes out without an Authorization header.
            if (token != null) {
                request = request.newBuilder()
                    .addHeader("Authorization", "Bearer $token")
                    .build()
            }
        }

        val response = chain.proceed(request)

        if (response.code == 403) {
            // Only the first 512 bytes are inspected, leaving the body readable for the caller
            val code = response.peekBody(512).string()
            if (code.contains("ACCOUNT_SUSPENDED")) {
                runBlocking { tokenProvider.clearAll() }
                events.buffer.tryEmit(AuthEvent)
            }
        }

        return response
    }
}
