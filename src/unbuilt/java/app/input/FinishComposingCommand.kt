package app.input

import com.google.android.material.datepicker.n_2

/**
 * Command to finish the current composing state by clearing the composition range.
 */
class FinishComposingCommand : EditCommandBase {
    override fun applyTo(sheet: n_2) {
        // -1 in both fields clears the composition range and leaves the text untouched.
        sheet.p = -1
        sheet.q = -1
    }

    /**
     * The command is stateless, so all instances are equal.
     */
    override fun equals(other: Any?): Boolean = other is FinishComposingCommand

    override fun hashCode(): Int {
        return FinishComposingCommand::class.hashCode()
    }

    override fun toString(): String = "FinishComposingTextCommand()"
}
