/*
 * Action sent when the list end is visible and pages remain.
 */
package app.friends2

data object LoadMoreFriends : FriendsListAction()
