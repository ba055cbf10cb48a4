package update

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

class UpdateCheckCoroutine(
    private val kind: Int,
    private val state: Int,
    private val input: Any?
) : suspend (Any?) -> Unit {
    // DataStore's edit, like every caller, hands in the value to work on; kind and state are kept.
    override suspend fun invoke(value: Any?) = UpdateCheckCoroutine(kind, state, value).run()

    suspend fun run() {
        // Kind 0 records the version for which the update popup was shown;
        // any other kind waits frame after frame while the scope stays active.
        if (kind == 0) {
            (input as MutablePreferences)[UpdateStore.lastUpdatePopupShownVersionCode] = state
            // Kind 0 writes into the preferences it was given and does not wait.
            return
        }
        val scope = input as CoroutineScope
        // Loops until the scope is cancelled; each pass suspends before checking again.
        while (scope.coroutineContext.isActive) {
            j1.p_2.v(coroutineContext).withFrameNanos(
                a1.z0_2(16)
            )
        }
        return
    }
}
