/*
 * Limits a Material 3 date picker to days up to today and years up to the current year.
 */
package app.chat.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

@OptIn(ExperimentalMaterial3Api::class)
class NotFutureSelectableDates : SelectableDates {
    override fun isSelectableDate(utcTimeMillis: Long): Boolean {
        // The millis are read as a UTC day, while LocalDate.now() uses the system zone. Today
        // itself passes through isEqual.
        val date = Instant.ofEpochMilli(utcTimeMillis).atZone(ZoneOffset.UTC).toLocalDate()
        return date.isBefore(LocalDate.now()) || date.isEqual(LocalDate.now())
    }

    override fun isSelectableYear(year: Int) = LocalDate.now().year >= year
}
