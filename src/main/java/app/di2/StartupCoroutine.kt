package app.di2

import channels.ChannelCollector
import com.dalvitra.finanzas.MainActivity
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.combine

/**
 * Startup action selected by kind: 0 registers the device token, 1 forwards the app lock setting,
 * any other value forwards the combined startup state.
 */
class StartupCoroutine(
    val activity: MainActivity,
    val kind: Int
) {
    suspend operator fun invoke(arg: Any) {
        when (kind) {
            0 -> {
                // A failed anonymous sign-in does not stop the token registration.
                runCatching {
                    activity.anonymousSession.ensureAuthenticated()
                }
                activity.deviceTokenRegistrar.register()
            }

            1 -> {
                // The numbers 4 and 5 tag which stream feeds the channel collector; they must stay
                // distinct.
                activity.sessionManager.enabledFlow.collect(ChannelCollector(arg as ProducerScope<Any?>, 4))
            }

            else -> {
                val channel = arg as ProducerScope<Any?>
                // Emits a new state whenever either flow changes, after both have emitted at least
                // once.
                combine(
                    activity.onboardingStore.onboardingFlow,
                    activity.tokenStore.tokensFlow
                ) { onboarded, tokens ->
                    // Only a registered account holds a refresh token; the anonymous session has
                    // an access token alone.
                    StartupState(onboarded, tokens.second != null)
                }.collect(ChannelCollector(channel, 5))
            }
        }
    }
}
