package app.dto4

/** An edit screen's result for the edit-profile screen: the profile's new status. */
data class SetStatusOnlyDto(val status: String? = null)
