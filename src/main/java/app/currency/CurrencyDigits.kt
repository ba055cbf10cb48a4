/*
 * Gives the number of decimal places to use for a currency, using a fixed override for a set of
 * codes and the platform default for all others.
 */
package app.currency

import java.util.Currency
import java.util.Locale

object CurrencyDigits {
    val digitsByCode = mapOf(
        setOf(
            "UGX", "AFN", "ALL", "AMD", "COP", "IDR", "ISK", "PKR", "LBP", "MMK",
            "LAK", "RSD", "HUF",
        ) to 2,
    )

    /**
     * The code is upper-cased before lookup, so "ugx" still matches; any code outside the set
     * returns Currency.defaultFractionDigits.
     */
    fun fractionDigits(currency: Currency): Int =
        digitsByCode
            .filterKeys { currency.currencyCode.uppercase(Locale.ROOT) in it }
            .values
            .firstOrNull()
            ?: currency.defaultFractionDigits
}
