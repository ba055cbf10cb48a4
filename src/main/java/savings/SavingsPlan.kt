package savings

import java.math.BigDecimal

/** The user's savings plan: the amount set aside each period. */
class SavingsPlan(val goal: BigDecimal)
