package app.friends2

/**
 * Sent when the list is pulled down: the friends are loaded again from the first page.
 */
data object RefreshFriends : FriendsListAction()
