/*
 * Each entry pairs the stored minutes with its Spanish label, and of maps a stored number back to
 * an entry.
 */
package app.lock2

/** Inactivity time after which the app asks for the PIN again, in minutes. */
enum class LockTimeout(val minutes: Int, val label: String) {
    IMMEDIATE(0, "Inmediatamente"),
    ONE_MINUTE(1, "1 minuto"),
    FIVE_MINUTES(5, "5 minutos"),
    TEN_MINUTES(10, "10 minutos"),
    THIRTY_MINUTES(30, "30 minutos");

    /**
     * For example, of(5) gives FIVE_MINUTES and of(7) gives TEN_MINUTES.
     */
    companion object {
        /** The entry for [minutes]; a stored value that matches none reads as 10 minutes. */
        fun of(minutes: Int): LockTimeout = entries.firstOrNull { it.minutes == minutes } ?: TEN_MINUTES
    }
}
