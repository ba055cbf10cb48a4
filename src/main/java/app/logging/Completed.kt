/*
 * A tagged result that carries the card data from a finished scan.
 */
package app.logging

data class Completed(
    val scannedCard: app.logging.ScannedCard,
) : Tagged
