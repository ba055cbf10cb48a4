// Stand-in for Play Billing's internal immutable list (t_2 in the release build): j copies a list.
package com.google.android.gms.internal.play_billing

object t_2 {
    fun <T> j(items: Collection<T>): List<T> = ArrayList(items)
}
