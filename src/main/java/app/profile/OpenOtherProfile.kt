package app.profile

/**
 * UI event holding one user id; equal when the ids match.
 */
data class OpenOtherProfile(val userId: String) : UiEvent()
