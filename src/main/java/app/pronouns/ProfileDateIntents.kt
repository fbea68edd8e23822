package app.pronouns

import java.time.LocalDate

/** The date of birth picked in the chooser (null: none). */
data class SelectDateIntent(val dob: LocalDate?) : ProfileIntent()

/** A pronoun picked in the chooser, added to the selected ones. */
data class SetPronounIntent(val pronoun: String) : ProfileIntent()
