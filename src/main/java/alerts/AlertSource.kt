/*
 * Puts one of two ApiService calls behind a single suspend fetch chosen by an integer kind.
 * Callers get the result as Any and must cast it themselves.
 */
package alerts

import com.dalvitra.finanzas.data.remote.ApiService

/**
 * One server state that alerts are built from, picked by [kind]: 0 the subscription status,
 * 1 the card closing.
 */
class AlertSource(private val api: ApiService, private val kind: Int) {

    /** Fetches the state; an unknown kind throws. */
    suspend fun fetch(): Any = when (kind) {
        0 -> api.getSubscriptionStatus()
        1 -> api.getCardClosing()
        else -> throw IllegalArgumentException("kind $kind")
    }
}
