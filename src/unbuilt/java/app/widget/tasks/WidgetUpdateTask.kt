/*
 * Packs several unrelated suspending jobs into one callable, where mode picks the branch and the
 * other fields hold whatever the chosen constructor put there. Modes 0 and 1 prepare a widget
 * receiver and start a widget session from an options bundle or an action key. Mode 2 fetches a
 * session and publishes the new state. Mode 3 picks an icon URL by density and emits the loaded
 * image. Mode 4 yields a refreshed or initial token. Mode 5 authenticates a challenge, and every
 * other value builds challenge arguments. The scope passed to invoke must match the mode: a
 * CoroutineScope for modes 0 and 1, and a LiveDataScope for mode 3.
 */
package app.widget.tasks

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.c_2
import androidx.lifecycle.w0_2
import auth.TokenRefresher
import challenge.AuthenticationRequest
import challenge.ChallengeData
import challenge.ChallengeSource
import challengeconfig.ChallengeOptions
import challengeflow.ChallengeCoordinator
import challengeflow.ChallengeResult
import com.dalvitra.finanzas.data.remote.dto.AuthResponseDto
import com.dalvitra.finanzas.ui.widget.DalvitraWidgetReceiver
import handlers.ImageLoadBlock
import iconmodel.IconUrls
import icons.IconViewModel
import java.security.KeyPair
import java.security.PublicKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import sessionkeys.SessionKeys
import sessionsync.SessionChangedEvent
import sessionsync.SessionState
import sessionsync.SessionSynchronizer
import threeds.AuthenticateBlock
import threeds.AuthenticationResult
import threeds.ChallengeArgs
import threeds.ChallengeParameters
import threeds.IntentData
import threeds.RequestEncoder
import timing.ChallengeTimings
import transport.ChallengeTransport
import widgetrequest.SessionRequest

/**
 * Each public constructor decides which field carries which object, and invoke casts them back by
 * mode, so a mismatched mode throws ClassCastException.
 */
class WidgetUpdateTask private constructor(
    private val mode: Int,
    private val input: Any?,
    private val target: Any?,
    private val number: Int,
    private val owner: Any?,
    private val argument: Any?,
) {
    // mode 0: options bundle, mode 1: action key
    constructor(receiver: DalvitraWidgetReceiver, context: Context, appWidgetId: Int, argument: Any?, mode: Int) :
        this(mode, null, receiver, appWidgetId, context, argument)

    constructor(synchronizer: SessionSynchronizer, sessionId: String) :
        this(2, null, null, 0, synchronizer, sessionId)

    // mode 5 and 6
    constructor(input: Any?, target: Any?, number: Int, coordinator: ChallengeCoordinator, argument: Any?, mode: Int) :
        this(mode, input, target, number, coordinator, argument)

    /**
     * The density goes into number, which mode 3 compares against dpi thresholds.
     */
    constructor(viewModel: IconViewModel, icon: IconUrls?, density: Int) :
        this(3, null, null, density, viewModel, icon)

    /**
     * The refresher is stored in argument, not owner.
     */
    constructor(refresher: TokenRefresher) :
        this(4, null, null, 0, null, refresher)

    /**
     * The result is Unit for modes 0 to 3, a token or null for 4, the authenticate result for 5,
     * and a ChallengeResult otherwise.
     */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(scope: Any?): Any? = when (mode) {
        0 -> {
            val receiver = target as DalvitraWidgetReceiver
            val context = owner as Context
            DalvitraWidgetReceiver.prepareUpdate(receiver, scope as CoroutineScope, context)
            val widget = receiver.widget
            val options = argument as Bundle
            // A session starts only when there is no size override; otherwise prepareUpdate has
            // still run, but the bundle is not used.
            if (widget.sizeOverride == null) {
                widget.sessionManager.runSession(
                    w0_2(context, WidgetId(number), widget, options, SessionRequest(options, null, 1), null)
                )
            }
            Unit
        }
        1 -> {
            val receiver = target as DalvitraWidgetReceiver
            val context = owner as Context
            DalvitraWidgetReceiver.prepareUpdate(receiver, scope as CoroutineScope, context)
            val widget = receiver.widget
            val actionKey = argument as String
            // Unlike mode 0, this path always starts a session, and it uses request kind 2 instead
            // of 1.
            widget.sessionManager.runSession(
                w0_2(context, WidgetId(number), widget, null, SessionRequest(actionKey, null, 2), null)
            )
            Unit
        }
        2 -> {
            val synchronizer = owner as SessionSynchronizer
            val sessionId = argument as String
            // Failures in this block, including requireNotNull on a missing secret, account id or
            // key, are logged instead of rethrown; a failure before update leaves the state
            // unchanged.
            runCatching {
                val response = synchronizer.client.fetchSession(synchronizer.environment.current(), sessionId).getOrThrow()
                val key = SessionKeys.resolve(synchronizer.environment, response.session.keyId)
                val session = response.session
                val state = SessionState(
                    requireNotNull(session.secret),
                    requireNotNull(session.accountId),
                    requireNotNull(key),
                )
                // The state is replaced before the event is emitted, so anyone reacting to the
                // event already sees the new state.
                synchronizer.state.update { state }
                synchronizer.events.emit(SessionChangedEvent(state.resolvedKey))
            }.exceptionOrNull()?.let { synchronizer.logError("Failed to synchronize session", it) }
            Unit
        }
        3 -> {
            val liveDataScope = scope as LiveDataScope<Any?>
            val imageFetcher = (owner as IconViewModel).imageFetcher
            val icon = argument as IconUrls?
            val url: String? = if (icon != null) {
                // number is the screen density in dpi
                val preferred = when {
                    // Example: 240 dpi is neither at most 160 nor at least 320, so the medium URL
                    // is preferred; if it is null or blank, the high, medium and low URLs are
                    // tried in that order. Exactly 160 picks low and exactly 320 picks high.
                    number <= 160 -> icon.lowDensityUrl
                    number >= 320 -> icon.highDensityUrl
                    else -> icon.mediumDensityUrl
                }
                // otherwise the first non-blank URL, largest first
                preferred?.takeUnless { it.isBlank() }
                    ?: listOf(icon.highDensityUrl, icon.mediumDensityUrl, icon.lowDensityUrl)
                        .firstOrNull { !it.isNullOrBlank() }
            } else {
                null
            }
            // Loading runs on the fetcher's I/O context; a null URL is still handed to the load
            // block, and its result is emitted as is.
            val image = withContext(
                imageFetcher.ioContext,
                ImageLoadBlock(url, imageFetcher, null, 21) as suspend CoroutineScope.() -> Any?,
            )
            liveDataScope.emit(image)
            Unit
        }
        4 -> {
            val refresher = argument as TokenRefresher
            val refreshToken = refresher.tokenStore.getRefreshToken()
            // With no stored refresh token, the initializer runs and the stored token is read
            // back. With one, the API response is saved and its token returned. Any failure in
            // either branch gives null as invoke's result.
            if (refreshToken == null) {
                runCatching {
                    refresher.initializerProvider.get().initialize()
                    refresher.tokenStore.getToken()
                }.getOrNull()
            } else {
                runCatching {
                    val response: AuthResponseDto =
                        refresher.apiProvider.get().refreshToken(mapOf("refreshToken" to refreshToken))
                    // Both tokens are saved before the new token is returned, so a failed save
                    // also gives null.
                    refresher.tokenStore.saveTokens(response.token, response.refreshToken)
                    response.token
                }.getOrNull()
            }
        }
        5 -> {
            // Each holder slot is cast to the type this branch needs; a slot of another type
            // throws ClassCastException.
            val holder = input as c_2
            val transport = holder.a as ChallengeTransport
            val transactionId = holder.b as String
            val serverKey = holder.c as PublicKey
            val serverId = holder.d as String
            val encoder = holder.e as RequestEncoder
            val publicKey = (holder.f as KeyPair).public
            // Authentication runs on the transport's work context, and its result fills most of
            // the request. The source id comes from target, and number is passed through
            // unchanged.
            val result = withContext(
                transport.workContext,
                AuthenticateBlock(encoder, transport, publicKey, serverId, transactionId, serverKey, null)
                    as suspend CoroutineScope.() -> AuthenticationResult,
            )
            val request = AuthenticationRequest(
                (target as ChallengeSource).sourceId,
                result.serverId,
                result.referenceNumber,
                result.protocolVersion.value,
                result.transactionId,
                result.encryptedData,
                result.ephemeralKey,
                number,
                null,
            )
            (owner as ChallengeCoordinator).challengeApi.authenticate(request, argument as ChallengeOptions)
        }
        else -> {
            val coordinator = owner as ChallengeCoordinator
            // The configured start delay passes before any challenge data is read.
            delay(ChallengeTimings.startDelayMillis)
            val data = input as ChallengeData
            val parameters = ChallengeParameters(data.transactionId, data.acsUrl, null, data.serverTransactionId, null)
            val holder = target as c_2
            val options = coordinator.options
            // A missing application id becomes an empty string, and argument must be a String
            // here.
            val intentData = IntentData(
                coordinator.settings.sdk.applicationId() ?: "",
                argument as String,
                options.accountId,
                options.returnUrl,
            )
            // The arguments combine a fixed string, the holder's key pair, the parameters and the
            // intent data. number 3 is passed as 5, while 8 passes unchanged.
            ChallengeResult(
                ChallengeArgs(
                    "3DS_LOA_SDK_STIN_020200_00960",
                    holder.f as KeyPair,
                    parameters,
                    // values below 5 are raised to 5
                    if (number < 5) 5 else number,
                    intentData,
                )
            )
        }
    }
}
