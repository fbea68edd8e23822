package app.editresult

/** An edit screen's result for the personal details screen: the edited name. */
data class PositionOption(val name: String)
