/*
 * Formats rate fractions for display using the es-MX locale's number conventions.
 */
package app.format

import java.util.Locale

/** Writes a rate given as a fraction as a percentage with one decimal: 0.125 gives "12.5%". */
class RateFormatter {
    fun format(rate: Double): String = "%.1f%%".format(Locale("es", "MX"), rate * 100)
}
