package app.editresult

/** An edit screen's result for the personal details screen: the date the password was last changed. */
data class PasswordUpdateOption(val passwordUpdateDate: String)
