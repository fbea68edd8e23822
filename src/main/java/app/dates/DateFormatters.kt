/*
 * Builds the date-of-birth formatter for a given locale.
 */
package app.dates

import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The formatter a date of birth is shown and sent in: day, month and year, in the "dd / MM / yy"
 * order of its placeholder, with the full year so that a round trip through it keeps the century.
 */
object DateFormatters {
    /**
     * Example: 9 March 2001 formats as "09 / 03 / 2001". Parsing needs the same spaced slashes.
     */
    fun forLocale(locale: Locale): DateTimeFormatter = DateTimeFormatter.ofPattern("dd / MM / yyyy", locale)
}
