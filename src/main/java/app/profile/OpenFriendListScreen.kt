package app.profile

/**
 * Stateless UI event with one data-object instance and no payload.
 */
data object OpenFriendListScreen : UiEvent()
