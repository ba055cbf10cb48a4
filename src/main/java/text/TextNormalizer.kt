/*
 * Builds the match key: trim, lower case, NFD splits accented letters into base plus marks, the
 * marks are removed, and whitespace runs are collapsed.
 */
package text

import java.text.Normalizer

/**
 * Key under which products and stores are matched: trimmed, lower case, accents removed and inner
 * spaces collapsed, so "Café  Olé" and "cafe ole" are the same name. Null gives "".
 */
object TextNormalizer {
    /**
     * Nonspacing marks, which NFD separates from their letters.
     */
    private val marks = Regex("\\p{Mn}+")
    /**
     * Tabs and newlines collapse to one space too.
     */
    private val spaces = Regex("\\s+")

    fun normalize(text: String?): String =
        Normalizer.normalize(text.orEmpty().trim().lowercase(), Normalizer.Form.NFD)
            .replace(marks, "")
            .replace(spaces, " ")
}
