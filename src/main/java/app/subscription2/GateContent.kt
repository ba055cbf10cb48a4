/*
 * Holds the fixed copy that a gate sheet shows for one kind.
 */
package app.subscription2

data class GateContent(
    val emoji: String,
    val title: String,
    val description: String,
    val features: List<String>,
)
