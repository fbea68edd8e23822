/*
 * Navigation event that the view model emits when a row is tapped.
 */
package blockeduser

data class OpenUserProfile(val userId: String) : NavigationIntent()
