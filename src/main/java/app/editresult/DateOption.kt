package app.editresult

/** An edit screen's result for the personal details screen: the edited date of birth. */
data class DateOption(val dateOfBirth: String)
