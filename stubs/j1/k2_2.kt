// Adapter: j1.k2_2 is androidx.compose.runtime.State (the release build's name); getValue() is its value's getter as the release build's Kotlin calls it.
package j1

import androidx.compose.runtime.State

typealias k2_2 = State<Any?>

fun <T> State<T>.getValue(): T = value
