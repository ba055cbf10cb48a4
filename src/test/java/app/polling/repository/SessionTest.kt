/*
 * Builds the app's HTTP client by hand with AuthInterceptor and TokenAuthenticator and points
 * Retrofit at the backend. It then checks anonymous sign-in, re-sign-in after a 401 and the
 * suspended-account path. The authenticator needs the API while the API needs the client, so the
 * authenticator reaches the API through apiDelegate, which is bound once the API exists. It
 * reaches the session through a provider that is read only when called. setUp clears tokens and
 * the session so each test starts signed out. events is the buffer handed to AuthInterceptor, from
 * which the last test reads AuthEvent.
 */
package app.polling.repository

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthInterceptor
import com.dalvitra.finanzas.backend.FakeBackend
import com.dalvitra.finanzas.data.remote.ApiService
import com.dalvitra.finanzas.data.remote.ErrorCodeParser
import com.dalvitra.finanzas.data.remote.dto.RegisterRequestDto
import com.dalvitra.finanzas.data.remote.dto.VerifyCodeRequestDto
import dagger.internal.Provider
import dp.invoke
import dp.u
import dp.v
import dp.w
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The network stack as ComponentProvider ids 5-12 build it, against the backend stand-in on loopback. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val backend = FakeBackend()
    private val tokenStore = TokenStore(context)
    private val events = RepositoryBuffer()
    private val apiDelegate = gn.b_2<ApiService>()
    private lateinit var api: ApiService
    private lateinit var session: AnonymousSession

    @Before
    fun setUp() = runBlocking {
        val client = OkHttpClient(OkHttpClient.Builder().apply {
            u = ep.b_2.b(10L)
            v = ep.b_2.b(15L)
            w = ep.b_2.b(15L)
            interceptors().add(AuthInterceptor(events, tokenStore) as Interceptor)
            // The provider reads session only when asked, which is after setUp has assigned it.
            authenticator(TokenAuthenticator(tokenStore, apiDelegate, javax.inject.Provider { session }))
        })
        api = Retrofit.Builder().baseUrl(backend.start()).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
        // Binds the delegate held by the authenticator to the finished API.
        gn.b_2.a(apiDelegate, Provider<Any> { api })
        session = AnonymousSession(context, api, tokenStore)
        tokenStore.clearAll()
        session.clear()
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun withoutTokenEnsureSessionSignsInAndLaterCallsCarryTheToken() = runBlocking {
        session.ensureSession()
        val token = tokenStore.getAccessToken()
        assertNotNull(token)
        // A fresh anonymous profile reports that onboarding is not completed.
        assertEquals(false, api.getProfile().onboardingCompleted)
        // A call without the stored token would have been answered 401 and replaced it.
        assertEquals(token, tokenStore.getAccessToken())
    }

    @Test
    fun unauthorizedCallSignsInAgainAndIsRetried() = runBlocking {
        // The backend rejects this token, so the call gets a 401; the authenticator signs in again
        // and the call is retried, so getProfile still returns the profile.
        tokenStore.saveAccessToken("stale")
        assertEquals("MXN", api.getProfile().currency)
        assertNotEquals("stale", tokenStore.getAccessToken())
        assertNotNull(tokenStore.getAccessToken())
    }

    @Test
    fun suspendedAccountClearsTokensAndRaisesAuthEvent() = runBlocking {
        session.ensureSession()
        val email = "ana@example.com"
        api.register(RegisterRequestDto(email, "secreto123", session.getOrCreateDeviceId()))
        // The verification code is read from the backend, and the token pair it returns is stored
        // as a signed-in user would hold it.
        val auth = api.verifyCode(VerifyCodeRequestDto(email, backend.verificationCode(email)!!))
        tokenStore.saveTokens(auth.token, auth.refreshToken)
        backend.suspendAccount(email)

        val error = runCatching { api.getProfile() }.exceptionOrNull() as HttpException
        // The call fails with 403 and the code ACCOUNT_SUSPENDED, after which both tokens are gone
        // and AuthEvent reaches the buffer within 5 s.
        assertEquals(403, error.code())
        assertEquals("ACCOUNT_SUSPENDED", ErrorCodeParser.parse(error))
        assertNull(tokenStore.getAccessToken())
        assertNull(tokenStore.getRefreshToken())
        assertEquals(AuthEvent, withTimeout(5_000) { events.bufferFlow.first() })
    }
}
