package app.friends2

/**
 * Sent when the toast is dismissed.
 */
data object HideToastMessage : FriendsListAction()
