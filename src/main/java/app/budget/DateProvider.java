package app.budget;

import java.time.LocalDate;

/**
 * Supplies the current date so callers don't read the clock directly.
 */
public abstract class DateProvider {
    public abstract LocalDate getDate();
}
