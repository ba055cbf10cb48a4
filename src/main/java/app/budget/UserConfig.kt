package app.budget

/**
 * User-level settings shared by the budget models.
 */
object UserConfig {
    /** Cycle-period count of a result that has no pay cycle position. */
    const val NO_CICLO = 0
}
