/*
 * Screen route value that carries the id of a user.
 */
package app.home

data class OpenProfileScreen(val userId: String) : ScreenRoute()
