/*
 * Immutable snapshot of the welcome form: dob holds the display text while dobMills holds the
 * picked LocalDate, and the defaults describe an empty form with every flag off.
 */
package app.pronouns

import java.time.LocalDate

data class WelcomeState(
    val name: String = "",
    val pronouns: List<String> = emptyList(),
    val dobMills: LocalDate? = null,
    val dob: String? = null,
    val showLoading: Boolean = false,
    val showNameError: Boolean = false,
    val selectedPronouns: List<String> = emptyList(),
    val showDOBError: Boolean = false,
    val showDOBNote: Boolean = false,
    val showChooseDOB: Boolean = false,
    val showChoosePronoun: Boolean = false,
    val createProfileError: String? = null,
)
