/*
 * Holds a card number plus its expiry month and year, and either date part may be null.
 */
package app.logging

data class ScannedCard(
    val pan: String,
    val expirationMonth: Int?,
    val expirationYear: Int?,
)
