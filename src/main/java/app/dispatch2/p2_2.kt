/*
 * Maps a list item to its key according to kind. Any kind other than 10 throws, and kind 10
 * requires the item to be a HomeAlert.
 */
package app.dispatch2

import app.budget.HomeAlert

/**
 * A list's key selector, picked by [kind] (the release build's merged lambda p2_2). Kind 10 keys an
 * alert of the alerts screen by its type: the list holds at most one alert of each type.
 */
class p2_2(val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = when (kind) {
        10 -> (item as HomeAlert).type
        else -> throw IllegalArgumentException("kind $kind")
    }
}
