/*
 * Turns each Preferences snapshot into one setting value, chosen by index, and forwards it to
 * upstream.
 */
package app.subscription

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

// index picks the stored setting to emit: 0 premium flag, 1 status, 2 expiry, 3 source
class PremiumFlowCollector(
    private val upstream: FlowCollector<Any?>,
    private val repository: SubscriptionRepository,
    private val index: Int
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        when (index) {
            // Missing keys emit false and "FREE"; expiry and source pass null through, and any
            // index besides 0 to 2, say 9, reads the source key.
            0 -> upstream.emit(value[repository.premiumKey] ?: false)
            1 -> upstream.emit(value[repository.statusKey] ?: "FREE")
            2 -> upstream.emit(value[repository.expiresAtKey])
            else -> upstream.emit(value[repository.sourceKey])
        }
    }
}
