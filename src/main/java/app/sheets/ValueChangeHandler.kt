/*
 * invoke returns Unit for any string, so the field keeps whatever value it was last given.
 */
package app.sheets

/**
 * The onValueChange of a read-only field (the income sheet's weekday box, kind 22): the text is only
 * changed by picking a menu item, so typed input is ignored.
 */
class ValueChangeHandler(@Suppress("UNUSED_PARAMETER") kind: Int) : (String) -> Unit {
    override fun invoke(text: String) = Unit
}
