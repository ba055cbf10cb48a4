/*
 * One Function1 type serves many input callbacks, each bound to a MutableState and a caseId that
 * picks how the incoming value is written. Most cases cast and store the value. Some filter or
 * range-check text first and silently ignore input that fails, a few toggle a Boolean and ignore
 * the argument, and case 10 only reads state to build a label. A value of the wrong type for the
 * case throws ClassCastException at the cast.
 */
package app.expenses

import android.content.res.Resources
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import java.time.LocalDate
import java.time.YearMonth
import java.util.Locale

class StateUpdateFunction(
    private val state: MutableState<Any?>,
    private val caseId: Int,
) : Function1<Any?, Any?> {
    override fun invoke(newValue: Any?): Any? {
        when (caseId) {
            0 -> {
                state.value = newValue as String
            }

            1 -> {
                state.value = newValue as String
            }

            2 -> {
                val value = newValue as String
                // Locale.ROOT makes the uppercasing independent of the device language.
                state.value = value.uppercase(Locale.ROOT)
            }

            3 -> {
                state.value = newValue as String
            }

            4 -> {
                val _newValue = newValue as String
                // Accepts at most two characters, all digits; anything else leaves the state
                // unchanged. An empty string passes, so the field can be cleared.
                if (_newValue.length <= 2 && _newValue.all { it.isDigit() }) {
                    state.value = _newValue
                }
            }

            5 -> {
                val _newValue = newValue as String
                if (_newValue.length <= 2 && _newValue.all { it.isDigit() }) {
                    state.value = _newValue
                }
            }

            6 -> {
                // Ignores newValue and flips the stored Boolean. The state must already hold a
                // non-null Boolean, or the cast throws.
                state.value = !(state.value as Boolean)
            }

            7 ->
                state.value =
                    run {
                        // Keeps a leading minus and strips every other character that is not a
                        // digit or a dot, so "-1-2.3" becomes "-12.3".
                        val _newValue = newValue as String
                        (
                            if (_newValue.startsWith("-")) "-${
                                _newValue
                                    .drop(1)
                                    .filter { it.isDigit() || it == '.' }
                            }" else _newValue.filter { it.isDigit() || it == '.' }
                        )
                    }

            8 -> {
                state.value = !(state.value as Boolean)
            }

            9 ->
                state.value = (newValue as String).filter { it.isDigit() || it == '.' }

            10 -> {
                // Returns the label for the given payment index; the state only holds the frequency.
                val i = newValue as Int
                // With QUINCENAL, index 0 gives "1ra quincena" and any other index "2da quincena".
                // Otherwise index 2, for example, gives "3° cobro".
                return if (state.value as String? == "QUINCENAL") {
                    if (i == 0) "1ra quincena" else "2da quincena"
                } else {
                    if (i == 0) "1er cobro" else "${i + 1}° cobro"
                }
            }

            11 -> {
                state.value = newValue as String
            }

            12 -> {
                state.value = newValue as String
            }

            13 -> {
                state.value = newValue as String
            }

            14 -> {
                state.value = newValue as String
            }

            15 -> {
                // Converts the measured pixel height to Dp using the system display density, so
                // 300 px at density 2 stores 150 dp.
                state.value = Dp((newValue as IntSize).height / Resources.getSystem().displayMetrics.density)
            }

            16 -> {
                state.value = newValue as YearMonth
            }

            17 -> {
                state.value = newValue as LocalDate?
            }

            18 -> {
                // DialogSelection (the cast's type) is held by no file; the value is stored unchecked.
                state.value = newValue
            }

            19 -> {
                state.value = newValue as String
            }

            20 -> {
                state.value = newValue as LocalDate
            }

            21 -> {
                val _newValue = newValue as String
                // Strips non-digits first, then accepts an empty result or 1 to 60. "7a" stores
                // "7", while "0" or "75" leaves the state unchanged.
                val digits = _newValue.filter { it.isDigit() }
                val n = digits.toIntOrNull()
                if (digits.isEmpty() || (n != null && n in 1..60)) {
                    state.value = digits
                }
            }

            22 -> {
                state.value = newValue as String
            }

            23 -> {
                val _newValue = newValue as String
                val digits = _newValue.filter { it.isDigit() }
                val n = digits.toIntOrNull()
                // Same rule with a 1 to 31 range, so "32" is ignored and "" clears the field.
                if (digits.isEmpty() || (n != null && n in 1..31)) {
                    state.value = digits
                }
            }

            24 -> {
                state.value = newValue as Int
            }

            25 -> {
                state.value = !(state.value as Boolean)
            }

            26 -> {
                state.value = newValue as String
            }

            27 -> {
                state.value = !(state.value as Boolean)
            }

            28 ->
                state.value = newValue as YearMonth

            else ->
                state.value = newValue as LocalDate?
        }
        // Every writing case ends here; only case 10 returns a value of its own.
        return Unit
    }
}
