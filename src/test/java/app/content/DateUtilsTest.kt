/*
 * Checks the date-of-birth text helpers: formatDate gives a placeholder when no date is picked and
 * a four-digit year otherwise, while reformatDate turns a yyyy-MM-dd server date into a two-digit
 * year.
 */
package app.content

import java.text.ParseException
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test

/** The date-of-birth text that the create-profile and edit-date screens show and send. */
class DateUtilsTest {
    @Test
    fun dateOfBirthTextKeepsTheDateAndShowsThePlaceholderWhenNoneIsPicked() {
        assertEquals("dd / MM / yy", formatDate(null))
        // The round trip through the formatter keeps the century of a birth year.
        assertEquals("14 / 12 / 1990", formatDate(LocalDate.of(1990, 12, 14)))
        assertEquals(LocalDate.of(1990, 12, 14), DateUtil().toDisplayDate(LocalDate.of(1990, 12, 14), app.dates.DateFormatters.forLocale(java.util.Locale.ENGLISH)))
    }

    @Test
    fun serverDatesAreReformattedAndOtherFormsRefused() {
        assertEquals("14 / 12 / 90", reformatDate("1990-12-14"))
        // The test passes only if a ParseException escapes. A normal return reaches the
        // AssertionError, and any other exception fails the test.
        try {
            reformatDate("December 14")
            throw AssertionError("a date not in yyyy-MM-dd form was accepted")
        } catch (expected: ParseException) {
        }
    }
}
