/*
 * Instance wrappers over this package's top-level formatDate and normalizeDate. Each forwards its
 * arguments unchanged and returns their result.
 */
package app.content

import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The date helpers of DateUtils.kt, as the create-profile view model calls them. */
class DateUtil {
    fun formatDate(date: LocalDate?): String = app.content.formatDate(date)

    fun toDisplayDate(date: LocalDate, formatter: DateTimeFormatter): LocalDate = normalizeDate(date, formatter)
}
