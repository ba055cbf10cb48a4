/*
 * Immutable income record whose constructor date overrides DateProvider's date property.
 */
package app.budget

import java.math.BigDecimal
import java.time.LocalDate

data class Income(
    val id: Long,
    val description: String,
    override val date: LocalDate,
    val amount: BigDecimal
) : DateProvider()
