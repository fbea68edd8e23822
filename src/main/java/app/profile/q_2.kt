/*
 * Intent naming whose friends list to open; a blank id does nothing.
 */
package app.profile

data class ClickOnFriend(val userId: String) : StateAction()
