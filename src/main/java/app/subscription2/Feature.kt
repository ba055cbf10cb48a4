/*
 * Pairs an emoji with a label as a plain immutable value.
 */
package app.subscription2

data class Feature(val emoji: String, val label: String)
