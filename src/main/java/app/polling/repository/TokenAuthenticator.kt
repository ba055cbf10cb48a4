/*
 * Answers an OkHttp authentication challenge by signing in anonymously again and retrying the
 * failed request with the freshly stored bearer token.
 */
package app.polling.repository

import com.dalvitra.finanzas.data.remote.ApiService
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

internal class TokenAuthenticator(
    private val tokenStore: TokenStore,
    private val apiProvider: gn.b_2<ApiService>,
    private val anonymousAuthProvider: Provider<AnonymousSession>
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // Requests under /auth/ get no retry, so a rejected sign-in call cannot start another
        // sign-in from here.
        if (response.request.url.encodedPath.contains("/auth/")) return null

        // El authenticator de OkHttp es síncrono: se obtiene un token nuevo bloqueando
        val currentToken = runBlocking {
            anonymousAuthProvider.get().signInAnonymously()
            // Reads back the token just saved by signInAnonymously; if none is stored, returning
            // null makes OkHttp give up.
            tokenStore.getAccessToken()
        } ?: return null

        // header() replaces any earlier Authorization value on the copied request.
        return response.request
            .newBuilder()
            .header("Authorization", "Bearer $currentToken")
            .build()
    }
}
