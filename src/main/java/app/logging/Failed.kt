/*
 * A tagged result that carries the throwable from a failed scan.
 */
package app.logging

data class Failed(
    val error: Throwable,
) : Tagged
