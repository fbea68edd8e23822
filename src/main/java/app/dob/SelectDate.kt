/*
 * Action carrying the picker's chosen date, which may be null.
 */
package app.dob

import java.time.LocalDate

data class SelectDate(val dob: LocalDate?) : EditDobAction()
