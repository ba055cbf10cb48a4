/*
 * Wraps a no-argument callback as a one-argument function, and the kind fixed at construction
 * picks the branch on every invoke. Most kinds ignore p1, call callback and return Unit. Kinds 5
 * and 10 and any unmatched kind return callback's result, and kinds 13 and 16 wrap callback
 * without calling it. Kinds 1, 6, 9 and 14 read p1 to decide whether the call happens or where its
 * result goes.
 */
package app.ui

import app.ui.p3_2
import kotlin.jvm.functions.Function1

/**
 * Shared single-argument callback; [kind] selects how the argument and [callback] are used.
 */
class SwitchFunction1(
    val kind: Int,
    val callback: xn.a_2
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                callback.invoke()
                Unit
            }
            1 -> {
                // p1 must be a Boolean or the cast throws; callback runs only when p1 is false.
                val isFolded = p1 as Boolean
                if (!isFolded) callback.invoke()
                Unit
            }
            2 -> {
                callback.invoke()
                Unit
            }
            3 -> {
                callback.invoke()
                Unit
            }
            4 -> {
                callback.invoke()
                Unit
            }
            5 -> {
                callback.invoke()
            }
            6 -> {
                val setSliderValue = p1 as g2.k0_2
                setSliderValue.c((callback.invoke() as Number).toFloat())
                Unit
            }
            7 -> {
                callback.invoke()
                Unit
            }
            8 -> {
                callback.invoke()
                Unit
            }
            9 -> {
                val builder = p1 as h3.a0_2
                // For example, a callback returning NaN gives pagerState 0.0f and one returning
                // 0.4f gives 0.4f; either value is then paired with the bounds 0.0f and 1.0f.
                val rawPagerState = callback.invoke()
                // NaN counts as no value and falls back to 0
                val value = (if ((rawPagerState as Number).toFloat().isNaN()) null else rawPagerState) as Float?
                val pagerState = value ?: 0.0f
                val range = eo.d_2(0.0f, 1.0f)
                val rangeInfo = h3.i_2(pagerState, range)
                builder.a(h3.v_2.c, rangeInfo)
                Unit
            }
            10 -> {
                (callback.invoke() as Number).toFloat()
            }
            11 -> {
                callback.invoke()
                Unit
            }
            12 -> {
                callback.invoke()
                Unit
            }
            13 -> {
                val tabLabel = p1 as h3.a0_2
                h3.x_2.c(tabLabel, p3_2(28, callback))
                Unit
            }
            14 -> {
                if ((p1 as e2.e0_2).a()) callback.invoke()
                Unit
            }
            15 -> {
                callback.invoke()
                Unit
            }
            16 -> {
                a3.b2_2(14, callback)
            }
            else -> {
                // Any kind outside 0 to 16, such as 17 or -1, lands here.
                callback.invoke() as f2.b_2
            }
        }
    }
}
