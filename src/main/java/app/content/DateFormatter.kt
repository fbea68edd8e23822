package app.content

import java.time.LocalDate

/** The user's date of birth as the server keeps it (yyyy-MM-dd), as the screens show and pick it. */
class DateFormatter {
    /** dd / MM / yy; a blank date stays blank. */
    fun formatDate(date: String): String = if (date.isBlank()) "" else reformatDate(date)

    /** The date itself; a blank date is none. */
    fun parseDate(date: String): LocalDate? = if (date.isBlank()) null else LocalDate.parse(date)
}
