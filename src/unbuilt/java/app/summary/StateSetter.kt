/*
 * Wraps one optional `MutableState` as a one-argument function whose `kind` picks how an incoming
 * value is cast and applied. Many kinds just store the cast value. Others convert it first, filter
 * it, call a function already held in the state, or return a computed result instead of Unit.
 */
package app.summary

import android.content.res.Resources
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import java.time.YearMonth

// Shared state-updating callback; kind selects which update is applied.
class StateSetter(private val state: MutableState<Any?>?, private val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // An incoming value of the wrong type for its kind fails at the cast.
        when (kind) {
            0 -> state!!.value = value as YearMonth
            1 -> state!!.value = value as (Any?, Any?, Any?) -> Any?
            2 -> state!!.value = value as IntSize
            3 -> {
                // Kind 3 writes nothing. It treats the stored value as a Float transform and
                // returns that transform applied to the input.
                val transform = state!!.value as (Float) -> Float
                return transform(value as Float)
            }
            4, 20, 21, 26 -> state!!.value = value as x2.d0_2
            5, 6, 7, 8 -> state!!.value = (value as e2.e0_2).b()
            9, 10, 11, 12, 13, 14, 22, 24 -> state!!.value = value as Boolean
            // Kind 15 strips non-digits and then stores the result only if it is empty or a day
            // from 1 to 31. For example, "3a1" becomes "31" and is stored, "45" leaves the state
            // unchanged, and "x" clears it to empty.
            15 -> {
                // keeps only digits; accepts an empty value or a day of month
                val digits = (value as String).filter { it.isDigit() }
                val day = digits.toIntOrNull()
                if (digits.isNotEmpty()) {
                    if (day != null && day in 1..31) {
                        state!!.value = digits
                    }
                } else {
                    state!!.value = digits
                }
            }
            16 -> {
                val list = value as List<*>
                state?.value = list
            }
            17 -> {
                val substitution = value as y0.j_2
                state!!.value = if (substitution.c) substitution.b else substitution.a
            }
            // Kind 18 calls the function held in the state rather than replacing it.
            18 -> (state!!.value as (Any?) -> Any?).invoke(value as f2.b_2)
            19 -> state!!.value = value as k3.p0_2
            23 -> state!!.value = value as String
            25 -> return NameTextSetter(state, kind).invoke(value)
            // Kind 27 turns a pixel height into Dp using the system display density.
            27 -> state!!.value = Dp((value as IntSize).height / Resources.getSystem().displayMetrics.density)
            28 -> {
                value as f2.b_2
                val holder = state!!.value as vj.c2_2?
                holder?.d?.invoke()
            }
            else -> if ((value as Float) == 0f) state!!.value = true
        }
        // Every kind except 3 and 25 returns Unit.
        return Unit
    }
}
