package app.friends2

/**
 * Root of every intent the friends screen dispatches.
 */
sealed class FriendsListAction {
}
