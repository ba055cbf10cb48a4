/*
 * Holds two marks shared across threads; @Volatile makes each write visible at once to readers on
 * other threads.
 */
package app.creditcard

/**
 * The card-closing period ([com.dalvitra.finanzas.data.remote.dto.CardClosingDto.since]) whose
 * guidance the user has already seen; the closing alert is dismissable again once `since` changes.
 */
class CardClosingSession {
    @Volatile
    var lastSince: String? = null

    /** The start of the closing that the alerts last listed. */
    @Volatile
    var listedSince: String? = null
}
