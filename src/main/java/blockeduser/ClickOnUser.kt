/*
 * Row tap intent, for which the view model emits OpenUserProfile with this id.
 */
package blockeduser

data class ClickOnUser(val userId: String) : BlockedUserIntent()
