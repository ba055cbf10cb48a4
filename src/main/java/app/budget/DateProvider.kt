/*
 * Subclasses decide where date comes from; callers only read date.
 */
package app.budget

import java.time.LocalDate

/**
 * Supplies the current date so callers don't read the clock directly.
 */
abstract class DateProvider {
    abstract val date: LocalDate
}
