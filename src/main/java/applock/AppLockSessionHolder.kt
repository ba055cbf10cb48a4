/*
 * Tracks the last background time and a locked flag that screens collect.
 */
package applock

import java.time.Instant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds, for the running process, when the app last left the foreground (AppLifecycleObserver
 * writes it on stop); on return the lock compares it with the lock timeout and locks the session,
 * which stays locked until the unlock screen lets the user in.
 */
class AppLockSessionHolder {
    /**
     * Volatile, so a write on one thread is seen by reads on another.
     */
    @Volatile
    var lastActiveAt: Instant? = null

    /**
     * Starts unlocked; StateFlow drops equal values, so locking twice emits once.
     */
    private val _locked = MutableStateFlow(false)
    val locked: StateFlow<Boolean> = _locked.asStateFlow()

    fun lock() {
        _locked.value = true
    }

    fun unlock() {
        _locked.value = false
    }
}
