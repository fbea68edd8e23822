package app.profile

/**
 * UI event that carries only a user id as a String.
 */
data class OpenOtherFriendListScreen(val userId: String) : UiEvent()
