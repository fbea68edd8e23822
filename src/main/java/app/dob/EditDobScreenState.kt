/*
 * Holds everything the date-of-birth screen draws: loading, error, picker visibility, date and
 * button state.
 */
package app.dob

import java.time.LocalDate

data class EditDobScreenState(
    val isLoading: Boolean = false,
    val showDOBError: Boolean = false,
    val showChooseDOB: Boolean = false,
    val errorMessage: String? = null,
    val dobMills: LocalDate? = null,
    val dob: String? = null,
    val isEnabled: Boolean = false,
)
