/*
 * Holds a form field's value and completion flag; copyWithValue keeps the flag.
 */
package form

data class FormFieldEntry(
    val value: String?,
    val isComplete: Boolean
) {
    fun copyWithValue(value: String?): FormFieldEntry {
        return copy(value = value)
    }
}
