/*
 * Named tier numbers to compare against the server's tier fields.
 */
package app.budget

/**
 * Tiers of the month plan as the server numbers them (currentTier, nextMonthTier).
 */
object PlanEngine {
    const val TIER_OK = 0
}
