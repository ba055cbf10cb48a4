// Adapter: ho.u_2 is kotlin.text's number conversions (the release build's name); M is toBigDecimalOrNull, as the view model parses the income.
package ho

import java.math.BigDecimal

object u_2 {
    @JvmStatic
    fun M(s: String): BigDecimal? = s.toBigDecimalOrNull()
}
