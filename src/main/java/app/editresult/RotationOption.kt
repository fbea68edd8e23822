package app.editresult

/** An edit screen's result for the personal details screen: the changed e-mail address. */
data class RotationOption(val emailAddress: String)
