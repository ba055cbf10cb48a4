/*
 * Holds the IME settings as an immutable value with field-by-field equality, a matching hash and a
 * readable dump; Default is one shared instance.
 */
package app.input

import app.locale.LocaleSet

/**
 * Describes configuration for the platform IME.
 */
class ImeOptions(
    val singleLine: Boolean,
    val capitalization: Int,
    val autoCorrect: Boolean,
    val keyboardType: Int,
    val imeAction: Int,
    val hintLocales: LocaleSet
) {
    companion object {
        /**
         * Because equality is by value, any instance built with these same fields equals Default.
         */
        val Default = ImeOptions(
            singleLine = false,
            capitalization = 0,
            autoCorrect = true,
            keyboardType = 1,
            imeAction = 1,
            hintLocales = LocaleSet.EMPTY
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImeOptions) return false

        return singleLine == other.singleLine &&
                capitalization == other.capitalization &&
                autoCorrect == other.autoCorrect &&
                keyboardType == other.keyboardType &&
                imeAction == other.imeAction &&
                hintLocales == other.hintLocales
    }

    override fun hashCode(): Int {
        var result = singleLine.hashCode()
        result = 31 * result + capitalization
        result =
            31 * result + autoCorrect.hashCode()
        result = 31 * result + keyboardType
        result = 31 * result + imeAction
        // platformImeOptions is always null
        result = 31 * result + null.hashCode()
        // equals compares the LocaleSet itself, but the hash uses its locales, so equal options
        // hash alike only if LocaleSet equality follows those locales.
        result = 31 * result + hintLocales.locales.hashCode()
        return result
    }

    /**
     * Integer codes are printed through their name helpers, and platformImeOptions always prints
     * as null.
     */
    override fun toString(): String {
        return "ImeOptions(singleLine=$singleLine, " +
                "capitalization=${SheetController2.asString(capitalization)}, " +
                "autoCorrect=$autoCorrect, " +
                "keyboardType=${KeyboardTypes.asString(keyboardType)}, " +
                "imeAction=${ImeActions.asString(imeAction)}, " +
                "platformImeOptions=null, " +
                "hintLocales=$hintLocales)"
    }
}
