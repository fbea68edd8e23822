package app.editresult

/** An edit screen's result for the personal details screen: the edited username. */
data class CropOption(val userName: String)
