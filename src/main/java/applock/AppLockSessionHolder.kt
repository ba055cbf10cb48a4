package applock

import java.time.Instant

/**
 * Holds, for the running process, when the app last left the foreground (AppLifecycleObserver
 * writes it on stop); on return the lock compares it with the lock timeout.
 */
class AppLockSessionHolder {
    @Volatile
    var lastActiveAt: Instant? = null
}
