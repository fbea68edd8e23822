/*
 * Closed set of one-shot effects the friends view model sends to the screen.
 */
package app.friends2

sealed class FriendsListEffect {
}
