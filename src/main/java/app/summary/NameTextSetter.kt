/*
 * A value-change callback that stores each accepted string in the shared state and always returns
 * Unit. Text of exactly 40 characters still passes, while 41 keeps the previous text.
 */
package app.summary

import androidx.compose.runtime.MutableState

/**
 * Kind 25 of the R8-merged [StateSetter] (the onboarding name field's value change), moved out of
 * that class so it builds.
 */
class NameTextSetter(private val state: MutableState<Any?>?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val text = value as String
        // Text longer than 40 characters is dropped entirely rather than truncated.
        if (text.length <= 40) {
            state!!.value = text
        }
        return Unit
    }
}
