package app.editresult

/** An edit screen's result: the new profile image; an empty text means none was chosen. */
data class TargetSize(val text: String)
