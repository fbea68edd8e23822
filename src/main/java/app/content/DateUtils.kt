/*
 * Converts dates to display text. reformatDate turns year-month-day text into "dd / MM / yy" form.
 * formatDate first passes a LocalDate through the locale formatter via normalizeDate, then formats
 * it with that formatter.
 */
package app.content

import android.annotation.SuppressLint
import app.dates.DateFormatters
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

@SuppressLint("SimpleDateFormat")
fun reformatDate(inputDate: String): String {
    val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    val outputFormat = SimpleDateFormat("dd / MM / yy", Locale.ENGLISH)
    // parse throws on text that does not match the pattern, so the assertion below only satisfies
    // the nullable return type.
    val date = inputFormat.parse(inputDate)
    return outputFormat.format(date!!)
}


fun normalizeDate(date: LocalDate, formatter: DateTimeFormatter): LocalDate {
    // Formats and re-parses the date, then goes through start-of-day epoch millis in the system
    // zone and back.
    return Instant.ofEpochMilli(
        LocalDate.parse(date.format(formatter), formatter)
            .atStartOfDay(ZoneId.systemDefault())
            .toInstant()
            .toEpochMilli()
    ).atZone(ZoneId.systemDefault()).toLocalDate()
}

fun formatDate(date: LocalDate?): String {
    // A null date yields the literal pattern text as a placeholder.
    return date?.let {
        val formatter = DateFormatters.forLocale(Locale.getDefault())
        formatter.format(normalizeDate(it, formatter))
    }?: "dd / MM / yy"
}
