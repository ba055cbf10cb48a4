/*
 * Only kind 2 is handled. Any other kind throws IllegalArgumentException with the kind in its
 * message, and an out-of-range index throws from the list lookup.
 */
package app.ui.compose

/**
 * A lazy list's per-index lambda, picked by [kind] (the release build's merged lambda m2_2). Kind 2
 * is the key of the item at an index: [selector] applied to that item of [items].
 */
class m2_2(val kind: Int, val selector: (Any?) -> Any, val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = when (kind) {
        2 -> selector(items[index])
        else -> throw IllegalArgumentException("kind $kind")
    }
}
