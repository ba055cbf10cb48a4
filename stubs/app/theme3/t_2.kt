// Stand-in for Stripe's StripeThemeDefaults colours (t_2 in the release build; SDK not served): a is the light scheme, b the dark one; colours as packed longs.
package app.theme3

import androidx.compose.ui.graphics.Color

class t_2(
    val a: Long, // component
    val b: Long, // component border
    val c: Long, // component divider
    val d: Long, // on component
    val e: Long, // subtitle
    val f: Long, // text cursor
    val g: Long, // placeholder text
    val h: Long, // app bar icon
    val i: Material
) {
    /** The material colours the scheme is built on: f primary, j surface, e on surface, c error. */
    class Material(private val primary: Long, private val surface: Long, private val onSurface: Long, private val error: Long) {
        fun f(): Long = primary
        fun j(): Long = surface
        fun e(): Long = onSurface
        fun c(): Long = error
    }

    companion object {
        private fun argb(value: Long): Long = Color(value).value.toLong()

        val a = t_2(
            argb(0xFFFFFFFF), argb(0x33787880), argb(0x33787880), argb(0xFF000000), argb(0x99000000),
            argb(0xFF000000), argb(0x993C3C43), argb(0x99000000),
            Material(argb(0xFF0074D4), argb(0xFFFFFFFF), argb(0xFF000000), argb(0xFFFF0000))
        )
        val b = t_2(
            argb(0xFF444444), argb(0xFF787880), argb(0xFF787880), argb(0xFFFFFFFF), argb(0x99FFFFFF),
            argb(0xFFFFFFFF), argb(0x61FFFFFF), argb(0xFFFFFFFF),
            Material(argb(0xFF0074D4), argb(0xFF2E2E2E), argb(0xFFFFFFFF), argb(0xFFFF0000))
        )
    }
}
